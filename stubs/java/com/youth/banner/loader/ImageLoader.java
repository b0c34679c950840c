// Replacement for the ImageLoader of the com.youth.banner library, which no registry serves.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows one banner item in its page's ImageView; the app's subclass also handles taps on it.
 */
public abstract class ImageLoader {

    /**
     * @param context the activity that shows the banner
     * @param path    the item from the list given to {@code Banner.setImages}
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
