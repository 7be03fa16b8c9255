/*
 * Main screen that hosts five tab fragments under a bottom navigation bar and drives the Bluetooth
 * permission and scanning flow. At creation it fills the toolbar, registers a broadcast receiver,
 * starts and binds the Bluetooth service and shows the home tab. Permission requests travel as
 * broadcasts: the receiver hands them to the main-thread handler, which runs the runtime
 * permission request, and the outcome sets the banner (llToast), the "neverReject" preference and
 * the manual-permission flag that onRestart checks. Scan start and stop requests arrive through
 * onBluetoothEnabled and also go through the handler. Back presses feed an Rx stream that asks for
 * a second press before moving the task to the background.
 */
package net.torvelin.lightcontrol;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.clj.fastble.data.BleDevice;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.utils.ToastUtils;
import com.socks.library.KLog;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.ixreno.operate.lib.bean.BluetoothGlobalHost;
import net.ixreno.operate.lib.bean.ELKDevice;
import net.ixreno.operate.lib.callback.BluetoothCallback;
import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.port.Actions;
import net.ixreno.operate.lib.port.Messages;
import net.ixreno.operate.lib.port.Permissions;
import net.ixreno.operate.lib.service.BluetoothTestService;
import net.ixreno.operate.lib.utils.BluetoothUtils;
import net.ixreno.operate.lib.utils.PermissionsUtils;
import net.torvelin.lightcontrol.base.BaseActivity;
import net.torvelin.lightcontrol.cost.AppConstant;
import net.torvelin.lightcontrol.databinding.ActivityMainBinding;
import net.torvelin.lightcontrol.ui.DiyFragment;
import net.torvelin.lightcontrol.ui.HomesFragment;
import net.torvelin.lightcontrol.ui.MikeFragment;
import net.torvelin.lightcontrol.ui.ModeFragment;
import net.torvelin.lightcontrol.ui.MusicsFragment;
import net.torvelin.lightcontrol.ui.SettingActivity;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.utils.DialogUtils;
import net.torvelin.lightcontrol.utils.PermissionUtils;
import net.torvelin.lightcontrol.utils.SPUtils;

public class MainsActivity extends BaseActivity<ActivityMainBinding> implements BluetoothCallback {

    /**
     * Back presses push 1 into this subject; the stream built in doBusiness counts them.
     */
    private final Subject<Integer> mBackClick = PublishSubject.create();
    private Disposable mDisposable;
    private FragmentManager mFragmentManager;
    /**
     * Each tab fragment is created the first time its tab is shown and kept afterwards, so
     * switching tabs only hides and shows fragments.
     */
    private Fragment mHomesFragment, mModeFragment, mDiyFragment, mMusicsFragment, mMikeFragment;
    /**
     * Set when the user has permanently denied the permission and must grant it in system
     * settings; onRestart uses it to notice that it was granted there.
     */
    private boolean isSetManualOpenPermission = false;
    /**
     * Android 12 and later uses the separate Bluetooth permission set; older versions use the one
     * from the location-based mode.
     */
    private final String[] permission = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? Permissions.BLUETOOTH_MODE : Permissions.BLUETOOTH_12_MODE;

    /**
     * Tab titles, in the same order as the indexes 0 to 4 handled by changeFragmentIndex and as
     * mImgIds.
     */
    private final int[] mTitleIds = new int[]{
            R.string.home,
            R.string.mode,
            R.string.diy,
            R.string.music,
            R.string.mic
    };

