/*
 * Shows eight fixed rows of full-car flowing-light settings and sends them to the connected
 * device. The rows are the running direction for the host and four secondary units, then symmetric
 * enabling, backflow enabling and classic mode. initData builds the rows from the stored factory
 * settings in that order, so a row's adapter position decides which option list, stored field and
 * enum it uses. Tapping a row marks it selected and opens a bottom menu preset to its current
 * value; confirming calls updateData, which saves the value and refreshes that row. The apply
 * button reads the stored settings, not the rows, and transmits them in one call.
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
import net.torvelin.lightcontrol.adapter.FullTrafficDirectionAdapter;
import net.torvelin.lightcontrol.base.BaseToolbarActivity;
import net.torvelin.lightcontrol.bean.FactorySettingLitepalBean;
import net.torvelin.lightcontrol.bean.FullTrafficDirectionBean;
import net.torvelin.lightcontrol.databinding.ActivityFullTrafficDirectionBinding;
import net.torvelin.lightcontrol.enums.BackflowEnabling;
import net.torvelin.lightcontrol.enums.ClassicMode;
import net.torvelin.lightcontrol.enums.PrimaryAndSecondaryType;
import net.torvelin.lightcontrol.enums.RunningWaterDirection;
import net.torvelin.lightcontrol.enums.SymmetricalEnabling;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.utils.LitePalUtils;

/**
 * @description: 满车流水灯方向设置
 */
public class FullTrafficDirectionActivity extends BaseToolbarActivity<ActivityFullTrafficDirectionBinding> {

    /**
     * Holds the row beans in display order; positions 0 to 7 are fixed by initData and relied on
     * by the click handler and updateData.
     */
    private final List<FullTrafficDirectionBean> fullTrafficDirectionBeanList = new ArrayList<>();
    /**
     * Option labels for the bottom menus; updateData uses a chosen index as an enum ordinal, so
     * each array must list its choices in the matching enum's order.
     */
    private final String[] DIRECTION_LIST = CommonUtils.getArrays(R.array.item_full_traffic_direction_name_array);
    private final String[] SYMMETRIC_LIST = CommonUtils.getArrays(R.array.item_full_traffic_direction_symmetric_name_array);
    private final String[] BACK_FLOW_LIST = CommonUtils.getArrays(R.array.item_full_traffic_direction_backflow_name_array);
    private final String[] CLASSIC_MODE_LIST = CommonUtils.getArrays(R.array.item_full_traffic_direction_classic_mode);
    private FullTrafficDirectionAdapter adapter;

    /**
     * Shared between the click handler and the menu: preset to the row's current value,
     * overwritten by each menu pick, and read when OK is pressed.
     */
    private int selectedIndex = 0;
    /**
     * Keeps whichever list was last assigned; only taps on positions 0 to 7 assign one.
     */
    private String[] finalList = null;//选择框列表
    private String title;//选择框标题

    @Override
    protected int subToolbarLayoutId() {
        return R.layout.activity_full_traffic_direction;
    }

    @Override
    protected int title() {
        return R.string.string_factory_setting_set_the_direction_of_the_flowing_effect;
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        super.doBusiness(savedInstanceState);

        adapter = new FullTrafficDirectionAdapter();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mSubDataBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mSubDataBinding.rvList.setHasFixedSize(true);
        mSubDataBinding.rvList.setAdapter(adapter);

        initData();
    }

