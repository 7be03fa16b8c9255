/*
 * Lists group recognition rows, setting each row's selected state and its bean in the binding, and
 * registers a click on the row container.
 */
package net.torvelin.lightcontrol.adapter;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseBindingAdapter;
import net.torvelin.lightcontrol.base.VBViewHolder;
import net.torvelin.lightcontrol.bean.SymphonyGroupRecognitionBean;
import net.torvelin.lightcontrol.databinding.ItemSymphonyGroupRecognitionBinding;

public class SymphonyGroupRecognitionAdapter extends BaseBindingAdapter<ItemSymphonyGroupRecognitionBinding, SymphonyGroupRecognitionBean> {
    @Override
    protected void convert(VBViewHolder<ItemSymphonyGroupRecognitionBinding> holder, SymphonyGroupRecognitionBean m) {
        ItemSymphonyGroupRecognitionBinding vb = holder.getVb();
        // Selection is set directly on llItem on every bind, so a reused holder does not keep an
        // earlier row's state.
        vb.llItem.setSelected(m.isSelect());
        vb.setM(m);
        holder.addOnClickListener(R.id.ll_item);
    }
}
