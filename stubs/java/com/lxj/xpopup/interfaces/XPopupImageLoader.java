// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this project calls.
package com.lxj.xpopup.interfaces;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Loads one image of the image viewer into its page. */
public interface XPopupImageLoader {
    /** @param placeholder shown while loading, or null for none */
    void loadImage(int position, Object uri, ImageView imageView, Drawable placeholder);
}
