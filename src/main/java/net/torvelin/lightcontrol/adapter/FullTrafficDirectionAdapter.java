/*
 * Renders a fixed-layout settings list in which the row position, not the bean, chooses what a row
 * means. Positions 0 to 4 show a machine name and its running-water direction, and positions 5, 6
 * and 7 show symmetry, backflow and classic mode. Every row then gets its selection state, the
 * bean and a click registration.
 */
package net.torvelin.lightcontrol.adapter;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseBindingAdapter;
import net.torvelin.lightcontrol.base.VBViewHolder;
import net.torvelin.lightcontrol.bean.FullTrafficDirectionBean;
import net.torvelin.lightcontrol.databinding.ItemFullTrafficDirectionBinding;
import net.torvelin.lightcontrol.enums.BackflowEnabling;
import net.torvelin.lightcontrol.enums.ClassicMode;
import net.torvelin.lightcontrol.enums.PrimaryAndSecondaryType;
import net.torvelin.lightcontrol.enums.RunningWaterDirection;
import net.torvelin.lightcontrol.enums.SymmetricalEnabling;

public class FullTrafficDirectionAdapter extends BaseBindingAdapter<ItemFullTrafficDirectionBinding, FullTrafficDirectionBean> {

    @Override
    protected void convert(VBViewHolder<ItemFullTrafficDirectionBinding> holder, FullTrafficDirectionBean m) {
        ItemFullTrafficDirectionBinding vb = holder.getVb();
        PrimaryAndSecondaryType type = m.getType();
        // The list order must match this layout, since each branch reads a different bean field
        // for its position.
        int pos = holder.getAdapterPosition();
        // The host gets its own label, others get the secondary-machine label plus type.type;
        // headToTail reads start-to-end, and any other direction reads end-to-start.
        if (pos < 5) {
            vb.tvName.setText(type == PrimaryAndSecondaryType.host ? mContext.getString(R.string.string_factory_setting_symphony_group_point_host) :
                    mContext.getString(R.string.string_factory_setting_symphony_group_point_vice_machine) + type.type);
            vb.tvDirection.setText(
                    m.getDirection() == RunningWaterDirection.headToTail ?
                            mContext.getString(R.string.string_factory_setting_from_start_to_end) :
                            mContext.getString(R.string.string_factory_setting_from_end_to_start)
            );
        } else if (pos == 5) {
            // Position 5 ignores the type; symmetric shows the symmetric label, and any other
            // value shows asymmetric.
            vb.tvName.setText(mContext.getString(R.string.string_factory_setting_symmetrical_enabling));
            vb.tvDirection.setText(mContext.getString(
                    m.getSymmetricalEnabling() == SymmetricalEnabling.symmetric ?
                            R.string.string_factory_setting_symmetric : R.string.string_factory_setting_asymmetric
            ));
        } else if (pos == 6) {
            // Position 6 shows the backflow label only for backflow; any other value shows no
            // backflow.
            vb.tvName.setText(mContext.getString(R.string.string_factory_setting_backflow_enabling));
            vb.tvDirection.setText(mContext.getString(
                    m.getBackflowEnabling() == BackflowEnabling.backflow ?
                            R.string.string_factory_setting_backflow : R.string.string_factory_setting_no_backflow
            ));
        } else if (pos == 7) {
            // Position 7 shows the off label only for off; any other ClassicMode value shows on.
            vb.tvName.setText(mContext.getString(R.string.string_factory_setting_classic_mode));
            vb.tvDirection.setText(m.getClassicMode() == ClassicMode.off ?
                    mContext.getString(R.string.string_classic_mode_off) :
                    mContext.getString(R.string.string_classic_mode_on));
        }
        // Positions above 7 skip every branch, so the text set by an earlier bind of the holder
        // stays, but selection is still updated.
        vb.llItem.setSelected(m.isSelect());
        vb.setM(m);
        holder.addOnClickListener(R.id.ll_item);
    }
}
