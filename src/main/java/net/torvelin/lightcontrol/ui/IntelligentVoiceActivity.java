/*
 * Shows a list of voice settings and applies the one the user picks to the connected lights.
 * Tapping one of the first three rows opens a bottom menu of options, preselected from the stored
 * factory settings. Confirming sends the option to ELKDevice.currentDevice and
 * ELKDevice.currentSymphony, stores it through LitePalUtils, and shows its name on the row. Any
 * other row runs updateData with no menu, and row 3 resets voice on both devices. For the reset, a
 * wait dialog is closed by a main-thread handler whose pending callbacks are cleared in onDestroy.
 */
package net.torvelin.lightcontrol.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ixreno.operate.lib.bean.ELKDevice;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.IntelligentVoiceAdapter;
import net.torvelin.lightcontrol.base.BaseToolbarActivity;
import net.torvelin.lightcontrol.bean.FactorySettingLitepalBean;
import net.torvelin.lightcontrol.bean.IntelligentVoiceBean;
import net.torvelin.lightcontrol.databinding.ActivityIntelligentVoiceBinding;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.utils.LitePalUtils;

public class IntelligentVoiceActivity extends BaseToolbarActivity<ActivityIntelligentVoiceBinding> {

    private IntelligentVoiceAdapter adapter;

    private final List<IntelligentVoiceBean> intelligentVoice = new ArrayList<>();
    private FactorySettingLitepalBean factorySettingLitepalBean;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds the option picked in the open menu. It is reset to the stored value when a menu opens
     * and read when OK is pressed.
     */
    private int selectIndex = 0;

    @Override
    protected int title() {
        return R.string.string_intelligent_voice;
    }

    @Override
    protected int subToolbarLayoutId() {
        return R.layout.activity_intelligent_voice;
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        super.doBusiness(savedInstanceState);

        // Runs before initData, at the end of this method, reads the factory settings back with
        // getFactorySettingData.
        LitePalUtils.getInstance().saveFactorySettingLitePalData();

        adapter = new IntelligentVoiceAdapter();
        mSubDataBinding.rvIntelligentVoice.setLayoutManager(new LinearLayoutManager(this));
        mSubDataBinding.rvIntelligentVoice.setHasFixedSize(true);
        mSubDataBinding.rvIntelligentVoice.setAdapter(adapter);

        // Marks only the tapped row as selected and clears the flag on every other row before any
        // menu is shown.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            for (IntelligentVoiceBean bean : intelligentVoice) {
                bean.setSelect(intelligentVoice.indexOf(bean) == position);
            }

