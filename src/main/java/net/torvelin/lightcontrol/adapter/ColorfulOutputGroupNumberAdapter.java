/*
 * Lists one row per output group, showing the machine's name, the group's digit order and its
 * selection state, and registers a click on each row. The name comes from the bean's type, the
 * order string comes from its group sequence, and both are written straight into the views before
 * the bean is handed to the binding.
 */
package net.torvelin.lightcontrol.adapter;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseBindingAdapter;
import net.torvelin.lightcontrol.base.VBViewHolder;
import net.torvelin.lightcontrol.bean.ColorfulOutputGroupNumberBean;
import net.torvelin.lightcontrol.databinding.ItemColorfulOutputGroupNumberBinding;
import net.torvelin.lightcontrol.enums.PrimaryAndSecondaryType;

public class ColorfulOutputGroupNumberAdapter extends BaseBindingAdapter<ItemColorfulOutputGroupNumberBinding, ColorfulOutputGroupNumberBean> {
    @Override
    protected void convert(VBViewHolder<ItemColorfulOutputGroupNumberBinding> holder, ColorfulOutputGroupNumberBean m) {
        ItemColorfulOutputGroupNumberBinding vb = holder.getVb();
        // Selection is set on every bind because holders are reused and would otherwise keep an
        // old row's state.
        vb.llItem.setSelected(m.isSelect());
        PrimaryAndSecondaryType type = m.getType();
        // The host gets its own label; any other type shows the secondary-machine label with that
        // type's type field appended.
        vb.tvName.setText(type == PrimaryAndSecondaryType.host ? mContext.getString(R.string.string_factory_setting_symphony_group_point_host) :
                mContext.getString(R.string.string_factory_setting_symphony_group_point_vice_machine) + type.type);
        String order;
        // Maps the group sequence to the digit order shown; sequence0, the one not listed here,
        // shows "123".
        switch (m.getGroupSequence()) {
            case sequence1:
                order = "132";
                break;
            case sequence2:
                order = "213";
                break;
            case sequence3:
                order = "231";
                break;
            case sequence4:
                order = "312";
                break;
            case sequence5:
                order = "321";
                break;
            default:
                order = "123";
                break;
        }
        // The order is written directly to tvOrder, not through the bound bean.
        vb.tvOrder.setText(order);
        vb.setM(m);
        holder.addOnClickListener(R.id.ll_item);
    }
}
