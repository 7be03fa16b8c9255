/*
 * Lists symphony group points with a host or secondary-machine name and selection state, and
 * registers a click on each row container.
 */
package net.torvelin.lightcontrol.adapter;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseBindingAdapter;
import net.torvelin.lightcontrol.base.VBViewHolder;
import net.torvelin.lightcontrol.bean.SymphonyGroupPointBean;
import net.torvelin.lightcontrol.databinding.ItemSymphonyGroupPointBinding;
import net.torvelin.lightcontrol.enums.PrimaryAndSecondaryType;

public class SymphonyGroupPointAdapter extends BaseBindingAdapter<ItemSymphonyGroupPointBinding, SymphonyGroupPointBean> {
    @Override
    protected void convert(VBViewHolder<ItemSymphonyGroupPointBinding> holder, SymphonyGroupPointBean m) {
        ItemSymphonyGroupPointBinding vb = holder.getVb();
        vb.llItem.setSelected(m.isSelect());
        PrimaryAndSecondaryType type = m.getType();
        // The host gets its own label; any other type shows the secondary-machine label followed
        // by that type's type field.
        vb.tvName.setText(type == PrimaryAndSecondaryType.host ? mContext.getString(R.string.string_factory_setting_symphony_group_point_host) :
                mContext.getString(R.string.string_factory_setting_symphony_group_point_vice_machine) + type.type);
        vb.setM(m);
        holder.addOnClickListener(R.id.ll_item);
    }
}
