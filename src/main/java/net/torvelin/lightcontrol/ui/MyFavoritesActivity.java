/*
 * Favorites screen that lists saved DIY light patterns from LitePalUtils.findOtherDIYData as
 * selectable FavoritesBean rows. Tapping a row marks it selected, applies that pattern's zone
 * flags, sends it to the current device and records it as the current DIY. A long press asks for
 * confirmation, then deletes the pattern from storage and from the list. initListener dereferences
 * the adapter, so it relies on doBusiness having created it first.
 */
package net.torvelin.lightcontrol.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import net.ixreno.operate.lib.bean.ELKDevice;
import net.ixreno.operate.lib.manager.ELKGroupNumberManager;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.FavoritesAdapter;
import net.torvelin.lightcontrol.base.BaseToolbarActivity;
import net.torvelin.lightcontrol.bean.DiyBean;
import net.torvelin.lightcontrol.bean.FavoritesBean;
import net.torvelin.lightcontrol.databinding.ActivityMyFavoritesBinding;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.utils.LitePalUtils;

public class MyFavoritesActivity extends BaseToolbarActivity<ActivityMyFavoritesBinding> {

    private FavoritesAdapter adapter;

    private List<FavoritesBean> list;

    @Override
    protected void initListener() {
        super.initListener();

        adapter.setOnItemChildLongClickListener((adapter1, view, position) -> {
            MessageDialog.show(getString(R.string.splash_dialog_title), getString(R.string.diy_are_you_sure_delete_this_diy_collection), getString(R.string.define), getString(R.string.cancel))
                    .setOkButton((baseDialog, v) -> {
                        // Deletes the row from storage by id, then removes it from the backing
                        // list and the adapter at the same position, keeping both aligned.
                        FavoritesBean diyBean = (FavoritesBean) adapter1.getItem(position);
                        if (diyBean != null) {
                            LitePalUtils.getInstance().deleteDIY(diyBean.getId());
                            list.remove(position);
                            adapter1.notifyItemRemoved(position);
                        }
                        return false;
                    });
            return false;
        });

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            FavoritesBean selectBean = null;
            // Single selection: only the bean at the clicked position gets select=true and every
            // other bean is cleared; clicking position 2 of 4 leaves only bean 2 selected.
            for (FavoritesBean bean : list) {
                int index = list.indexOf(bean);
                bean.setSelect(index == position);
                if (index == position)
                    selectBean = bean;
            }
            // 发送DIY数据
            if (selectBean != null) {
                DiyBean diyData = LitePalUtils.getInstance().getDIYData(selectBean.getId());
                if (diyData != null) {
                    // The stored pattern decides its zones: the car-door, within and trunk flags
                    // set the doors, central and rear group flags before the data is sent.
                    ELKGroupNumberManager.getInstance().isDoorsSelected = diyData.isIsCarDoor();
                    ELKGroupNumberManager.getInstance().isCentralSelected = diyData.isIsWithin();
                    ELKGroupNumberManager.getInstance().isRearSelected = diyData.isIsTrunk();
                    sendDIY(diyData);
                    // 设置当前设置的DIY
                    LitePalUtils.getInstance().setId(selectBean.getId());
                }
            }

            // Redraws every row, since any row's selection may have changed.
            adapter1.notifyDataSetChanged();
        });
    }

    private void sendDIY(DiyBean diyData) {
        // Sends nothing when no device is current; the command is built from the pattern's
        // colorful value, brightness, speed and its color list converted to bytes.
        if (ELKDevice.currentDevice != null) {
            ELKDevice.currentDevice.sendDIYData(CommonUtils.getSendDiyCommand(
                    diyData.getColorful(),
                    diyData.getBrightness(),
                    diyData.getSpeed(),
                    CommonUtils.colorBytes(diyData.getBeans())));
        }
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        super.doBusiness(savedInstanceState);
        List<DiyBean> diyData = LitePalUtils.getInstance().findOtherDIYData();
        list = new ArrayList<>();
        convertData(diyData);
        adapter = new FavoritesAdapter();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mSubDataBinding.rvFavorites.setLayoutManager(new LinearLayoutManager(this));
        mSubDataBinding.rvFavorites.setAdapter(adapter);
        adapter.setNewData(list);
    }

    private void convertData(List<DiyBean> diyData) {
        for (DiyBean diyBean : diyData) {
            // Each entry keeps only the id and name and starts unselected; the id is later used to
            // reload the full DiyBean.
            FavoritesBean bean = new FavoritesBean(diyBean.getId(), diyBean.getName(), false);
            list.add(bean);
        }
    }

    @Override
    protected int subToolbarLayoutId() {
        return R.layout.activity_my_favorites;
    }

    @Override
    protected int title() {
        return R.string.diy_my_collect;
    }
}
