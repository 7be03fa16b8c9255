// Stand-in for XPopup's XPopup builder (com.lxj.xpopup), written from this app's callers:
// DeviceListActivity and PartitionSettingsActivity (new XPopup.Builder(context).asCustom(popup)).
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {

        /** The popup already carries its own context; the builder needs none of its own. */
        public Builder(Context context) {
        }

        /** The popup itself, with the defaults: dimmed background, closed by back or an outside touch. */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
