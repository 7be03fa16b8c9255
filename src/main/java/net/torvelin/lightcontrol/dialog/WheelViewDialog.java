/*
 * A centered popup that shows a wheel of strings and reports the entry the user confirms. Callers
 * set the data and the listener through the chained setters before the popup is created, because
 * onCreate hands mList to the wheel. The wheel's callback keeps the current index and item in
 * fields, and the confirm button dismisses the popup and passes them on.
 */
package net.torvelin.lightcontrol.dialog;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.view.WheelView;

public class WheelViewDialog extends CenterPopupView {

    private String mItem;
    private int    mSelectedIndex;
    private       OnWheelViewListener mOnWheelViewListener;
    /**
     * Holds a copy: setWheelData clears it and adds every element, so later edits to the caller's
     * list do not reach the wheel, and a null list throws from addAll.
     */
    private final List<String>        mList = new ArrayList<>();

    public WheelViewDialog(Context context) {
        super(context);
    }

    public WheelViewDialog setWheelData(List<String> list) {
        mList.clear();
        mList.addAll(list);
        return this;
    }

    public WheelViewDialog setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        mOnWheelViewListener = onWheelViewListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        WheelView wheelView = findViewById(R.id.wheelView);
        //监听
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                mSelectedIndex = selectedIndex;
                mItem = item;
            }
        });

        wheelView.setItems(mList);
        // Always starts on the first entry, whatever was chosen last time; the wheel does not
        // report it, so it is taken here for a confirm without scrolling.
        wheelView.setSeletion(0);
        mSelectedIndex = 0;
        mItem = mList.isEmpty() ? null : mList.get(0);

        findViewById(R.id.tv_define).setOnClickListener(v -> {
            dismiss();
            // Dismisses before calling back; with an empty list the listener gets index 0 and a
            // null item.
            if (mOnWheelViewListener != null) mOnWheelViewListener.onSelected(mSelectedIndex, mItem);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_wheelview;
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
