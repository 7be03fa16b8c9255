/*
 * Partition settings screen with a speed slider and seven light-zone rows. Each row opens one
 * shared wheel picker, and the chosen value is written into that row's text. The slider only
 * updates its percentage label.
 */
package net.torvelin.lightcontrol.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseToolbarActivity;
import net.torvelin.lightcontrol.databinding.IncludePartitionSettingBinding;
import net.torvelin.lightcontrol.dialog.WheelViewDialog;
import net.torvelin.lightcontrol.utils.CommonUtils;

public class PartitionSettingsActivity extends BaseToolbarActivity<IncludePartitionSettingBinding> implements View.OnClickListener {

    private BasePopupView mPopupView;
    private WheelViewDialog mDialog;

    @Override
    protected void initListener() {
        super.initListener();
        mSubDataBinding.sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows the raw progress as a percentage, so 45 becomes "45%"; the doubled percent
                // sign prints a literal one.
                mSubDataBinding.tvSeekNum.setText(String.format(Locale.CHINA, "%d%%", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // All seven rows share onClick, which tells them apart by view id.
        mSubDataBinding.rlCentralControl.setOnClickListener(this);
        mSubDataBinding.rlContour.setOnClickListener(this);
        mSubDataBinding.rlFootPedal.setOnClickListener(this);
        mSubDataBinding.rlBroomLight.setOnClickListener(this);
        mSubDataBinding.rlDoorLights.setOnClickListener(this);
        mSubDataBinding.rlHeaderLight.setOnClickListener(this);
        mSubDataBinding.rlChassisLights.setOnClickListener(this);
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        super.doBusiness(savedInstanceState);

    }

    @Override
    protected int subToolbarLayoutId() {
        return R.layout.include_partition_setting;
    }

    @Override
    protected int title() {
        return R.string.setting_partition_settings;
    }

    @Override
    public void onClick(View v) {
        // The dialog and popup are built on the first click only and reused for every row
        // afterwards.
        if (mPopupView == null) {
            List<String> elements = Arrays.asList(CommonUtils.getArrays(R.array.item_partition_setting_list));
            mDialog = new WheelViewDialog(this).setWheelData(elements);
            mPopupView = new XPopup.Builder(this).asCustom(mDialog);
        }
        mPopupView.show();
        // The listener is replaced on each click so it captures the row just tapped, and the
        // picked value goes into that row's text only. An id not in the chain leaves every text
        // unchanged.
        mDialog.setOnWheelViewListener((position, value) -> {
            int id = v.getId();
            if (id == R.id.rl_central_control) {
                mSubDataBinding.tvCentralControl.setText(value);
            } else if (id == R.id.rl_contour) {
                mSubDataBinding.tvContour.setText(value);
            } else if (id == R.id.rl_foot_pedal) {
                mSubDataBinding.tvFootPedal.setText(value);
            } else if (id == R.id.rl_broom_light) {
                mSubDataBinding.tvBroomLight.setText(value);
            } else if (id == R.id.rl_door_lights) {
                mSubDataBinding.tvDoorLights.setText(value);
            } else if (id == R.id.rl_header_light) {
                mSubDataBinding.tvHeaderLight.setText(value);
            } else if (id == R.id.rl_chassis_lights) {
                mSubDataBinding.tvChassisLights.setText(value);
            }
        });
    }
}
