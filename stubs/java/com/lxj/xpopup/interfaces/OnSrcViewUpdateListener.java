// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this project calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

/** Told which image the viewer moved to, so the caller can follow along with its own (source) view. */
public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
