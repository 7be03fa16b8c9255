/*
 * Edits the RGB color of the reflow effect on the symphony device. Start-up loads the stored color
 * and toggle from the factory settings record, defaulting to white (255, 255, 255) with the toggle
 * off when no record exists. These values are mirrored into seek bars, number labels, the preview
 * swatch and a gray mask. Each slider move updates its label, recolors the preview and stores all
 * three channels; the toggle shows or hides the mask and is stored at once. Apply sends the
 * current values to the connected symphony device, or sends zeros with the flag set when the
 * toggle is on.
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
import net.torvelin.lightcontrol.databinding.ActivityFullCarBackFlowEffectBinding;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.utils.LitePalUtils;

public class FullCarBackFlowEffectActivity extends BaseToolbarActivity<ActivityFullCarBackFlowEffectBinding> {

    /**
     * Preview swatch background; it stays null until doBusiness runs, and handleColor checks for
     * that before use.
     */
    private GradientDrawable showColorDrawable = null;

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        super.doBusiness(savedInstanceState);
        FactorySettingLitepalBean factorySettingLitepalBean = LitePalUtils.getInstance().getFactorySettingData();

        int colorReflowRed = 255;
        int colorReflowGreen = 255;
        int colorReflowBlue = 255;

        boolean transReflowColor = false;
        if (factorySettingLitepalBean != null) {
            colorReflowRed = factorySettingLitepalBean.getColorReflowRed();
            colorReflowGreen = factorySettingLitepalBean.getColorReflowGreen();
            colorReflowBlue = factorySettingLitepalBean.getColorReflowBlue();
            transReflowColor = factorySettingLitepalBean.isTransReflowColor();
        }

        // The mask height must follow the color row's measured height, which is known only after
        // layout.
        calculationSettingLayoutParam();

        mSubDataBinding.tvRNum.setText(String.valueOf(colorReflowRed));
        mSubDataBinding.tvGNum.setText(String.valueOf(colorReflowGreen));
        mSubDataBinding.tvBNum.setText(String.valueOf(colorReflowBlue));

        mSubDataBinding.sbRed.setProgress(colorReflowRed);
        mSubDataBinding.sbGreen.setProgress(colorReflowGreen);
        mSubDataBinding.sbBlue.setProgress(colorReflowBlue);

        mSubDataBinding.sbTurn.setChecked(transReflowColor);
        // The mask covers the color controls while the toggle is on.
        mSubDataBinding.mask.setVisibility(transReflowColor ? View.VISIBLE : View.GONE);

        // Requires the mask and preview backgrounds in the layout to be GradientDrawable shapes;
        // any other drawable type throws ClassCastException here.
        GradientDrawable grayDrawable = (GradientDrawable) mSubDataBinding.mask.getBackground();
        grayDrawable.setColor(CommonUtils.grayBackgroundColor());

        showColorDrawable = (GradientDrawable) mSubDataBinding.ivColor.getBackground();
        showColorDrawable.setColor(Color.rgb(colorReflowRed, colorReflowGreen, colorReflowBlue));
    }

    private void calculationSettingLayoutParam() {
        // The listener is never removed, so every layout pass copies the row height to the mask
        // again and keeps the two aligned after size changes.
        mSubDataBinding.llColor.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int height = mSubDataBinding.llColor.getMeasuredHeight();
            ViewGroup.LayoutParams params = mSubDataBinding.mask.getLayoutParams();
            params.height = height;
            mSubDataBinding.mask.setLayoutParams(params);
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        mSubDataBinding.sbRed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is written before handleColor runs because handleColor reads all three
                // channels back from the labels, not from the seek bars.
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

        mSubDataBinding.sbTurn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mSubDataBinding.mask.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // Stored immediately; nothing goes to the device until Apply is pressed.
            LitePalUtils.getInstance().updateIsBackFlow(isChecked);
        });
    }

    /**
     * With the toggle on, the slider values are ignored and 0, 0, 0 is sent with the flag true;
     * with it off, the slider values are sent with the flag false. For example, sliders at 200,
     * 100, 50 with the toggle off send 200, 100, 50, false.
     */
    private void sendCMD() {
        if (ELKDevice.currentSymphony != null) {
            boolean isOpen = mSubDataBinding.sbTurn.isChecked();

            int r = isOpen ? 0 : mSubDataBinding.sbRed.getProgress();
            int g = isOpen ? 0 : mSubDataBinding.sbGreen.getProgress();
            int b = isOpen ? 0 : mSubDataBinding.sbBlue.getProgress();
            ELKDevice.currentSymphony.setColorOfRunningReflowWater(r, g, b, isOpen);

            MessageDialog.show(R.string.diy_dialog_hint, R.string.string_factory_setting_has_been_sent).setOkButton(R.string.define);
        } else {
            MessageDialog.show(R.string.diy_dialog_hint, R.string.string_factory_setting_device_is_not_connected).setOkButton(R.string.define);
        }
    }

    /**
     * Builds the preview color from the label texts and stores each channel; every slider change
     * writes all three. For label values 0 to 255 the round trip through Color.rgb and
     * Color.red/green/blue returns them unchanged: 200, 100, 50 packs to 0xFFC86432 and unpacks to
     * 200, 100, 50.
     */
    private void handleColor() {
        // parseInt relies on each label holding a plain integer, which is what doBusiness and the
        // slider listeners write into it via String.valueOf.
        int r = Integer.parseInt(mSubDataBinding.tvRNum.getText().toString());
        int g = Integer.parseInt(mSubDataBinding.tvGNum.getText().toString());
        int b = Integer.parseInt(mSubDataBinding.tvBNum.getText().toString());

        int color = Color.rgb(r, g, b);
        if (showColorDrawable != null) {
            showColorDrawable.setColor(color);
        }

        int rColor = Color.red(color);
        int gColor = Color.green(color);
        int bColor = Color.blue(color);

        LitePalUtils.getInstance().updateColorReflowRed(rColor);
        LitePalUtils.getInstance().updateColorReflowGreen(gColor);
        LitePalUtils.getInstance().updateColorReflowBlue(bColor);
    }

    @Override
    protected int subToolbarLayoutId() {
        return R.layout.activity_full_car_back_flow_effect;
    }

    @Override
    protected int title() {
        return R.string.string_factory_setting_set_the_color_of_the_reflow_effect;
    }
}
