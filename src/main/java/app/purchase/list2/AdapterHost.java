/*
 * Empty marker type for the host that supplies PurchaseAdapter's list items.
 */
package app.purchase.list2;

public interface AdapterHost {

}
