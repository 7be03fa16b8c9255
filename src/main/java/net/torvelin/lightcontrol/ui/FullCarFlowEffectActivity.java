/*
 * Lets the user pick the RGB color for the full-car flowing light effect, or switch on a flow mode
 * that replaces it, and sends the choice to the connected device. doBusiness seeds the three 0–255
 * seek bars, their number labels, the switch and a color swatch from the stored factory settings.
 * Each slider change rewrites its label, and handleColor then rebuilds the swatch color from all
 * three labels and saves each channel. The switch shows or hides a gray mask over the color row
 * and saves the flag at once, while only the apply button transmits anything.
 */
package net.torvelin.lightcontrol.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.kongzue.dialogx.dialogs.MessageDialog;

import net.ixreno.operate.lib.bean.ELKDevice;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseToolbarActivity;
import net.torvelin.lightcontrol.bean.FactorySettingLitepalBean;
import net.torvelin.lightcontrol.databinding.ActivityFullCarFlowEffectBinding;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.utils.LitePalUtils;

/**
 * @description: 满车流水灯颜色设置
 */
public class FullCarFlowEffectActivity extends BaseToolbarActivity<ActivityFullCarFlowEffectBinding> {
    /***RGB颜色背景*/
    private GradientDrawable showColorDrawable = null;

    @Override
    protected int subToolbarLayoutId() {
        return R.layout.activity_full_car_flow_effect;
    }

    @Override
    protected int title() {
        return R.string.string_factory_setting_set_the_color_of_the_flowing_effect;
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        super.doBusiness(savedInstanceState);

        FactorySettingLitepalBean factorySettingData = LitePalUtils.getInstance().getFactorySettingData();

        // With no stored settings the sliders start at full white (255, 255, 255) and flow mode
        // starts off.
        int red = factorySettingData == null ? 255 : factorySettingData.getColorRed(),
                green = factorySettingData == null ? 255 : factorySettingData.getColorGreen(),
                blue = factorySettingData == null ? 255 : factorySettingData.getColorBlue();
        boolean isFlow = factorySettingData != null && factorySettingData.isTransColor();

        // The mask is sized from a layout callback because the color row has no measured height
        // yet while this setup runs.
        calculationSettingLayoutParam();

        mSubDataBinding.tvRNum.setText(String.valueOf(red));
        mSubDataBinding.tvGNum.setText(String.valueOf(green));
        mSubDataBinding.tvBNum.setText(String.valueOf(blue));
        mSubDataBinding.sbRed.setProgress(red);
        mSubDataBinding.sbGreen.setProgress(green);
        mSubDataBinding.sbBlue.setProgress(blue);
        mSubDataBinding.sbTurn.setChecked(isFlow);
        // When flow mode is on, the mask covers the color row, hiding the RGB controls that
        // sendCMD ignores in that mode.
        mSubDataBinding.mask.setVisibility(isFlow ? View.VISIBLE : View.GONE);

        // Both the mask and swatch backgrounds are cast to GradientDrawable, so their layout
        // backgrounds must be shape drawables or these casts throw ClassCastException.
        GradientDrawable maskDrawable = (GradientDrawable) mSubDataBinding.mask.getBackground();
        maskDrawable.setColor(CommonUtils.grayBackgroundColor());

        // Kept in a field so handleColor can recolor this same drawable on each slider change.
        showColorDrawable = (GradientDrawable) mSubDataBinding.ivColor.getBackground();
        showColorDrawable.setColor(Color.rgb(red, green, blue));
    }

    /***
     * 计算LayoutParam
     */
    private void calculationSettingLayoutParam() {
        // The listener is never removed, so it runs on every global layout pass and keeps the mask
        // height equal to the color row's current measured height.
        mSubDataBinding.llColor.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int height = mSubDataBinding.llColor.getMeasuredHeight();

            ViewGroup.LayoutParams maskParams = mSubDataBinding.mask.getLayoutParams();
            maskParams.height = height;
            mSubDataBinding.mask.setLayoutParams(maskParams);
        });
    }

    @Override
    protected void initListener() {
        super.initListener();

        mSubDataBinding.sbRed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is written before handleColor runs because handleColor reads the color
                // back from all three labels, not from the seek bars.
                mSubDataBinding.tvRNum.setText(String.valueOf(progress));
                handleColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mSubDataBinding.sbGreen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSubDataBinding.tvGNum.setText(String.valueOf(progress));
                handleColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mSubDataBinding.sbBlue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSubDataBinding.tvBNum.setText(String.valueOf(progress));
                handleColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mSubDataBinding.tvApply.setOnClickListener(v -> sendCMD());
        // Persists the flow flag as soon as it changes; the device only learns of it when apply is
        // pressed.
        mSubDataBinding.sbTurn.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mSubDataBinding.mask.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            LitePalUtils.getInstance().updateIsFlow(isChecked);
        });
    }

    /***
     * 发送指令
     */
    private void sendCMD() {

        // Without a connected device only an error dialog is shown, and nothing is sent.
        if (ELKDevice.currentSymphony == null) {
            MessageDialog.show(R.string.diy_dialog_hint, R.string.string_factory_setting_device_is_not_connected)
                    .setOkButton(R.string.define);

        } else {

            boolean isFlow = mSubDataBinding.sbTurn.isChecked();

            // In flow mode each color channel is sent as 0 whatever the sliders show; the stored
            // RGB values are left unchanged.
            int red = isFlow ? 0 : mSubDataBinding.sbRed.getProgress();
            int green = isFlow ? 0 : mSubDataBinding.sbGreen.getProgress();
            int blue = isFlow ? 0 : mSubDataBinding.sbBlue.getProgress();

            ELKDevice.currentSymphony.setColorOfRunningWater(red, green, blue, isFlow);

            MessageDialog.show(R.string.diy_dialog_hint, R.string.string_factory_setting_has_been_sent)
                    .setOkButton(R.string.define);
        }
    }

    /***
     * 处理颜色
     */
    private void handleColor() {
        // Each label must hold a decimal integer, otherwise Integer.parseInt throws
        // NumberFormatException.
        String rString = mSubDataBinding.tvRNum.getText().toString();
        String gString = mSubDataBinding.tvGNum.getText().toString();
        String bString = mSubDataBinding.tvBNum.getText().toString();

        // Color.rgb packs the channels into one opaque ARGB int; for example 200, 100 and 50 give
        // 0xFFC86432.
        int color = Color.rgb(Integer.parseInt(rString), Integer.parseInt(gString), Integer.parseInt(bString));

        // The null check covers a slider change that arrives before doBusiness has fetched the
        // swatch drawable.
        if (showColorDrawable != null) {
            showColorDrawable.setColor(color);
        }

        // Unpacking the packed color gives back the same 0–255 values, e.g. 0xFFC86432 yields 200,
        // 100 and 50, which are then saved with one update call per channel.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        LitePalUtils.getInstance().updateColorRed(red);
        LitePalUtils.getInstance().updateColorGreen(green);
        LitePalUtils.getInstance().updateColorBlue(blue);
    }
}
