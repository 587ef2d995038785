// Stand-in for XPopup's PopupInfo (com.lxj:xpopup, library not served here): the settings of one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    /** Dragging to close is not offered by this stand-in, so the flag has no effect. */
    public boolean enableDrag = true;
    public XPopupCallback xPopupCallback;
    public View atView;
}
