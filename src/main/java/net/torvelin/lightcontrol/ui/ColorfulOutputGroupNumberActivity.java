/*
 * Lists five output rows, the host and four secondaries, each showing its lamp group order, and
 * lets the user pick a new order for one row from a bottom menu of six permutations. Rows are
 * built once from the saved factory settings. A tap marks the row selected and opens the menu. On
 * Apply, the chosen index is stored for that row, the row is updated and the index is sent to the
 * connected symphony device. The shared selectedPos carries the pick from the menu callback to the
 * Apply handler.
 */
package net.torvelin.lightcontrol.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;

import java.util.ArrayList;
import java.util.List;

import net.ixreno.operate.lib.bean.ELKDevice;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.ColorfulOutputGroupNumberAdapter;
import net.torvelin.lightcontrol.base.BaseToolbarActivity;
import net.torvelin.lightcontrol.bean.ColorfulOutputGroupNumberBean;
import net.torvelin.lightcontrol.bean.FactorySettingLitepalBean;
import net.torvelin.lightcontrol.databinding.ActivityColorfulOutputGroupNumberBinding;
import net.torvelin.lightcontrol.enums.GroupSequence;
import net.torvelin.lightcontrol.enums.PrimaryAndSecondaryType;
import net.torvelin.lightcontrol.utils.LitePalUtils;

/**
 * @Description : 设置彩色输出的灯组顺序
 */
public class ColorfulOutputGroupNumberActivity extends BaseToolbarActivity<ActivityColorfulOutputGroupNumberBinding> {

    /**
     * Backing list for the adapter, one bean per output row.
     */
    private final List<ColorfulOutputGroupNumberBean> colorfulOutputGroupNumberBeanList = new ArrayList<>();
    /**
     * Menu labels. A label's index is the value that is stored, sent and used as the GroupSequence
     * index, so their order must line up with GroupSequence.values().
     */
    private final String[] groupNameList = {"123", "132", "213", "231", "312", "321"};
    private ColorfulOutputGroupNumberAdapter adapter;
    /**
     * Index picked in the bottom menu; each menu starts it at its row's current order.
     */
    private int selectedPos;

    @Override
    protected int subToolbarLayoutId() {
        return R.layout.activity_colorful_output_group_number;
    }

