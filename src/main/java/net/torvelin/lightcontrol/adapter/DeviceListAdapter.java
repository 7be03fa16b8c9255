/*
 * Shows each TestModeBean row in an ItemDeviceListBinding layout through the device variable, and
 * registers clicks on two areas of the row.
 */
package net.torvelin.lightcontrol.adapter;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseBindingAdapter;
import net.torvelin.lightcontrol.base.VBViewHolder;
import net.torvelin.lightcontrol.bean.TestModeBean;
import net.torvelin.lightcontrol.databinding.ItemDeviceListBinding;

public class DeviceListAdapter extends BaseBindingAdapter<ItemDeviceListBinding, TestModeBean> {
    @Override
    protected void convert(VBViewHolder<ItemDeviceListBinding> holder, TestModeBean m) {
        holder.getVb().setDevice(m);
        // rl_grouping and rl_light_ball are registered in one call, so each is reported as its own
        // click target.
        holder.addOnClickListener(R.id.rl_grouping,R.id.rl_light_ball);
    }
}
