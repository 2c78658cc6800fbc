/*
 * Plain mutable holder of one promoted app's fields, read by PromoAppRow.setAppInfo.
 */
package app.promo.view;

public class PromoAppInfo
{
	public String packageName;
	public int iconResId;
	public String name;
	public double rating;
	public String downloadsText;
	public String description;
}
