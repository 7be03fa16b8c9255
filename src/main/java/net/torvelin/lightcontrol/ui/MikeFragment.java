/*
 * Drives the microphone rhythm page: a grid of colorful modes, a grid of symphony modes, and a
 * sensitivity slider, each sending its value to the connected lights. Once RECORD_AUDIO is
 * granted, it records the microphone and passes each sample buffer to waveView. Recording restarts
 * when the page is shown again and stops when it is hidden or its view is destroyed. Which device
 * header shows depends on whether colorful or symphony lights are connected. When both are, two
 * toggle buttons edit the shared TwoInOneSelectedController flags and broadcast the change, and
 * btnStateChanged reapplies those flags.
 */
package net.torvelin.lightcontrol.ui;

import android.Manifest;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.kongzue.dialogx.dialogs.PopTip;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.ixreno.operate.lib.bean.ELKDevice;
import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.manager.ELKGroupNumberManager;
import net.ixreno.operate.lib.utils.BroadcastUtils;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.BleIridescenceColorfulAdapter;
import net.torvelin.lightcontrol.adapter.BleModeAdapter;
import net.torvelin.lightcontrol.base.BaseFragment;
import net.torvelin.lightcontrol.bean.BleModeBean;
import net.torvelin.lightcontrol.cost.AppConstant;
import net.torvelin.lightcontrol.cost.TwoInOneSelectedController;
import net.torvelin.lightcontrol.cost.TwoInOneSelectedDevice;
import net.torvelin.lightcontrol.databinding.FragmentMikeBinding;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.utils.PermissionUtils;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

public class MikeFragment extends BaseFragment<FragmentMikeBinding> {
    private BleModeAdapter mAdapter;
    private BleIridescenceColorfulAdapter mSensAdapter;
    private List<BleModeBean> mList;
    private List<BleModeBean> mSensList;
    /**
     * Slider value sent by sendSens. It starts at 50 to match the slider progress and the "50%"
     * label set up at start.
     */
    private int mProgress = 50;

    private IdealRecorder mIdealRecorder;
    private IdealRecorder.RecordConfig mRecordConfig;

    /**
     * Collects the two group toggle buttons, filled in initView.
     */
    private List<TextView> viewList;

    public MikeFragment() {
        viewList = new ArrayList<>();
    }


    /**
     * Uses mList, mSensList and both adapters, so initView must have created them first.
     */
    @Override
    protected void initData() {
        // Sets the central, doors and rear group flags on the shared manager. onHiddenChanged sets
        // them again each time the page is shown.
        ELKGroupNumberManager.getInstance().isCentralSelected = true;
        ELKGroupNumberManager.getInstance().isDoorsSelected = true;
        ELKGroupNumberManager.getInstance().isRearSelected = true;

        String[] modeList = CommonUtils.getArrays(R.array.item_mike_list);
        int[] resList = CommonUtils.getDrawables(R.array.item_mike_res_list);

        mBinding.sbVolume.setProgress(mProgress);

        for (int i = 0; i < modeList.length; i++) {
            if (i == 0) {
                // Only item 0 starts selected. Its command is taken from AppConstant.mikeNums at
                // the same index, so that array needs at least as many entries as modeList.
                mList.add(new BleModeBean(true, modeList[i], AppConstant.mikeNums[i], resList[i]));
            } else {
                mList.add(new BleModeBean(false, modeList[i], AppConstant.mikeNums[i], resList[i]));
            }
        }

        mAdapter.setNewData(mList);


        String[] sens = CommonUtils.getArrays(R.array.item_iridescence_sens_list);
        int[] resSensList = CommonUtils.getDrawables(R.array.item_colorful_symphony_sens_res_list);

        for (int i = 0; i < sens.length; i++) {
            if (i == 0) {
                // Symphony modes take their commands from AppConstant.irNums by index, with item 0
                // preselected.
                mSensList.add(new BleModeBean(true, sens[i], AppConstant.irNums[i], resSensList[i]));
            } else {
                mSensList.add(new BleModeBean(false, sens[i], AppConstant.irNums[i], resSensList[i]));
            }
        }

        mSensAdapter.setNewData(mSensList);
    }

