/*
 * Shows the device list while the connection is in configuration mode: doBusiness sends the enter
 * request with true and onDestroy sends it with false, both with the argument 2. Tapping a row's
 * grouping cell or lamp cell opens a wheel picker. Each picker popup is built on first use and
 * reused, and the chosen text is written into that row's TestModeBean. The lock and unlock entries
 * only show a tip.
 */
package net.torvelin.lightcontrol.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.PopTip;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ixreno.operate.lib.utils.BluetoothUtils;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.DeviceListAdapter;
import net.torvelin.lightcontrol.base.BaseToolbarActivity;
import net.torvelin.lightcontrol.bean.TestModeBean;
import net.torvelin.lightcontrol.databinding.IncludeDeviceListBinding;
import net.torvelin.lightcontrol.dialog.WheelViewDialog;
import net.torvelin.lightcontrol.utils.CommonUtils;

/**
 * @Description : 设备列表
 */
public class DeviceListActivity extends BaseToolbarActivity<IncludeDeviceListBinding> {
    /**
     * Wheel dialogs and the popups wrapping them are created lazily in pairs; a dialog is only set
     * together with its popup.
     */
    private WheelViewDialog mWheelGroupDialog;
    private WheelViewDialog mWheelLightDialog;
    private BasePopupView mGroupingView;
    private BasePopupView mLightView;
    private DeviceListAdapter mAdapter;

    @Override
    protected int subToolbarLayoutId() {
        return R.layout.include_device_list;
    }

    @Override
    protected int title() {
        return R.string.setting_device_List;
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        super.doBusiness(savedInstanceState);
        mAdapter = new DeviceListAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mSubDataBinding.rvDeviceList.setLayoutManager(new LinearLayoutManager(DeviceListActivity.this));
        mSubDataBinding.rvDeviceList.setHasFixedSize(true);
        mSubDataBinding.rvDeviceList.setAdapter(mAdapter);
        BluetoothUtils.getInstance().sendEnterConfigMode(DeviceListActivity.this, true, 2);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            TestModeBean item = (TestModeBean) adapter.getItem(i);
            if (item == null) {
                return;
            }
            if (view.getId() == R.id.rl_grouping) {
                // Built on the first grouping tap from the item_device_list array, then reused for
                // later rows.
                if (mGroupingView == null) {
                    mWheelGroupDialog = new WheelViewDialog(DeviceListActivity.this)
                            .setWheelData(Arrays.asList(CommonUtils.getArrays(R.array.item_device_list)));
                    mGroupingView = new XPopup.Builder(DeviceListActivity.this).asCustom(mWheelGroupDialog);
                }
                mGroupingView.show();
                // The listener is replaced on each tap so the shared dialog writes into the row
                // tapped last, not an earlier one.
                mWheelGroupDialog.setOnWheelViewListener((position, text) -> {
                    TestModeBean.ELKPartition partition = TestModeBean.ELKPartition.fromElkPartition(text);
                    // Wheel text that maps to no partition leaves the row unchanged.
                    if (partition == null) {
                        return;
                    }
                    item.setElkPartition(partition);
                });
            } else if (view.getId() == R.id.rl_light_ball) {
                if (mLightView == null) {
                    mWheelLightDialog = new WheelViewDialog(DeviceListActivity.this).setWheelData(getWheelLightData());
                    mLightView = new XPopup.Builder(DeviceListActivity.this).asCustom(mWheelLightDialog);
                }
                mLightView.show();
                // The picked number string, "0" to "79", is stored as the lamp count.
                mWheelLightDialog.setOnWheelViewListener((position, text) -> item.setLampNum(text));
            }
        });
        // Both entries only show a short tip and send no command.
        mSubDataBinding.llDeviceLock.setOnClickListener(view -> PopTip.show("设备锁定点击"));
        mSubDataBinding.llDeviceUnlock.setOnClickListener(view -> PopTip.show("设备锁定点击"));

    }

    private List<String> getWheelLightData() {
        List<String> sequenceList = new ArrayList<>();
        // Builds 80 entries, "0" through "79", as strings for the wheel.
        for (int i = 0; i < 80; i++) {
            sequenceList.add(i + "");
        }
        return sequenceList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves configuration mode with the same argument 2 that was used on entry.
        BluetoothUtils.getInstance().sendEnterConfigMode(DeviceListActivity.this, false, 2);
    }
}
