/*
 * The about screen shows the version text and a privacy policy link, and it sends maintenance
 * commands to the current devices held in ELKDevice's static fields. A long press on the image
 * sends repair commands, the Bluetooth row sends a factory restore behind a three-second wait
 * dialog, and the factory row opens FactorySettingActivity. Delayed work runs either on a
 * main-looper Handler or on a Timer thread, and onDestroy drops both so nothing fires after the
 * screen is gone.
 */
package net.torvelin.lightcontrol.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.Timer;
import java.util.TimerTask;

import net.ixreno.operate.lib.bean.ELKDevice;
import net.torvelin.lightcontrol.BuildConfig;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseToolbarActivity;
import net.torvelin.lightcontrol.databinding.IncludeAboutBinding;

public class AboutActivity extends BaseToolbarActivity<IncludeAboutBinding> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Timer timer = new Timer();
    /**
     * Counts switchHost runs; it is written on the Timer thread and reset to 0 each time the
     * switchHost task is scheduled.
     */
    private int executeNum = 0;

    @Override
    protected int title() {
        return R.string.setting_about;
    }

    @Override
    protected int subToolbarLayoutId() {
        return R.layout.include_about;
    }


    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        super.doBusiness(savedInstanceState);
        mSubDataBinding.tvVersion.setText(String.format("V%s-%s", BuildConfig.VERSION_NAME, BuildConfig.VERSION_DATE));
        mSubDataBinding.tvPrivacyPolicy.setText(R.string.string_privacy_policy);

        // 长按图片发送修复指令
        mSubDataBinding.ivImg.setOnLongClickListener(v -> {
            sendCMD();
            // Returning false leaves the long press unconsumed.
            return false;
        });

        mSubDataBinding.rlBluetoothTurnOn.setOnClickListener(v -> {
            restoreFactory();
            WaitDialog.show(R.string.setting_bluetooth_recovering).setCancelable(false);
            // The dialog closes after 3000 ms whatever the devices do, because no reply is
            // awaited.
            handler.postDelayed(WaitDialog::dismiss, 3000);
        });

        mSubDataBinding.rlFactorySetting.setOnClickListener(this::onClick);

        mSubDataBinding.tvPrivacyPolicy.setOnClickListener(v -> jumpWeb());
    }

    private void jumpWeb() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("http://www.vendor.example/download/app/PrivacyPolicy");
        intent.setData(content_url);
        startActivity(intent);
    }

    private void sendCMD() {
        boolean isColorfulDeviceCMD = false;
        if (ELKDevice.currentDevice != null) {
            isColorfulDeviceCMD = true;
            // The three repair commands are spaced at 0, 50 and 100 ms on the main thread rather
            // than sent together.
            ELKDevice.currentDevice.repairSetSpeed();
            handler.postDelayed(() -> ELKDevice.currentDevice.repairSetBrightness(), 50);
            handler.postDelayed(() -> ELKDevice.currentDevice.repairSetMicOn(), 100);
        }
        boolean isSymphonyDeviceCMD = false;
        if (ELKDevice.currentSymphony != null && !ELKDevice.currentSymphony.isSupportSymphonyScene()) {
            isSymphonyDeviceCMD = true;
            executeNum = 0;
            // Runs switchHost at once and then every 100 ms. The check comes before the increment,
            // so it fires five times: executeNum values 0 to 3 pass, and the run at 4 cancels the
            // task after its call.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ELKDevice.currentSymphony.switchHost();
                    if (executeNum >= 4) {
                        this.cancel();
                    }
                    executeNum += 1;
                }
            }, 0, 100);
        }
        // The hint matches which kinds of device got commands; when neither branch ran, no dialog
        // is shown.
        if (isColorfulDeviceCMD && !isSymphonyDeviceCMD) {
            MessageDialog.show(R.string.diy_dialog_hint, R.string.setting_about_dialog_hint, R.string.define);
        } else if (!isColorfulDeviceCMD && isSymphonyDeviceCMD) {
            MessageDialog.show(R.string.diy_dialog_hint, R.string.setting_about_dialog_ir_hint, R.string.define);
        } else if (isColorfulDeviceCMD && isSymphonyDeviceCMD) {
            MessageDialog.show(R.string.diy_dialog_hint, R.string.setting_about_dialog_ir_and_colorful_hint, R.string.define);
        }
    }

    private void restoreFactory() {
        // Each device is reset only if it is present, and one tap can reset both.
        if (ELKDevice.currentDevice != null) {
            ELKDevice.currentDevice.restoreFactory();
        }
        if (ELKDevice.currentSymphony != null) {
            ELKDevice.currentSymphony.restoreFactory();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending Runnable, including the wait-dialog dismiss and any
        // queued repair commands.
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            // Cancelling the Timer ends its background thread and any switchHost task still
            // scheduled.
            timer.cancel();
            timer = null;
        }
    }

    private void onClick(View v) {
        start(FactorySettingActivity.class);
    }


}