    /**
     * Sends the slider value to the symphony device when ELKDevice.isCollectionDevice is set, and
     * to currentDevice otherwise. Nothing is sent if the chosen device is null.
     */
    private void sendSens() {
        if (ELKDevice.isCollectionDevice) {
            if (ELKDevice.currentSymphony != null) {
                ELKDevice.currentSymphony.setSens(mProgress);
            }
        } else {
            if (ELKDevice.currentDevice != null) {
                ELKDevice.currentDevice.setSens(mProgress);
            }
        }
    }

    /**
     * 彩光模式
     */
    private void sendColorfulMode(int mode) {
        if (ELKDevice.currentDevice != null) {
            ELKDevice.currentDevice.setMicRhythmMode(mode);
        }
    }

    /**
     * 异样绽放模式
     */
    private void sendSymphonyMode(int mode) {
        if (ELKDevice.currentSymphony != null) {
            ELKDevice.currentSymphony.setSymphonyMicRhythmMode(mode);
        }
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Selects only the tapped mode and sends its command to currentDevice. The other modes
            // are deselected without sending anything.
            for (int i = 0; i < mList.size(); i++) {
                BleModeBean bleModeBean = mList.get(i);
                if (i == position) {
                    bleModeBean.setSelect(true);
                    sendColorfulMode(bleModeBean.getCommand());
                } else {
                    bleModeBean.setSelect(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        });

        mBinding.sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mProgress = progress;
                // Updates only the label while dragging. For example, progress 75 shows "75%".
                mBinding.tvSensitivity.setText(String.format(Locale.CHINA, "%d%%", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The device receives the sensitivity once, when the finger is lifted, not on
                // every step of the drag.
                sendSens();
            }
        });

        // The beans are observable, so the grid shows the new selection without a notify.
        mSensAdapter.setOnItemClickListener((adapter, view, position) -> {

            for (int i = 0; i < mSensList.size(); i++) {
                BleModeBean bleModeBean = mSensList.get(i);
                if (i == position) {
                    bleModeBean.setSelect(true);
                    sendSymphonyMode(bleModeBean.getCommand());
                } else {
                    bleModeBean.setSelect(false);
                }
            }
        });

        mBinding.tvGroupColorful.setOnClickListener(v -> {
            // Flips the shared flag from the button's current selected state, refreshes this page,
            // then broadcasts so listeners can resync.
            boolean flag = mBinding.tvGroupColorful.isSelected();
            TwoInOneSelectedController.getInstance().colorfulSelected = !flag;
            updateButtonState();
            BroadcastUtils.sendBtnStateBroadcast(getContext());
        });

        mBinding.tvGroupSymphony.setOnClickListener(v -> {
            boolean flag = mBinding.tvGroupSymphony.isSelected();
            TwoInOneSelectedController.getInstance().symphonySelected = !flag;
            updateButtonState();
            BroadcastUtils.sendBtnStateBroadcast(getContext());
        });
    }

    @Override
    protected void initView() {
        // Sizes the wave area to the height that CommonUtils.getMicImageHeight returns.
        int micImageHeight = CommonUtils.getMicImageHeight();
        ViewGroup.LayoutParams params = mBinding.rlWaveView.getLayoutParams();
        params.height = micImageHeight;
        mBinding.rlWaveView.setLayoutParams(params);

        mList = new ArrayList<>();
        mSensList = new ArrayList<>();

        viewList.add(mBinding.tvGroupColorful);
        viewList.add(mBinding.tvGroupSymphony);

        mAdapter = new BleModeAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Both mode grids lay out four items per row.
        mBinding.rvColorful.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mBinding.rvColorful.setAdapter(mAdapter);

        mSensAdapter = new BleIridescenceColorfulAdapter();
        mSensAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mBinding.rvSymphony.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mBinding.rvSymphony.setAdapter(mSensAdapter);

        mBinding.tvSensitivity.setText("50%");
        mBinding.tvFullColor.setSelected(true);
        mBinding.tvSymphony.setSelected(true);

        // Sets header visibility and toggle states from the current connection state before
        // recording begins.
        updateButtonState();

        initRecord();
    }