    /**
     * Tab icons, one per entry of mTitleIds and in the same order.
     */
    private final int[] mImgIds = new int[]{
            R.drawable.sl_home,
            R.drawable.sl_mode,
            R.drawable.sl_diy,
            R.drawable.sl_music,
            R.drawable.sl_mike
    };
    // 100：申请权限；111：开始或停止扫描
    private final Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so permission dialogs and scan calls triggered from the
        // receiver or the Bluetooth callback happen on the UI thread.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Messages.PERMISSION_REQUEST_MESSAGE:
                    permission();
                    break;
                case Messages.BLUETOOTHLE_SCAN_REQUEST_MESSAGE:
                    // Drops any other queued scan request so that only the one being handled takes
                    // effect.
                    mMainHandler.removeMessages(Messages.BLUETOOTHLE_SCAN_REQUEST_MESSAGE);
                    // arg1 comes from onBluetoothEnabled: 0 starts a scan, 1 stops it; any other
                    // value does nothing.
                    switch (msg.arg1) {
                        case 0:
                            BluetoothUtils.getInstance().scanLEDevice(MainsActivity.this);
                            break;
                        case 1:
                            BluetoothUtils.getInstance().stopScanLEDevice(MainsActivity.this);
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Layout inflated into mBinding by the base class.
     */
    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A return from the location settings screen starts the permission flow again.
        if (requestCode == PermissionsUtils.REQUEST_LOCATION) {
            // Sending the broadcast brings control back to localReceiver, which queues the
            // permission request on the handler.
            PermissionsUtils.sendRequestPermissionBroadcast(this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * initBroadcast must run before any changeFragmentIndex call, because it sets
     * mFragmentManager; the songId branch relies on that order.
     */
    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, mBinding.rlContainer);
        StatusBarUtil.setLightMode(this);
        initAttr();
        initBroadcast();
        operateService(true);
        dynamicImageViewHeight(mBinding.includeToolbar.rlToolbar, mBinding.ivTop);
        // 通知栏处理
        if (!TextUtils.isEmpty(getIntent().getStringExtra("songId"))) {
            changeFragmentIndex(3);
        }
        // The debounced copy emits 0 two seconds after the last press, and scan resets the count
        // on 0 and otherwise adds one. Example: a first press gives 1 and shows the toast; a
        // second press within two seconds gives 2 and moves the task back; a third gives 3 and
        // does nothing. After two quiet seconds the 0 resets the count and is filtered out.
        mDisposable = mBackClick
                .mergeWith(mBackClick.debounce(2, TimeUnit.SECONDS)
                        .map(integer -> 0))
                .scan((integer, value) -> (value == 0) ? 0 : (integer + 1))
                .filter(integer -> integer > 0)
                .subscribe(integer -> {
                    switch (integer) {
                        case 1:
                            Toast.makeText(this, CommonUtils.getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            moveTaskToBack(false);
                            break;
                    }
                });
        // The banner is shown only when a permission is still denied and the user chose never to
        // be asked again in an earlier run. Once everything is granted it is hidden.
        boolean isDeny = XXPermissions.getDenied(this, permission).size() != 0;
        if (isDeny) {
            if (SPUtils.getInstance().getBoolean("neverReject", false)) {
                mBinding.llToast.setVisibility(View.VISIBLE);
                isSetManualOpenPermission = true;
            }
        } else {
            mBinding.llToast.setVisibility(View.GONE);
        }
    }

    /**
     * Any new intent opens the music tab; only the "key" extra is logged, no other extra is read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KLog.d("ylzkLog", "onNewIntent" + intent.getStringExtra("key"));
        changeFragmentIndex(3);
    }

    /**
     * 初始化属性
     */
    private void initAttr() {
        // Fills the toolbar: the right icon opens settings and the left icon shows device info. It
        // also sets the navigation tabs and resets the "is_manual" preference to false on every
        // creation.
        mBinding.includeToolbar.tvTitle.setText(R.string.home);
        mBinding.includeToolbar.ivRight.setVisibility(View.VISIBLE);
        mBinding.includeToolbar.ivRight.setImageResource(R.drawable.ic_appbar_setting);
        mBinding.includeToolbar.ivRight.setOnClickListener(v -> start(SettingActivity.class));
        mBinding.includeToolbar.ivLeft.setVisibility(View.VISIBLE);
        mBinding.includeToolbar.ivLeft.setImageResource(R.drawable.ic_appbar_ble_l);
        mBinding.includeToolbar.ivLeft.setOnClickListener(v -> DialogUtils.showDeviceInfo());
        SPUtils.getInstance().put("is_manual", false);
        mBinding.nav.setLayout(mTitleIds, mImgIds);
        mBinding.nav.setSelectTab(0);
        mBinding.tvOpen.setText(R.string.string_turn_on);
        mBinding.tvPermission.setText(R.string.string_open_permissions);
        // Opens this app's system details page, where a permanently denied permission can be
        // granted by hand.
        mBinding.tvOpen.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        });
    }

    /**
     * 开启或关闭蓝牙后台服务
     *
     * @param start true:开启 false:关闭
     */
    private void operateService(boolean start) {
        // With true it starts the service, then sets this activity as the Bluetooth callback and
        // binds; with false it does the reverse. doBusiness calls it with true and onDestroy with
        // false.
        Intent intent = new Intent(this, BluetoothTestService.class);
        intent.setPackage(getPackageName());
        if (start) startService(intent);
        else stopService(intent);
        if (start) {
            BluetoothUtils.getInstance().setBluetoothCallback(this);
            BluetoothUtils.getInstance().bindService(this);
        } else {
            BluetoothUtils.getInstance().setBluetoothCallback(null);
            BluetoothUtils.getInstance().unbindService(this);
        }
    }