            IntelligentVoiceBean intelligentVoiceBean = adapter.getItem(position);
            if (intelligentVoiceBean != null) {
                String[] names;
                int defaultIndex;

                String title;
                // Rows 0 to 2 each map to an option array, a stored index and a title. Any other
                // position falls to default with names null, so no menu opens.
                switch (position) {
                    case 0:
                        names = CommonUtils.getArrays(R.array.item_intelligent_voice_broadcast_settings_dialog_name_array);
                        defaultIndex = factorySettingLitepalBean.getVoiceStandardSound();
                        title = getString(R.string.string_voice_announcement_settings);
                        break;
                    case 1:
                        names = CommonUtils.getArrays(R.array.item_intelligent_voice_broadcast_verbosity_dialog_name_array);
                        defaultIndex = factorySettingLitepalBean.getVoiceLevelOfDetail();
                        title = getString(R.string.string_voice_speech_detail_level);
                        break;
                    case 2:
                        names = CommonUtils.getArrays(R.array.item_intelligent_learning_mode_dialog_name_array);
                        defaultIndex = factorySettingLitepalBean.getVoiceLearningMode();
                        title = getString(R.string.string_voice_learning_mode);
                        break;
                    default:
                        names = null;
                        defaultIndex = 0;
                        title = "";
                        break;
                }

                // Without this reset, pressing OK without touching an option would apply whatever
                // index the previous menu left behind.
                selectIndex = defaultIndex;

                if (names != null) {
                    BottomMenu.show(names)
                            .setAllowInterceptTouch(false)
                            .setTitle(title)
                            .setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
                                @Override
                                public void onOneItemSelect(BottomMenu dialog, CharSequence text, int index, boolean isChecked) {
                                    selectIndex = index;
                                }
                            })
                            .setOkButton(R.string.define, (BottomMenu baseDialog, android.view.View v) -> {
                                // Hands the index picked last, or the stored one, to updateData.
                                // In DialogX, returning false lets the menu close after OK.
                                updateData(intelligentVoiceBean, position, selectIndex);
                                return false;
                            })
                            .setCancelButton(R.string.cancel)
                            .setSelection(defaultIndex);
                } else {
                    // With index -1, updateData sends a command only for position 3 (reset) and
                    // never changes the row text.
                    updateData(null, position, -1);
                }
            }

            // Redraws every row so the selection flags set above show at once, while the menu is
            // still open.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        });

        initData();
    }

    /**
     * Sends the choice for the row at position, stores it, then updates the row text. For example,
     * position 1 with index 2 sends 3 to each device, stores 2, and shows entry 2 of the verbosity
     * array.
     */
    private void updateData(IntelligentVoiceBean bean, int position, int index) {
        // Reset takes no value and stores nothing, so it uses the index-free helper.
        if (position == 3) { // 恢复出厂
            executeActionOnDevicesWithoutIndex(ELKDevice::setVoiceReset);
        } else {
            switch (position) {
                case 0: // 语音播报
                    executeActionOnDevices(ELKDevice::setVoiceAnnouncementSetting, index);
                    LitePalUtils.getInstance().updateVoiceStandardSound(index);
                    break;
                case 1: // 语音详略
                    executeActionOnDevices(ELKDevice::setVoiceSpeechDetailLevel, index);
                    LitePalUtils.getInstance().updateVoiceLevelOfDetail(index);
                    break;
                case 2: // 语音学习模式
                    executeActionOnDevices(ELKDevice::setVoiceLearningMode, index);
                    LitePalUtils.getInstance().updateVoiceLearningMode(index);
                    break;
            }
        }


        String[][] namesList = {
                CommonUtils.getArrays(R.array.item_intelligent_voice_broadcast_settings_dialog_name_array),
                CommonUtils.getArrays(R.array.item_intelligent_voice_broadcast_verbosity_dialog_name_array),
                CommonUtils.getArrays(R.array.item_intelligent_learning_mode_dialog_name_array)
        };

        // Text changes only for a real bean and an index inside that row's option array. The reset
        // call (null, -1) and a stray position leave every row untouched.
        if (bean != null && position >= 0 && position < namesList.length && index >= 0 && index < namesList[position].length) {
            bean.setSelectName(namesList[position][index]);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * ELKDevice setter references such as ELKDevice::setVoiceLearningMode fit this as (device,
     * value).
     */
    interface ELKDeviceAction {
        void execute(ELKDevice device, int value);
    }

    interface ELKDeviceActionWithoutIndex {
        void execute(ELKDevice device);
    }

    /**
     * Runs action on each device that is currently set, behind a wait dialog that cannot be
     * cancelled.
     */
    private void executeActionOnDevicesWithoutIndex(ELKDeviceActionWithoutIndex action) {
        WaitDialog.show(R.string.setting_bluetooth_recovering).setCancelable(false);
        if (ELKDevice.currentDevice != null)
            action.execute(ELKDevice.currentDevice);
        if (ELKDevice.currentSymphony != null)
            action.execute(ELKDevice.currentSymphony);
        // The dialog closes after 3000 ms on the main looper, whether or not either device
        // answered.
        handler.postDelayed(WaitDialog::dismiss, 3000);
    }

    /**
     * Menu and stored indices start at 0, and the device value is one higher. Picking option 0
     * sends 1.
     */
    private void executeActionOnDevices(ELKDeviceAction action, int index) {
        if (ELKDevice.currentDevice != null)
            action.execute(ELKDevice.currentDevice, index + 1);
        if (ELKDevice.currentSymphony != null)
            action.execute(ELKDevice.currentSymphony, index + 1);
    }

    /**
     * Builds one bean per name in the voice name array, each showing the currently stored option
     * for its row.
     */
    private void initData() {
        factorySettingLitepalBean = LitePalUtils.getInstance().getFactorySettingData();
        List<String> names = Arrays.asList(CommonUtils.getArrays(R.array.item_intelligent_voice_name_array));

        int[] choiceArrayIds = {
                R.array.item_intelligent_voice_broadcast_settings_dialog_name_array,
                R.array.item_intelligent_voice_broadcast_verbosity_dialog_name_array,
                R.array.item_intelligent_learning_mode_dialog_name_array,
        };

        int[] defaultSelectIndices;

        // With no stored settings, every row starts at -1, which leaves its option text empty.
        if (factorySettingLitepalBean == null) {
            defaultSelectIndices = new int[]{-1, -1, -1};
        } else {
            defaultSelectIndices = new int[]{
                    factorySettingLitepalBean.getVoiceStandardSound(),
                    factorySettingLitepalBean.getVoiceLevelOfDetail(),
                    factorySettingLitepalBean.getVoiceLearningMode()
            };
        }

        for (int i = 0; i < names.size(); i++) {
            String selectName = "";

            // Only the first three rows have an option array. Later rows, such as reset, always
            // get an empty option name.
            if (i < defaultSelectIndices.length && i < 3 && defaultSelectIndices[i] != -1) {
                String[] res = CommonUtils.getArrays(choiceArrayIds[i]);
                selectName = res[defaultSelectIndices[i]];
            }

            if (i == names.size() - 1) {
                intelligentVoice.add(new IntelligentVoiceBean(names.get(i), selectName, false));
            } else {
                intelligentVoice.add(new IntelligentVoiceBean(names.get(i), selectName, false));
            }
        }

        adapter.setNewData(intelligentVoice);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending WaitDialog dismiss, so it does not run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
