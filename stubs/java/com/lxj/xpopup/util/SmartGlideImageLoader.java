// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this project calls.
package com.lxj.xpopup.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/** Image-viewer loader backed by Glide (URL, File, Uri, resource id ... whatever Glide accepts). */
public class SmartGlideImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView, Drawable placeholder) {
        Glide.with(imageView).load(uri).placeholder(placeholder).into(imageView);
    }
}
