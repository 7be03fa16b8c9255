/*
 * onFinishInflate walks the inflated children once, depth first, and registers every RadioButton
 * it finds at any depth. Buttons added after inflation are not collected. Checking any collected
 * button, whether by tap or through setChecked, unchecks the others and reports the checked
 * button's id.
 */
package net.torvelin.lightcontrol.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Radio group whose buttons may sit anywhere inside it, also in nested layouts: checking one
 * unchecks the others and reports the checked button's id, whether the user or code checked it.
 */
public class KeyRadioGroupV1 extends LinearLayout {

    private final List<RadioButton> mButtons = new ArrayList<>();
    private OnCheckedChangeListener mListener;

    public KeyRadioGroupV1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collect(this);
    }

    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                mButtons.add(button);
                // Replaces any listener already set on the button, so the group alone handles its
                // checks.
                button.setOnCheckedChangeListener(this::onButtonChecked);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    private void onButtonChecked(CompoundButton button, boolean isChecked) {
        // Unchecking the others re-enters this method with false; returning here stops that from
        // reporting again.
        if (!isChecked) return;
        for (RadioButton other : mButtons) {
            if (other != button) other.setChecked(false);
        }
        // If the button has no id set, this reports View.NO_ID.
        if (mListener != null) mListener.onCheckedChanged(this, button.getId());
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(KeyRadioGroupV1 group, int checkedId);
    }
}