    @Override
    protected int title() {
        return R.string.string_factory_setting_set_the_output_group_sequence;
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        super.doBusiness(savedInstanceState);
        adapter = new ColorfulOutputGroupNumberAdapter();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mSubDataBinding.rvList.setLayoutManager(new LinearLayoutManager(ColorfulOutputGroupNumberActivity.this));
        mSubDataBinding.rvList.setHasFixedSize(true);
        mSubDataBinding.rvList.setAdapter(adapter);
        initData();

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Any child click in a row lands here, and i is the row position, 0 to 4.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            for (ColorfulOutputGroupNumberBean bean : colorfulOutputGroupNumberBeanList) {
                // Marks the tapped row selected and clears the mark on every other row.
                bean.setSelect(colorfulOutputGroupNumberBeanList.indexOf(bean) == i);
            }
            // The selection highlight is still refreshed when the colorful or the symphony device is
            // missing, so the tap shows before the dialog explains why nothing opens.
            if (ELKDevice.currentDevice == null || ELKDevice.currentSymphony == null) {
                MessageDialog.show(R.string.diy_dialog_hint, R.string.string_factory_setting_device_is_not_connected).setOkButton(R.string.define);
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                return;
            }

            ColorfulOutputGroupNumberBean item = (ColorfulOutputGroupNumberBean) adapter.getItem(i);
            if (item == null) {
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                return;
            }
            int value = item.getGroupSequence().value;
            // Seeded with the row's current value, so pressing Apply without touching the menu
            // rewrites the same order.
            selectedPos = value;
            BottomMenu.show(groupNameList)
                    .setAllowInterceptTouch(false)
                    .setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
                        @Override
                        public void onOneItemSelect(BottomMenu dialog, CharSequence text, int index, boolean isSelect) {
                            // Only records the pick; nothing is saved until Apply.
                            selectedPos = index;
                        }
                    })
                    .setOkButton(R.string.string_factory_setting_apply, (BottomMenu baseDialog, android.view.View view1) -> {
                        // Uses the row position and item captured for this tap, so the update goes
                        // to the row that opened the menu.
                        updateData(i, item);
                        // Returning false lets DialogX close the menu after applying.
                        return false;
                    }).setCancelButton(R.string.cancel)
                    .setSelection(value);
            // Redraws all rows at once so the new selection mark shows while the menu is open.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        });
    }

    /**
     * @Description : 更新数据
     */
    private void updateData(int i, ColorfulOutputGroupNumberBean bean) {
        // The row position picks the stored field, following the order initData adds rows in. A
        // position outside 0 to 4 saves nothing but still updates the row and sends the command.
        switch (i) {
            case 0:
                LitePalUtils.getInstance().updateGroupSequence_Host(selectedPos);
                break;
            case 1:
                LitePalUtils.getInstance().updateGroupSequence_Secondary1(selectedPos);
                break;
            case 2:
                LitePalUtils.getInstance().updateGroupSequence_Secondary2(selectedPos);
                break;
            case 3:
                LitePalUtils.getInstance().updateGroupSequence_Secondary3(selectedPos);
                break;
            case 4:
                LitePalUtils.getInstance().updateGroupSequence_Secondary4(selectedPos);
                break;
        }
        // Example: tapping secondary2 (row 2) with stored value 3 opens the menu on "231".
        // Choosing "312" sets selectedPos to 4, which updateGroupSequence_Secondary2 stores;
        // values()[4] becomes the row's order, and 4 is sent.
        bean.setGroupSequence(GroupSequence.values()[selectedPos]);
        adapter.notifyItemChanged(i);
        sendCMD(bean);
    }

    /**
     * @Description : 发送输出组顺序指令
     */
    private void sendCMD(ColorfulOutputGroupNumberBean bean) {
        // The device can drop while the menu is open. By then the stored setting and the row are
        // already updated, and only the command is skipped.
        if (ELKDevice.currentDevice == null || ELKDevice.currentSymphony == null) {
            return;
        }
        PrimaryAndSecondaryType type = bean.getType();
        // Sends the order value together with the type code of the row it belongs to.
        ELKDevice.currentSymphony.setOutputGroupNumberSequence(bean.getGroupSequence().value, type.type);
    }


    /**
     * @Description : 初始化数据
     */
    private void initData() {
        // With no saved factory settings, every row falls back to sequence0, as does a stored
        // value outside 0 to 5.
        FactorySettingLitepalBean factorySettingData = LitePalUtils.getInstance().getFactorySettingData();
        // Rows are added in the order host, secondary1 to secondary4, which is the order
        // updateData's position switch assumes.
        colorfulOutputGroupNumberBeanList.add(new ColorfulOutputGroupNumberBean(
                PrimaryAndSecondaryType.host, false,
                factorySettingData != null ? GroupSequence.valueOf(factorySettingData.getGroupSequenceHost()) : GroupSequence.sequence0
        ));
        colorfulOutputGroupNumberBeanList.add(new ColorfulOutputGroupNumberBean(
                PrimaryAndSecondaryType.secondary1, false,
                factorySettingData != null ? GroupSequence.valueOf(factorySettingData.getGroupSequenceSecondary1()) : GroupSequence.sequence0
        ));
        colorfulOutputGroupNumberBeanList.add(new ColorfulOutputGroupNumberBean(
                PrimaryAndSecondaryType.secondary2, false,
                factorySettingData != null ? GroupSequence.valueOf(factorySettingData.getGroupSequenceSecondary2()) : GroupSequence.sequence0
        ));
        colorfulOutputGroupNumberBeanList.add(new ColorfulOutputGroupNumberBean(
                PrimaryAndSecondaryType.secondary3, false,
                factorySettingData != null ? GroupSequence.valueOf(factorySettingData.getGroupSequenceSecondary3()) : GroupSequence.sequence0
        ));
        colorfulOutputGroupNumberBeanList.add(new ColorfulOutputGroupNumberBean(
                PrimaryAndSecondaryType.secondary4, false,
                factorySettingData != null ? GroupSequence.valueOf(factorySettingData.getGroupSequenceSecondary4()) : GroupSequence.sequence0
        ));
        // Filled once, when doBusiness runs after the adapter has been created.
        adapter.setNewData(colorfulOutputGroupNumberBeanList);
    }

}
