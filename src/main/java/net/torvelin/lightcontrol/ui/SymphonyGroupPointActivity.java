/*
 * Factory-setting screen for five symphony group points (host, then secondaries one to four),
 * loaded from the LitePal factory-settings record. Tapping a row marks it selected and opens an
 * input dialog prefilled with its point. Values from 15 to 255 are persisted by row index in
 * updateData and shown in the row; anything else brings up an error dialog. Apply re-reads the
 * stored record and sends all five points to the current symphony device. initListener
 * dereferences adapter, which is created only in doBusiness, so it depends on doBusiness running
 * first.
 */
package net.torvelin.lightcontrol.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import net.ixreno.operate.lib.bean.ELKDevice;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.SymphonyGroupPointAdapter;
import net.torvelin.lightcontrol.base.BaseToolbarActivity;
import net.torvelin.lightcontrol.bean.FactorySettingLitepalBean;
import net.torvelin.lightcontrol.bean.SymphonyGroupPointBean;
import net.torvelin.lightcontrol.databinding.ActivitySymphonyGroupPointBinding;
import net.torvelin.lightcontrol.enums.PrimaryAndSecondaryType;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.utils.LitePalUtils;

/**
 * 音乐灯分组设置点
 */
public class SymphonyGroupPointActivity extends BaseToolbarActivity<ActivitySymphonyGroupPointBinding> {

    /**
     * Rows are added in a fixed order (host, secondary1…secondary4), so a row's position is also
     * the index updateData uses to pick the database column.
     */
    private final List<SymphonyGroupPointBean> symphonyGroupPointBeanList = new ArrayList<>();

    private SymphonyGroupPointAdapter adapter;

    @Override
    protected int subToolbarLayoutId() {
        return R.layout.activity_symphony_group_point;
    }

    @Override
    protected int title() {
        return R.string.string_factory_setting_set_symphony_group_point;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Only the tapped row stays selected. The dialog title is the host label for the host row;
        // for other rows it is the secondary label with type.type appended.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (SymphonyGroupPointBean bean : symphonyGroupPointBeanList) {
                bean.setSelect(symphonyGroupPointBeanList.indexOf(bean) == position);
            }
            SymphonyGroupPointBean groupPointBean = (SymphonyGroupPointBean) adapter.getItem(position);
            if (null != groupPointBean) {
                PrimaryAndSecondaryType type = groupPointBean.getType();
                InputDialog.show(type == PrimaryAndSecondaryType.host ?
                                getString(R.string.string_factory_setting_symphony_group_point_host) :
                                getString(R.string.string_factory_setting_symphony_group_point_vice_machine) + type.type, null,
                        getString(R.string.define), getString(R.string.cancel), String.valueOf(groupPointBean.getPoint()))
                        .setInputHintText(R.string.string_factory_setting_point_input_hint)
                        .setOkButtonClickListener((baseDialog, v, inputStr) -> {
                            // Empty text, non-numeric text and numbers outside 15..255 all show
                            // the same error and store nothing. For example, "300" is rejected and
                            // "20" is saved to the tapped row.
                            if (!inputStr.isEmpty()) {
                                if (CommonUtils.isNumeric(inputStr)) {
                                    int point = Integer.parseInt(inputStr);
                                    if (point < 15 || point > 255) {
                                        showErrorMsg();
                                    } else {
                                        updateData(point, position, groupPointBean);
                                    }
                                } else {
                                    showErrorMsg();
                                }
                            } else {
                                showErrorMsg();
                            }
                            return false;
                        });
            }
            // This runs right after the dialog opens, not after it is answered, so it only redraws
            // the selection change.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        });
        mSubDataBinding.tvApply.setOnClickListener(v -> {
            // Apply sends the stored values rather than the on-screen list; they agree because
            // updateData writes the database before updating the bean. With no stored record and a
            // connected device, nothing is sent and no message appears.
            FactorySettingLitepalBean factorySettingData = LitePalUtils.getInstance().getFactorySettingData();
            if (null != ELKDevice.currentSymphony) {
                if (null != factorySettingData) {
                    ELKDevice.currentSymphony.setSymphonyGroupPoints(
                            factorySettingData.getGroupPointsHost(),
                            factorySettingData.getGroupPointsSecondary1(),
                            factorySettingData.getGroupPointsSecondary2(),
                            factorySettingData.getGroupPointsSecondary3(),
                            factorySettingData.getGroupPointsSecondary4());
                    MessageDialog.show(R.string.diy_dialog_hint,
                            R.string.string_factory_setting_has_been_sent_rest)
                            .setOkButton(R.string.define);
                }
            } else {
                MessageDialog.show(R.string.diy_dialog_hint,
                        R.string.string_factory_setting_device_is_not_connected)
                        .setOkButton(R.string.define);
            }
        });
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        super.doBusiness(savedInstanceState);
        adapter = new SymphonyGroupPointAdapter();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mSubDataBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mSubDataBinding.rvList.setHasFixedSize(true);
        mSubDataBinding.rvList.setAdapter(adapter);
        initData();
    }

    /**
     * Positions 0–4 map to the host and secondaries 1–4. Any other position persists nothing, but
     * the bean and its row are still updated.
     */
    private void updateData(int point, int position, SymphonyGroupPointBean groupPointBean) {
        switch (position) {
            case 0:
                LitePalUtils.getInstance().updateGroupPoints_Host(point);
                break;
            case 1:
                LitePalUtils.getInstance().updateGroupPoints_Secondary1(point);
                break;
            case 2:
                LitePalUtils.getInstance().updateGroupPoints_Secondary2(point);
                break;
            case 3:
                LitePalUtils.getInstance().updateGroupPoints_Secondary3(point);
                break;
            case 4:
                LitePalUtils.getInstance().updateGroupPoints_Secondary4(point);
                break;
            default:
                break;
        }
        groupPointBean.setPoint(point);
        adapter.notifyItemChanged(position);
    }

    /**
     * All three validation failures in the dialog share this one message.
     */
    private void showErrorMsg() {
        MessageDialog.show(R.string.string_factory_setting_point_input_error,
                R.string.string_factory_setting_point_input_error_message, R.string.define);
    }

    /**
     * Without a stored record every point shows 0, which is below the 15 minimum the dialog
     * accepts, so such a value cannot be re-entered as is.
     */
    private void initData() {
        FactorySettingLitepalBean factorySettingData = LitePalUtils.getInstance().getFactorySettingData();
        symphonyGroupPointBeanList.add(new SymphonyGroupPointBean(PrimaryAndSecondaryType.host,
                false, factorySettingData == null ? 0 : factorySettingData.getGroupPointsHost()));
        symphonyGroupPointBeanList.add(new SymphonyGroupPointBean(PrimaryAndSecondaryType.secondary1,
                false, factorySettingData == null ? 0 : factorySettingData.getGroupPointsSecondary1()));
        symphonyGroupPointBeanList.add(new SymphonyGroupPointBean(PrimaryAndSecondaryType.secondary2,
                false, factorySettingData == null ? 0 : factorySettingData.getGroupPointsSecondary2()));
        symphonyGroupPointBeanList.add(new SymphonyGroupPointBean(PrimaryAndSecondaryType.secondary3,
                false, factorySettingData == null ? 0 : factorySettingData.getGroupPointsSecondary3()));
        symphonyGroupPointBeanList.add(new SymphonyGroupPointBean(PrimaryAndSecondaryType.secondary4,
                false, factorySettingData == null ? 0 : factorySettingData.getGroupPointsSecondary4()));
        adapter.setNewData(symphonyGroupPointBeanList);
    }
}