    private void initRecord() {
        mIdealRecorder = IdealRecorder.getInstance();
        // Microphone source at 22050 Hz, mono, 16-bit PCM. These are the samples handed to
        // onRecordData.
        mRecordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        checkPermission();
    }

    private final StatusListener statusListener = new StatusListener() {
        @Override
        public void onStartRecording() {
        }

        @Override
        public void onStopRecording() {
        }

        @Override
        public void onRecordData(short[] data, int length) {
            // Each recorded buffer redraws waveView. The other callbacks do nothing.
            mBinding.waveView.updateData(data);
        }

        @Override
        public void onVoiceVolume(int volume) {
        }

        @Override
        public void onRecordError(int code, String errorMsg) {

        }

        @Override
        public void onFileSaveFailed(String error) {

        }

        @Override
        public void onFileSaveSuccess(String fileUri) {

        }
    };

    private void checkPermission() {
        ArrayList<PermissionUtils.Permission> permissionList = new ArrayList<>();
        PermissionUtils.Permission audioPermission = new PermissionUtils.Permission(new String[]{Manifest.permission.RECORD_AUDIO},
                getString(R.string.record_title_permission), getString(R.string.record_desc_permission));

        permissionList.add(audioPermission);

        PermissionUtils.INSTANCE.requestPermission(getContext(), permissionList, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                // Recording starts only when every requested permission is granted. A denial shows
                // a tip, and nothing is recorded.
                if (allGranted) {
                    record();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                PopTip.show(R.string.mike_no_permission_yet);
            }
        });
    }

    private void record() {
        mIdealRecorder.setRecordConfig(mRecordConfig)
                .setMaxRecordTime(Integer.MAX_VALUE)
                .setVolumeInterval(200);

        mIdealRecorder.setStatusListener(statusListener);
        mIdealRecorder.start();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_mike;
    }

    public static MikeFragment getInstance() {
        return new MikeFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the page again restarts recording and sets the three group flags back to
            // true. Hiding it stops recording.
            mIdealRecorder.start();
            ELKGroupNumberManager.getInstance().isCentralSelected = true;
            ELKGroupNumberManager.getInstance().isDoorsSelected = true;
            ELKGroupNumberManager.getInstance().isRearSelected = true;
        } else {
            mIdealRecorder.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page removed while visible was never hidden: the recording ends here, and the
        // recorder lets go of this page's listener.
        mIdealRecorder.stop();
        mIdealRecorder.setStatusListener(null);
    }

    @Override
    protected void deviceState(BluetoothConstant.DEVICE_EXIST_STATE state) {
        super.deviceState(state);
        // Only a new connection or a disconnect changes which devices are present, so only those
        // states refresh the buttons.
        if (state == BluetoothConstant.DEVICE_EXIST_STATE.CONNECT_SUCCESS || state == BluetoothConstant.DEVICE_EXIST_STATE.DISCONNECTED) {
            updateButtonState();
        }
    }

    private void updateButtonState() {
        // Must run first: updateSelected and updatePageShowDetails both read the visibilities it
        // sets.
        showPageState();
        updateSelected();
        updatePageShowDetails();
        synchronizeTwoInOneButtonSelectedState();
        // Each toggle is enabled only while the other kind is selected, so the last selected kind
        // cannot be turned off. With both on, both are enabled. After turning colorful off, the
        // symphony toggle is disabled and symphony stays selected.
        mBinding.tvGroupColorful.setEnabled(TwoInOneSelectedController.getInstance().symphonySelected);
        mBinding.tvGroupSymphony.setEnabled(TwoInOneSelectedController.getInstance().colorfulSelected);
    }

    private void synchronizeTwoInOneButtonSelectedState() {
        mBinding.tvGroupColorful.setSelected(TwoInOneSelectedController.getInstance().colorfulSelected);
        mBinding.tvGroupSymphony.setSelected(TwoInOneSelectedController.getInstance().symphonySelected);
    }

    private void updatePageShowDetails() {
        // Only colorful connected shows the colorful grid, and only symphony connected shows the
        // symphony grid. Both connected follows the toggle flags. With neither connected, the
        // colorful grid shows.
        if (mBinding.tvFullColor.getVisibility() == View.VISIBLE) {
            showColorfulView(true);
            showSymphonyView(false);
        } else if (mBinding.tvSymphony.getVisibility() == View.VISIBLE) {
            showColorfulView(false);
            showSymphonyView(true);
        } else if (mBinding.llGroup.getVisibility() == View.VISIBLE) {
            showColorfulView(TwoInOneSelectedController.getInstance().colorfulSelected);
            showSymphonyView(TwoInOneSelectedController.getInstance().symphonySelected);
        } else {
            showColorfulView(true);
            showSymphonyView(false);
        }
    }

    private void updateSelected() {

        // Records which kinds are in use in TwoInOneSelectedDevice, using the same cases as
        // updatePageShowDetails. With no device connected, both flags are set to true.
        if (mBinding.tvFullColor.getVisibility() == View.VISIBLE) {
            TwoInOneSelectedDevice.getInstance().colorfulSelected = true;
            TwoInOneSelectedDevice.getInstance().symphonySelected = false;
        } else if (mBinding.tvSymphony.getVisibility() == View.VISIBLE) {
            TwoInOneSelectedDevice.getInstance().colorfulSelected = false;
            TwoInOneSelectedDevice.getInstance().symphonySelected = true;
        } else if (mBinding.llGroup.getVisibility() == View.VISIBLE) {
            TwoInOneSelectedDevice.getInstance().colorfulSelected = TwoInOneSelectedController.getInstance().colorfulSelected;
            TwoInOneSelectedDevice.getInstance().symphonySelected = TwoInOneSelectedController.getInstance().symphonySelected;
        } else {
            TwoInOneSelectedDevice.getInstance().colorfulSelected = true;
            TwoInOneSelectedDevice.getInstance().symphonySelected = true;
        }
    }

    private void showPageState() {
        // Exactly one of the three headers is visible when at least one kind is connected:
        // tvFullColor for colorful only, tvSymphony for symphony only, llGroup for both. With none
        // connected, all three are gone.
        boolean fullColorHidden = !ELKDevice.isColorfulConnected() || ELKDevice.isSymphonyConnected();
        boolean symphonyHidden = !ELKDevice.isSymphonyConnected() || ELKDevice.isColorfulConnected();
        boolean groupHidden = !ELKDevice.isColorfulConnected() || !ELKDevice.isSymphonyConnected();

        mBinding.tvFullColor.setVisibility(fullColorHidden ? View.GONE : View.VISIBLE);
        mBinding.tvSymphony.setVisibility(symphonyHidden ? View.GONE : View.VISIBLE);
        mBinding.llGroup.setVisibility(groupHidden ? View.GONE : View.VISIBLE);
    }

    private void showColorfulView(boolean show) {
        // INVISIBLE keeps the label and grid in the layout, so hiding one section does not move
        // the other.
        mBinding.tvColorfulLabel.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        mBinding.rvColorful.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private void showSymphonyView(boolean show) {
        mBinding.tvSymphonyLabel.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        mBinding.rvSymphony.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void btnStateChanged() {

        //处理按钮是否选中
        synchronizeTwoInOneButtonSelectedState();

        //处理页面显示细节
        showColorfulView(TwoInOneSelectedController.getInstance().colorfulSelected);
        showSymphonyView(TwoInOneSelectedController.getInstance().symphonySelected);

        //处理按钮是否有效
        mBinding.tvGroupColorful.setEnabled(TwoInOneSelectedController.getInstance().symphonySelected);
        mBinding.tvGroupSymphony.setEnabled(TwoInOneSelectedController.getInstance().colorfulSelected);
    }
}