    /**
     * Requests the Bluetooth permission set with its explanation texts. Only when all are granted
     * does it go on to the location check and hide the banner. A denial sets
     * AppConstant.isFirstDenyPermission, which stops checkPermission from asking again. A
     * permanent denial also shows the banner, sets the manual flag and stores "neverReject" for
     * later launches.
     */
    private void permission() {
        ArrayList<PermissionUtils.Permission> permissions = new ArrayList<>();
        permissions.add(new PermissionUtils.Permission(permission,
                getString(R.string.address_title_permission), getString(R.string.address_desc_permission)));
        PermissionUtils.INSTANCE.requestPermission(this, permissions, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    checkGpsStatus();
                    mBinding.llToast.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                OnPermissionCallback.super.onDenied(permissions, never);
                AppConstant.isFirstDenyPermission = true;
                ToastUtils.showToast(getApplicationContext(), getString(R.string.no_location_permission_yet));
                if (never) {
                    isSetManualOpenPermission = true;
                    mBinding.llToast.setVisibility(View.VISIBLE);
                    SPUtils.getInstance().put("neverReject", true);
                }
            }
        });
    }

    /**
     * 初始化广播接收
     */
    private void initBroadcast() {
        // Registers for the permission-request and enable-Bluetooth actions; onDestroy unregisters
        // the receiver.
        mFragmentManager = getSupportFragmentManager();
        changeFragmentIndex(0);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Actions.ACTION_BLUETOOTH_LE_SERVICE_REQUEST_PERMISSION_NAME);
        filter.addAction(Actions.ACTION_REQUEST_ENABLE_BLUETOOTH);
        registerReceiver(localReceiver, filter);
    }

    /**
     * Starts the location settings flow whose result comes back in onActivityResult with
     * PermissionsUtils.REQUEST_LOCATION.
     */
    private void checkGpsStatus() {
        PermissionsUtils.sendLocationStatusForResult(this);
    }

    /**
     * Runs when the user comes back, for example from the settings page opened by tvOpen. If the
     * permission was granted there, it clears the flag and banner and restarts the permission
     * flow.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isSetManualOpenPermission && XXPermissions.getDenied(this, permission).size() == 0) {
            isSetManualOpenPermission = false;
            mBinding.llToast.setVisibility(View.GONE);
            PermissionsUtils.sendRequestPermissionBroadcast(this);
        }
    }

    /**
     * Scanning restarts only with the permissions granted and with no colorful or symphony device
     * connected. Stopping first ends any scan already running before a new one starts.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (XXPermissions.isGranted(this, permission) && !ELKDevice.isColorfulConnected() && !ELKDevice.isSymphonyConnected()) {
            BluetoothUtils.getInstance().stopScanLEDevice(this);
            BluetoothUtils.getInstance().scanLEDevice(this);
        }
    }

    @Override
    protected void initListener() {
        // The first three tabs check the permission before switching, while the music and mic tabs
        // switch without a check.
        mBinding.nav.setOnItemClickListener(index -> {
            if ((index == 0 || index == 1 || index == 2)) {
                checkPermission();
            }
            changeFragmentIndex(index);
        });
    }

    /**
     * Asks only if something is still denied and the user has not already denied it. That flag
     * lives in AppConstant and is set in permission's onDenied.
     */
    private void checkPermission() {
        if (XXPermissions.getDenied(this, permission).size() != 0 && !AppConstant.isFirstDenyPermission) {
            PermissionsUtils.sendRequestPermissionBroadcast(this);
        }
    }

    /**
     * 底部导航改变时切换碎片
     *
     * @param index 位置
     */
    private void changeFragmentIndex(int index) {
        // Hides every existing fragment, then shows or adds the chosen one in the same
        // transaction. An index outside 0 to 4 leaves all of them hidden but still selects that
        // tab.
        FragmentTransaction transactions = mFragmentManager.beginTransaction();
        hideFragment(transactions);
        switch (index) {
            case 0:
                if (mHomesFragment != null) {
                    transactions.show(mHomesFragment);
                } else {
                    mHomesFragment = HomesFragment.getInstance();
                    transactions.add(R.id.fl_container, mHomesFragment);
                }
                mBinding.includeToolbar.tvTitle.setText(R.string.home);
                break;
            case 1:
                if (mModeFragment != null) {
                    transactions.show(mModeFragment);
                } else {
                    mModeFragment = ModeFragment.getInstance();
                    transactions.add(R.id.fl_container, mModeFragment);
                }
                mBinding.includeToolbar.tvTitle.setText(R.string.mode);
                break;
            case 2:
                if (mDiyFragment != null) {
                    transactions.show(mDiyFragment);
                } else {
                    mDiyFragment = DiyFragment.getInstance();
                    transactions.add(R.id.fl_container, mDiyFragment);
                }
                mBinding.includeToolbar.tvTitle.setText(R.string.diy);
                break;
            case 3:
                if (mMusicsFragment != null) {
                    transactions.show(mMusicsFragment);
                } else {
                    mMusicsFragment = MusicsFragment.getInstance();
                    transactions.add(R.id.fl_container, mMusicsFragment);
                }
                mBinding.includeToolbar.tvTitle.setText(R.string.music);
                break;
            case 4:
                if (mMikeFragment != null) {
                    transactions.show(mMikeFragment);
                } else {
                    mMikeFragment = MikeFragment.getInstance();
                    transactions.add(R.id.fl_container, mMikeFragment);
                }
                mBinding.includeToolbar.tvTitle.setText(R.string.mic);
                break;
        }
        mBinding.nav.setSelectTab(index);
        // Allows the commit after state has been saved, for example when onNewIntent switches tabs
        // while the activity is stopped.
        transactions.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有碎片
     *
     * @param transactions FragmentTransaction
     */
    private void hideFragment(FragmentTransaction transactions) {
        // Fragments not yet created are null and skipped.
        if (mHomesFragment != null) {
            transactions.hide(mHomesFragment);
        }
        if (mModeFragment != null) {
            transactions.hide(mModeFragment);
        }
        if (mDiyFragment != null) {
            transactions.hide(mDiyFragment);
        }
        if (mMusicsFragment != null) {
            transactions.hide(mMusicsFragment);
        }
        if (mMikeFragment != null) {
            transactions.hide(mMikeFragment);
        }
    }

    /**
     * Skips the superclass, so nothing is written to the bundle, including the fragment manager's
     * state.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // 不保存界面状态
    }

    @Override
    protected void onDestroy() {
        // Clears queued permission and scan messages first so none runs after teardown. Then it
        // disposes the back-press stream, stops the service and unregisters the receiver.
        mMainHandler.removeCallbacksAndMessages(null);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        operateService(false);
        unregisterReceiver(localReceiver);
        super.onDestroy();
    }

    /**
     * No work is done here; the connection state is followed through deviceState.
     */
    @Override
    public void onConnectionStateChange(BleDevice bleDevice, BluetoothGlobalHost.HostDeviceState hostDeviceState) {

    }

    /**
     * Does not call super, so back never finishes the activity directly; only the stream in
     * doBusiness reacts.
     */
    @Override
    public void onBackPressed() {
        mBackClick.onNext(1);
    }

    /**
     * Only a successful connection or a disconnection changes the toolbar's Bluetooth icon. The
     * icon follows deviceIsConnected at that moment.
     */
    @Override
    protected void deviceState(BluetoothConstant.DEVICE_EXIST_STATE state) {
        super.deviceState(state);
        if (state == BluetoothConstant.DEVICE_EXIST_STATE.CONNECT_SUCCESS || state == BluetoothConstant.DEVICE_EXIST_STATE.DISCONNECTED) {
            mBinding.includeToolbar.ivLeft.setImageResource(deviceIsConnected() ? R.drawable.ic_appbar_ble_n : R.drawable.ic_appbar_ble_l);
        }
    }

    /**
     * Replaces any pending scan request with a new one delivered after 100 ms. Bluetooth on maps
     * to arg1 0 and starts a scan; off maps to 1 and stops it.
     */
    @Override
    public void onBluetoothEnabled(boolean state) {
        mMainHandler.removeMessages(Messages.BLUETOOTHLE_SCAN_REQUEST_MESSAGE);
        Message message = mMainHandler.obtainMessage();
        message.what = Messages.BLUETOOTHLE_SCAN_REQUEST_MESSAGE;
        message.arg1 = state ? 0 : 1;
        mMainHandler.sendMessageDelayed(message, 100);
    }

    /**
     * Turns the two registered broadcasts into actions on this activity.
     */
    public BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Actions.ACTION_BLUETOOTH_LE_SERVICE_REQUEST_PERMISSION_NAME)) {
                // The message is handled by mMainHandler, which calls permission().
                PermissionsUtils.sendPermissionsMessage(mMainHandler);
            } else if (action.equals(Actions.ACTION_REQUEST_ENABLE_BLUETOOTH)) {
                // This local permission name hides the field of the same name; it picks
                // BLUETOOTH_CONNECT on Android 12 and later.
                String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? Manifest.permission.BLUETOOTH_CONNECT :
                        Manifest.permission.BLUETOOTH;
                // Without the connect permission the broadcast is ignored and no enable prompt is
                // shown.
                if (ActivityCompat.checkSelfPermission(MainsActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            }
        }
    };
}
