// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core), written from this app's callers:
// WheelViewDialog (getImplLayoutId, onCreate, findViewById, dismiss) and the screens calling show().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    private Dialog mDialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Called once, right after the implementation layout has been inflated into this view. */
    protected void onCreate() {
    }

    /** The first call inflates the layout and runs onCreate; later calls show the same content again. */
    public BasePopupView show() {
        if (mDialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            mDialog = new Dialog(getContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(this);
            mDialog.setCanceledOnTouchOutside(true);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            onCreate();
        }
        mDialog.show();
        return this;
    }

    /** Hides the popup; the view is kept for the next show(). */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
