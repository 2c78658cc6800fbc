/*
 * Caches a trainer row's name and image views for reuse.
 */
package app.ui.trainer;

import android.widget.ImageView;
import android.widget.TextView;

public class TrainerViewHolder
{
	public TextView  nameView;
	public ImageView imageView;
}
