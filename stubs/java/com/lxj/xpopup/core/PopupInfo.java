// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this project calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

/** The options an {@link com.lxj.xpopup.XPopup.Builder} hands to the popup it builds. */
public class PopupInfo {
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public boolean autoOpenSoftInput = false;
    public boolean isRequestFocus = true;
    public SimpleCallback xPopupCallback;
    public View atView;
}
