/*
 * Stand-in for the library StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer), which
 * the registry does not serve. Written from the app's only call, Context.openImageViewer in
 * com/cyterex/retailer/utils/Extensions.kt: it shows the image full screen in a dialog, closed by
 * a tap or Back.
 */
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/** Puts one image (of any type T, e.g. a URL) into the viewer's ImageView. */
public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
