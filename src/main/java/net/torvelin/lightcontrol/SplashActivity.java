/*
 * Entry screen that decides whether the user must accept the agreement dialog before reaching the
 * main screen. A second launcher start into a task that already runs the app finishes at once. The
 * dialog appears when the agreement flag is missing or false, or when the installed version code
 * is above the one stored at agreement. Agreeing wipes all preferences, stores the flag and
 * current version code, and opens MainsActivity after a short delay. Disagreeing stores false and
 * closes the screen.
 */
package net.torvelin.lightcontrol;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import net.torvelin.lightcontrol.base.BaseActivity;
import net.torvelin.lightcontrol.databinding.ActivitySplashBinding;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.utils.SPUtils;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int layoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        // 非任务根且由启动器重复启动时直接结束
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        // Example: agreed at version code 108 and now running 109, so 109 > 108 and the dialog is
        // shown again.
        boolean hasAgreed = SPUtils.getInstance().getBoolean("first_enter");
        int oldInstallCode = SPUtils.getInstance().getInt("old_install_code");
        int currentVersionCode = CommonUtils.getAppVersionCode();
        if (hasAgreed && currentVersionCode <= oldInstallCode) {
            jumpToMain();
        } else {
            MessageDialog
                    .show(R.string.splash_dialog_title,
                            R.string.splash_dialog_blank_space,
                            R.string.splash_dialog_agree, R.string.splash_dialog_disagree)
                    .setCancelable(false)
                    .setCustomView(new OnBindView<MessageDialog>(R.layout.dialog_custom_view) {
                        @Override
                        public void onBind(MessageDialog dialog, View v) {
                            SplashActivity.this.bindView(v);
                        }
                    }).setCancelButtonClickListener((dialog, v) -> {
                        // Storing false keeps the dialog coming back on every launch until the
                        // user agrees.
                        SPUtils.getInstance().put("first_enter", false); // 只有不点击不同意按钮，第一次进来才不显示该页面
                        dialog.dismiss();
                        finish();
                        return true;
                    }).setOkButtonClickListener((dialog, v) -> {
                        // Clearing wipes every stored preference, including "neverReject" written
                        // by MainsActivity, before the new values are saved.
                        SPUtils.getInstance().clear();
                        SPUtils.getInstance().put("first_enter", true);
                        SPUtils.getInstance().put("old_install_code", currentVersionCode);
                        dialog.dismiss();
                        jumpToMain();
                        return true;
                    });
        }
    }

    private void jumpToMain() {
        // Opens the main screen 100 ms later on the main thread; onDestroy removes the pending
        // post if this screen goes away first.
        handler.postDelayed(() -> start(MainsActivity.class, null, true), 100);
    }

    /**
     * Makes the whole message text one blue clickable span that opens the privacy policy page in a
     * browser.
     */
    private void bindView(View v) {
        TextView tvMsg = v.findViewById(R.id.tv_msg);
        // 以下是对整段文字设置点击事件及颜色
        String treaty = CommonUtils.getString(R.string.splash_dialog_message);
        int textLength = treaty.length();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(treaty);
        spannableString.setSpan(new ClickableSpan() {  // 设置点击事件
            @Override
            public void onClick(@NonNull View widget) {
                CommonUtils.jumpWeb(SplashActivity.this, "http://www.lightapp.example/download/PrivacyPolicy");
            }
        }, 0, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置可点击文字的颜色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue)), 0, textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMsg.setText(spannableString);
        // 必须加，否则点击无反应
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Drops a jump to the main screen that has not run yet.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
