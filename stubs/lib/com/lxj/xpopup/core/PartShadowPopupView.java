// Stand-in for XPopup's PartShadowPopupView (com.lxj:xpopup, library not served here): a panel that drops down under
// the atView anchor, full width, with the shade only below the anchor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    }
}
