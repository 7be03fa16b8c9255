// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core), written from this app's caller:
// WheelViewDialog extends it. A Dialog window is centred, so BasePopupView already centres it.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
