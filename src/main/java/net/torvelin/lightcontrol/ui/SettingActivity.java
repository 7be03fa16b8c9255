/*
 * Settings screen that toggles automatic Bluetooth connection, device power and the boot-up effect
 * for the current colorful and symphony devices, and keeps the connect/disconnect row in step with
 * connection events. doBusiness restores the stored "boot_up" and "trun_off" preferences and sets
 * the row's label, enabled state and colour from search and connection status. The click handlers
 * in initListener write preferences and send commands to ELKDevice.currentDevice and
 * ELKDevice.currentSymphony, skipping whichever is null. deviceState then updates the row as
 * connection states arrive. Within this class mIsOpenDoor is never reassigned, so the door effect
 * is always sent as true.
 */
package net.torvelin.lightcontrol.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import net.ixreno.operate.lib.bean.ELKDevice;
import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.manager.ELKDeviceManager;
import net.ixreno.operate.lib.manager.ELKSymphonyDeviceManager;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseToolbarActivity;
import net.torvelin.lightcontrol.databinding.IncludeSettingBinding;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.utils.SPUtils;

/**
 * 设置
 */
public class SettingActivity extends BaseToolbarActivity<IncludeSettingBinding> {

    /**
     * 开门效果
     */
    private boolean mIsOpenDoor = true;
    /**
     * 开机效果
     */
    private boolean mIsBootUp = true;

    @Override
    protected int subToolbarLayoutId() {return R.layout.include_setting;}

    @Override
    protected int title() {return R.string.setting;}

    @Override
    protected void initListener() {
        super.initListener();
        // The row is disabled as soon as it is tapped and only deviceState enables it again, so
        // repeated taps are ignored until a connection event arrives. If either device is
        // connected, both managers are told connecting is no longer needed (disconnect); otherwise
        // both are told to connect.
        mSubDataBinding.rlBluetoothDisconnect.setOnClickListener(v -> {
            mSubDataBinding.rlBluetoothDisconnect.setEnabled(false);
            if (getIsHaveConnectedDevice()) {
                ELKDeviceManager.getInstance().setIsNeedConnectDevice(false);
                ELKSymphonyDeviceManager.getInstance().setIsNeedConnectDevice(false);
            } else {
                ELKDeviceManager.getInstance().setIsNeedConnectDevice(true);
                ELKSymphonyDeviceManager.getInstance().setIsNeedConnectDevice(true);
            }
        });
        mSubDataBinding.rlBluetoothTurnOn.setOnClickListener(v -> {
            // The stored flag holds the state before this tap. For example, stored false gives the
            // turn_on label, stores true and calls open(false). This matches doBusiness, where
            // stored true also shows turn_on.
            boolean isTrunOff = SPUtils.getInstance().getBoolean("trun_off");
            mSubDataBinding.tvTurn.setText(!isTrunOff ? R.string.setting_bluetooth_turn_on
                    : R.string.setting_bluetooth_turn_off);
            SPUtils.getInstance().put("trun_off", !isTrunOff);
            open(isTrunOff);
        });
        mSubDataBinding.rlAbout.setOnClickListener(v -> start(AboutActivity.class));
        // The checkmark's visibility is the source of truth: it is flipped first, and mIsBootUp is
        // read back from it. The new value is persisted and sent immediately together with
        // mIsOpenDoor.
        mSubDataBinding.rlStartEffect.setOnClickListener(v -> {
            mSubDataBinding.ivStartEffect.setVisibility(
                    mSubDataBinding.ivStartEffect.getVisibility() == View.VISIBLE ?
                            View.GONE : View.VISIBLE);
            mIsBootUp = mSubDataBinding.ivStartEffect.getVisibility() == View.VISIBLE;
            SPUtils.getInstance().put("boot_up", mIsBootUp);
            enableSwitch();
        });
        mSubDataBinding.rlIntelligentVoice.setOnClickListener(v -> start(IntelligentVoiceActivity.class));
        mSubDataBinding.rlHelp.setOnClickListener(v -> start(HelpActivity.class));
        mSubDataBinding.rlFeedback.setOnClickListener(v -> start(FeedbackActivity.class));
    }

    /**
     * 开关 开门效果 开机效果
     */
    private void enableSwitch() {
        // The colorful device takes enableSwitch and the symphony device takes enableSwitchE2.
        // Both get the same two flags, and both are sent when both are present.
        if (null != ELKDevice.currentDevice) ELKDevice.currentDevice.enableSwitch(mIsBootUp, mIsOpenDoor);
        if (null != ELKDevice.currentSymphony) ELKDevice.currentSymphony.enableSwitchE2(mIsBootUp, mIsOpenDoor);
    }

