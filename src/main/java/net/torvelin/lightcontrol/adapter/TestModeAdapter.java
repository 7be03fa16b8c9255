/*
 * Shows each TestModeBean in an ItemTestModeBinding layout through the testMode variable, and
 * registers clicks on a refresh button and three color buttons.
 */
package net.torvelin.lightcontrol.adapter;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseBindingAdapter;
import net.torvelin.lightcontrol.base.VBViewHolder;
import net.torvelin.lightcontrol.bean.TestModeBean;
import net.torvelin.lightcontrol.databinding.ItemTestModeBinding;

public class TestModeAdapter extends BaseBindingAdapter<ItemTestModeBinding, TestModeBean> {
    @Override
    protected void convert(VBViewHolder<ItemTestModeBinding> holder, TestModeBean m) {
        holder.getVb().setTestMode(m);
        // Each of the four ids is registered separately, so a click reports which button was
        // pressed.
        holder.addOnClickListener(R.id.iv_refresh, R.id.iv_red, R.id.iv_green, R.id.iv_blue);
    }
}