    @Override
    protected void initListener() {
        super.initListener();

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {

            // Marks only the tapped row as selected by comparing each bean's index in the list
            // with the tapped position.
            for (FullTrafficDirectionBean fullTrafficDirectionBean : fullTrafficDirectionBeanList) {
                fullTrafficDirectionBean.setSelect(fullTrafficDirectionBeanList.indexOf(fullTrafficDirectionBean) == position);
            }

            FullTrafficDirectionBean bean = adapter.getItem(position);
            if (bean != null) {
                PrimaryAndSecondaryType type = bean.getType();

                // Rows 0 to 4 are the host and the four secondaries; they share the direction list
                // and differ only in title and stored field.
                if (position < 5) {//选择运行方向   //0 ~ 4：执行运行方向设置。-->主机和4个副机
                    finalList = DIRECTION_LIST;//替换数据集合

                    selectedIndex = bean.getDirection().value;

                    // Titles for secondary rows append the type's type value to the shared
                    // secondary label; the host row uses its own label.
                    title = type == PrimaryAndSecondaryType.host ?
                            getString(R.string.string_factory_setting_symphony_group_point_host) :
                            getString(R.string.string_factory_setting_symphony_group_point_vice_machine) + type.type;//选择框标题

                } else if (position == 5) {//选择对称使能   //5：对称使能设置
                    finalList = SYMMETRIC_LIST;//替换数据集合

                    selectedIndex = bean.getSymmetricalEnabling().value;
                    title = getString(R.string.string_factory_setting_symmetrical_enabling);//选择框标题

                } else if (position == 6) {//选择回流使能   //6：回流使能设置
                    finalList = BACK_FLOW_LIST;//替换数据集合

                    selectedIndex = bean.getBackflowEnabling().value;
                    title = getString(R.string.string_factory_setting_backflow_enabling);//选择框标题

                } else if (position == 7) {//选择经典模式   //7：经典模式设置
                    finalList = CLASSIC_MODE_LIST;//替换数据集合

                    // Classic mode is shown inverted: a stored value of 0 preselects menu index 1,
                    // and any other value preselects index 0, matching the inversion in
                    // updateData.
                    selectedIndex = bean.getClassicMode().value == 0 ? 1 : 0;
                    title = getString(R.string.string_factory_setting_classic_mode);//选择框标题
                }

                if (finalList != null) {
                    // The menu opens preset to selectedIndex; cancelling saves nothing, and a
                    // later tap resets selectedIndex from that row's value.
                    BottomMenu.show(finalList)
                            .setAllowInterceptTouch(false)
                            .setTitle(title)
                            .setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
                                @Override
                                public void onOneItemSelect(BottomMenu dialog, CharSequence text, int index, boolean isSelect) {
                                    selectedIndex = index;
                                }
                            })
                            .setOkButton(R.string.define, (BottomMenu baseDialog, android.view.View v) -> {
                                // position and bean come from this tap, so the chosen value is
                                // applied to the row that opened the menu.
                                updateData(selectedIndex, position, bean);
                                return false;
                            })
                            .setSelection(selectedIndex)
                            .setCancelButton(R.string.cancel);
                }
            }