    /**
     * 开关
     *
     * @param isTrunOff 切换前保存的关闭状态
     */
    private void open(boolean isTrunOff) {
        // open receives the pre-toggle "trun_off" value read by the click handler, not the newly
        // stored one.
        if (null != ELKDevice.currentDevice) ELKDevice.currentDevice.open(isTrunOff);
        if (null != ELKDevice.currentSymphony) ELKDevice.currentSymphony.open(isTrunOff);
    }

    /**
     * 是否有连接的设备
     *
     * @return boolean
     */
    private boolean getIsHaveConnectedDevice() {
        // Returns true if either device type is connected. The symphony check runs only when the
        // colorful check is false.
        boolean isHaveConnected = ELKDevice.isColorfulConnected();
        if (!isHaveConnected) isHaveConnected = ELKDevice.isSymphonyConnected();
        return isHaveConnected;
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        super.doBusiness(savedInstanceState);
        // "boot_up" defaults to true, so the checkmark shows when nothing is stored. mIsBootUp is
        // not loaded here; the click handler derives it from the checkmark instead.
        mSubDataBinding.ivStartEffect.setVisibility(SPUtils.getInstance()
                .getBoolean("boot_up", true) ? View.VISIBLE : View.GONE);
        mSubDataBinding.tvTurn.setText(SPUtils.getInstance().getBoolean("trun_off") ?
                R.string.setting_bluetooth_turn_on : R.string.setting_bluetooth_turn_off);
        //是否有连接的设备
        if (getIsHaveConnectedDevice()) {
            mSubDataBinding.tvDisconnect.setText(R.string.setting_bluetooth_disconnect);
        } else {
            mSubDataBinding.tvDisconnect.setText(R.string.setting_bluetooth_connect);
        }
        // The connect/disconnect row is usable only once either manager has found a device;
        // otherwise it stays disabled and grey.
        boolean isHaveSearch = ELKDeviceManager.getInstance().getSearchedDevice()
                || ELKSymphonyDeviceManager.getInstance().getSearchedDevice();
        mSubDataBinding.rlBluetoothDisconnect.setEnabled(isHaveSearch);
        enableColor(isHaveSearch);
    }

    @Override
    protected void deviceState(BluetoothConstant.DEVICE_EXIST_STATE state) {
        // DISCOVERED and CONNECT_SUCCESS always enable the row. CONNECTING, CONNECT_FAIL and
        // DISCONNECTED disable it only when neither device is still connected, so an event about
        // one device does not grey the row while the other stays linked. Any other state falls
        // back to the search result, as in doBusiness.
        if (state == BluetoothConstant.DEVICE_EXIST_STATE.DISCOVERED) {
            mSubDataBinding.rlBluetoothDisconnect.setEnabled(true);
            enableColor(true);
        } else if (state == BluetoothConstant.DEVICE_EXIST_STATE.CONNECTING) {
            if (!getIsHaveConnectedDevice()) {
                mSubDataBinding.rlBluetoothDisconnect.setEnabled(false);
                enableColor(false);
            }
        } else if (state == BluetoothConstant.DEVICE_EXIST_STATE.CONNECT_SUCCESS) {
            mSubDataBinding.rlBluetoothDisconnect.setEnabled(true);
            mSubDataBinding.tvDisconnect.setText(R.string.setting_bluetooth_disconnect);
            enableColor(true);
        } else if (state == BluetoothConstant.DEVICE_EXIST_STATE.CONNECT_FAIL) {
            if (!getIsHaveConnectedDevice()) {
                mSubDataBinding.rlBluetoothDisconnect.setEnabled(false);
                mSubDataBinding.tvDisconnect.setText(R.string.setting_bluetooth_connect);
                enableColor(false);
            }
        } else if (state == BluetoothConstant.DEVICE_EXIST_STATE.DISCONNECTED) {
            if (!getIsHaveConnectedDevice()) {
                mSubDataBinding.rlBluetoothDisconnect.setEnabled(false);
                mSubDataBinding.tvDisconnect.setText(R.string.setting_bluetooth_connect);
                enableColor(false);
            }
        } else {
            boolean isHaveSearch = ELKDeviceManager.getInstance().getSearchedDevice()
                    || ELKSymphonyDeviceManager.getInstance().getSearchedDevice();
            mSubDataBinding.rlBluetoothDisconnect.setEnabled(isHaveSearch);
            enableColor(isHaveSearch);
        }
    }

    /**
     * Enabled text uses the color0A0000 resource; disabled text is plain gray. Label changes are
     * handled separately.
     */
    private void enableColor(boolean enabled) {
        mSubDataBinding.tvDisconnect.setTextColor(enabled ? CommonUtils.getColor(R.color.color0A0000) : Color.GRAY);
    }
}
