/*
 * An ImageLoader that adds nothing and passes the context straight to its superclass.
 */
package app.imageloader;

import android.content.Context;

public class DefaultImageLoader extends ImageLoader {
	public DefaultImageLoader(Context context) {
		super(context);
	}
}