            // Runs right after the menu is shown, not after a choice, to redraw the selection
            // marks on all rows; the chosen value itself is redrawn later by updateData.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());//当数据发生改变后，更新选中的数据
        });

        mSubDataBinding.tvApply.setOnClickListener(v -> sendCMD());
    }

    /***
     * 发送命令
     */
    private void sendCMD() {

        // Read at send time, so the command reflects everything updateData has saved, including
        // changes from earlier visits to this screen.
        FactorySettingLitepalBean factorySettingData = LitePalUtils.getInstance().getFactorySettingData();

        if (ELKDevice.currentSymphony == null) {
            MessageDialog.show(R.string.diy_dialog_hint, R.string.string_factory_setting_device_is_not_connected)
                    .setOkButton(R.string.define);

        } else {

            // If no settings are stored, nothing is sent and no dialog appears.
            if (factorySettingData != null) {
                // Each stored int becomes a flag: the five direction fields and classic mode give
                // true when non-zero, while the symmetric and backflow fields (Secondary5 and
                // Secondary6) give true when zero, so for example a stored symmetric value of 0
                // sends true.
                ELKDevice.currentSymphony.setDirectionOfRunningWater(
                        //设置运行方向
                        factorySettingData.getDirectionHost() != 0,
                        factorySettingData.getDirectionSecondary1() != 0,
                        factorySettingData.getDirectionSecondary2() != 0,
                        factorySettingData.getDirectionSecondary3() != 0,
                        factorySettingData.getDirectionSecondary4() != 0,
                        factorySettingData.getDirectionSecondary5() == 0,
                        factorySettingData.getDirectionSecondary6() == 0,
                        //设置经典模式
                        factorySettingData.getClassicMode() != 0//经典模式开关
                );

                MessageDialog.show(R.string.diy_dialog_hint, R.string.string_factory_setting_has_been_sent)
                        .setOkButton(R.string.define);
            }
        }
    }

    /***
     * 更新本地数据
     *
     * @param value    列表中选中的值
     * @param position 当前条目
     * @param bean     当前条目的数据
     */
    private void updateData(int value, int position, FullTrafficDirectionBean bean) {
        // Position picks the stored field: 0 to 4 are the directions, 5 stores symmetric enabling
        // in Secondary5, 6 stores backflow in Secondary6, and 7 stores classic mode inverted, so
        // menu index 0 saves 1 and index 1 saves 0.
        switch (position) {
            case 0:
                LitePalUtils.getInstance().updateDirection_Host(value);
                break;
            case 1:
                LitePalUtils.getInstance().updateDirection_Secondary1(value);
                break;
            case 2:
                LitePalUtils.getInstance().updateDirection_Secondary2(value);
                break;
            case 3:
                LitePalUtils.getInstance().updateDirection_Secondary3(value);
                break;
            case 4:
                LitePalUtils.getInstance().updateDirection_Secondary4(value);
                break;
            case 5:
                LitePalUtils.getInstance().updateDirection_Secondary5(value);
                break;
            case 6:
                LitePalUtils.getInstance().updateDirection_Secondary6(value);
                break;
            case 7:
                LitePalUtils.getInstance().updateClassicMode(value == 0 ? 1 : 0);
                break;
        }

        // The row bean is updated by enum ordinal, so value must lie within the enum's range or
        // values()[value] throws ArrayIndexOutOfBoundsException.
        if (position < 5) {
            bean.setDirection(RunningWaterDirection.values()[value]);
        } else if (position == 5) {
            bean.setSymmetricalEnabling(SymmetricalEnabling.values()[value]);
        } else if (position == 6) {
            bean.setBackflowEnabling(BackflowEnabling.values()[value]);
        } else if (position == 7) {
            // Uses the same inversion as the stored value, so menu index 0 selects ordinal 1.
            bean.setClassicMode(ClassicMode.values()[value == 0 ? 1 : 0]);
        }

        // Only the edited row is redrawn to show its new choice.
        adapter.notifyItemChanged(position);
    }

    /***
     * 初始化数据
     */
    private void initData() {
        // When no settings are stored, rows default to head-to-tail direction, asymmetric, no
        // backflow and classic mode off.
        FactorySettingLitepalBean factorySettingData = LitePalUtils.getInstance().getFactorySettingData();

        FullTrafficDirectionBean host = new FullTrafficDirectionBean(
                PrimaryAndSecondaryType.host, false,
                factorySettingData == null ? RunningWaterDirection.headToTail : RunningWaterDirection.valueOf(factorySettingData.getDirectionHost()));
        fullTrafficDirectionBeanList.add(host);

        FullTrafficDirectionBean secondary1 = new FullTrafficDirectionBean(
                PrimaryAndSecondaryType.secondary1, false,
                factorySettingData == null ? RunningWaterDirection.headToTail : RunningWaterDirection.valueOf(factorySettingData.getDirectionSecondary1()));
        fullTrafficDirectionBeanList.add(secondary1);

        FullTrafficDirectionBean secondary2 = new FullTrafficDirectionBean(
                PrimaryAndSecondaryType.secondary2, false,
                factorySettingData == null ? RunningWaterDirection.headToTail : RunningWaterDirection.valueOf(factorySettingData.getDirectionSecondary2()));
        fullTrafficDirectionBeanList.add(secondary2);

        FullTrafficDirectionBean secondary3 = new FullTrafficDirectionBean(
                PrimaryAndSecondaryType.secondary3, false,
                factorySettingData == null ? RunningWaterDirection.headToTail : RunningWaterDirection.valueOf(factorySettingData.getDirectionSecondary3()));
        fullTrafficDirectionBeanList.add(secondary3);

        FullTrafficDirectionBean secondary4 = new FullTrafficDirectionBean(
                PrimaryAndSecondaryType.secondary4, false,
                factorySettingData == null ? RunningWaterDirection.headToTail : RunningWaterDirection.valueOf(factorySettingData.getDirectionSecondary4()));
        fullTrafficDirectionBeanList.add(secondary4);

        // Rows 5 to 7 also receive the host direction because the constructor takes one; the value
        // each of them shows is set afterwards from Secondary5, Secondary6 or the classic mode
        // field.
        FullTrafficDirectionBean symmetricalEnabling = new FullTrafficDirectionBean(
                PrimaryAndSecondaryType.symmetricalEnabling, false,
                factorySettingData == null ? RunningWaterDirection.headToTail : RunningWaterDirection.valueOf(factorySettingData.getDirectionHost()));
        symmetricalEnabling.setSymmetricalEnabling(factorySettingData == null ? SymmetricalEnabling.asymmetric : SymmetricalEnabling.valueOf(factorySettingData.getDirectionSecondary5()));
        fullTrafficDirectionBeanList.add(symmetricalEnabling);

        FullTrafficDirectionBean backFlowEnabling = new FullTrafficDirectionBean(
                PrimaryAndSecondaryType.backFlowEnabling, false,
                factorySettingData == null ? RunningWaterDirection.headToTail : RunningWaterDirection.valueOf(factorySettingData.getDirectionHost()));
        backFlowEnabling.setBackflowEnabling(factorySettingData == null ? BackflowEnabling.nobackflow : BackflowEnabling.valueOf(factorySettingData.getDirectionSecondary6()));
        fullTrafficDirectionBeanList.add(backFlowEnabling);

        FullTrafficDirectionBean classicMode = new FullTrafficDirectionBean(
                PrimaryAndSecondaryType.classicMode, false,
                factorySettingData == null ? RunningWaterDirection.headToTail : RunningWaterDirection.valueOf(factorySettingData.getDirectionHost()));
        classicMode.setClassicMode(factorySettingData == null ? ClassicMode.off : ClassicMode.valueOf(factorySettingData.getClassicMode()));
        fullTrafficDirectionBeanList.add(classicMode);

        // Hands the list to the adapter in position order 0 to 7, which the click handler and
        // updateData depend on.
        adapter.setNewData(fullTrafficDirectionBeanList);
    }
}
