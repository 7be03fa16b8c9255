/*
 * Drives a lighting-control screen with two grids. The top grid sends a fixed mode to the main
 * device and a matching mode to the symphony device, and the bottom grid sends symphony scenes or
 * modes. initView builds the lists and adapters, initData fills them and loads five user slots
 * from SPUtils, and initListener wires taps and sliders. Slot contents are chosen in a wheel
 * dialog whose names resolve to command values through the static S_MAPS. updateSMAPS fills
 * S_MAPS, and it runs again whenever a device connects or disconnects.
 */
package net.torvelin.lightcontrol.ui;

import static net.ixreno.operate.lib.cost.BluetoothConstant.ELKSymphonyScene.*;
import static net.torvelin.lightcontrol.cost.AppConstant.iridescenceNums;
import static net.torvelin.lightcontrol.cost.AppConstant.sCarDoorCommands;
import static net.torvelin.lightcontrol.cost.AppConstant.sCentralCommands;
import static net.torvelin.lightcontrol.utils.CommonUtils.dip2px;
import static net.torvelin.lightcontrol.utils.CommonUtils.getArrays;
import static net.torvelin.lightcontrol.utils.CommonUtils.getDrawables;
import static net.torvelin.lightcontrol.utils.CommonUtils.getIntArrays;
import static net.torvelin.lightcontrol.utils.CommonUtils.getModeCommand;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.ixreno.operate.lib.bean.ELKDevice;
import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.cost.BluetoothConstant.ELKSymphonyScene;
import net.ixreno.operate.lib.manager.ELKGroupNumberManager;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.BleIridescenceModeAdapter;
import net.torvelin.lightcontrol.adapter.BleModeAdapter;
import net.torvelin.lightcontrol.base.BaseFragment;
import net.torvelin.lightcontrol.bean.BleModeBean;
import net.torvelin.lightcontrol.bean.IridescenceBean;
import net.torvelin.lightcontrol.bean.ModeBean;
import net.torvelin.lightcontrol.databinding.FragmentModeBinding;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.utils.SPUtils;
import net.torvelin.lightcontrol.view.GridSpacingItemDecoration;

public class ModeFragment extends BaseFragment<FragmentModeBinding> {

    /**
     * Runs on the main looper, so delayed sends and dialog opening happen on the UI thread.
     * onDestroy drops any posts still pending.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private BleModeAdapter mAdapter;
    private BleIridescenceModeAdapter mModeAdapter;

    /**
     * Top-grid rows. A row's position is also the key into sCommandMap and the index into
     * symphonyCMDs in setMode.
     */
    private List<BleModeBean> mLists;
    /**
     * Bottom-grid entries: one per built-in iridescence name, then five user slots. An entry with
     * resId -1 is an empty slot.
     */
    private List<IridescenceBean> mModeList;

    /**
     * Wheel item last previewed in the open dialog. The OK button reads it, and an empty value
     * means nothing is applied.
     */
    private String mTempSelectName;
    /**
     * Maps a top-grid position to its pair of main and car-door command values. Filled once by the
     * static block below.
     */
    private static final Map<Integer, int[]> sCommandMap = new HashMap<>();
    /**
     * Static, so it is shared by every instance. Display name maps to command value, and a later
     * put under the same name replaces the earlier value.
     */
    private static final Map<String, Integer> S_MAPS = new HashMap<>();


    /**
     * Sixteen scenes for devices that report isSupportSymphonyScene. The wheel listener uses the
     * same count of 16 as its scene cutoff.
     */
    private final ELKSymphonyScene[] normalSymphonyScene = {
            sunrise,
            sunset,
            birthday,
            candlelight,
            fireworks,
            datiny,
            starry_sky,
            romantic,
            disco,
            rainbow,
            dazzle,
            gentle,
            wedding,
            fire,
            valentineday,
            warnning
    };

    /**
     * Twenty-two scenes for devices that report isSupportSymphonySceneQ. This count matches the
     * wheel listener's cutoff of 22.
     */
    private final ELKSymphonyScene[] symphonySceneQ = {
            candlelight,
            fireworks,
            starry_sky,
            romantic,
            disco,
            chrismas,
            flowing,
            ocean,
            forest,
            reading,
            dazzle,
            gentle,
            wedding,
            snow,
            fire,
            lightning,
            warnning,
            timeMachine,
            timeMachine2,
            meteor,
            meteor2,
            fireworksShow
    };

    /**
     * Twenty-one command values, paired by index with the names in
     * item_mode_car_door_symphony_other_cmd_array. They are used only when both lengths are equal.
     */
    private final int[] otherSymphonyCMDs = {
            0xD5,
            0xD6,
            0xD7,
            0xD8,
            0xD9,
            0xDA,
            0xDB,
            0xDC,
            0xDD,
            0xDE,
            0xDF,
            0xE0,
            0xE1,
            0xE2,
            0xE3,
            0xE4,
            0xE5,
            0xE6,
            0xE7,
            0xE8,
            0xE9,
    };

    private final int[] symphonyCMDs = getIntArrays(R.array.item_mode_car_door_symphony_cmd_array);

    static {
        // Pairs the two command arrays by index. sCarDoorCommands must be at least as long as
        // sCentralCommands.
        for (int i = 0; i < sCentralCommands.length; i++) {
            sCommandMap.put(i, new int[]{sCentralCommands[i], sCarDoorCommands[i]});
        }
    }

    public static ModeFragment getInstance() {
        return new ModeFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_mode;
    }

    @Override
    protected void initData() {
        // Selects all three light groups before any command is sent. onHiddenChanged selects them
        // again each time the fragment is shown.
        ELKGroupNumberManager.getInstance().isCentralSelected = true;
        ELKGroupNumberManager.getInstance().isRearSelected = true;
        ELKGroupNumberManager.getInstance().isDoorsSelected = true;

        initDialogData();

        String[] modeArray = getArrays(R.array.item_mode_list);
        int[] modeResArray = getDrawables(R.array.item_mode_res_list);
        int[] centralColors = getDrawables(R.array.item_mode_central_app_color_ids);
        int[] carColors = getDrawables(R.array.item_mode_car_door_app_color_ids);
        // Only the first row starts selected, and the car preview is tinted with that row's
        // colours. The resource arrays must be at least as long as modeArray.
        for (int i = 0; i < modeArray.length; i++) {
            if (i == 0) {
                mLists.add(new BleModeBean(true, modeArray[0], modeResArray[0], centralColors[0], carColors[0]));
                changeCarColor(centralColors[0], carColors[0]);
            } else
                mLists.add(new BleModeBean(false, modeArray[i], modeResArray[i], centralColors[i], carColors[i]));
        }
        mAdapter.setNewData(mLists);

        String[] names = getArrays(R.array.item_iridescence_list);
        int[] iconIds = getDrawables(R.array.item_iridescence_res_list);
        for (int i = 0; i < names.length; i++) {
            mModeList.add(new IridescenceBean(false, names[i], iconIds[i], iridescenceNums[i]));
        }
        //保存的模式
        List<ModeBean> list = SPUtils.getInstance().getDataList("iridescence_mode_list", ModeBean.class);
        // 5个自定义
        int count = 0;
        // Builds exactly five user slots, labelled with the shared label text followed by 1 to 5.
        do {
            count++;
            String favouriteLabel = CommonUtils.getString(R.string.ir_collection);
            IridescenceBean bean = new IridescenceBean(false, favouriteLabel + count);
            if (list.size() != 0) {
                ModeBean modeBean = list.get(count - 1);
                // A saved built-in scene keeps its command but shows the generic icon, because
                // scene values are not looked up in iridescenceNums.
                if (modeBean.isBuiltInScene()) {
                    bean.setBuiltInScene(true);
                    bean.setCommand(modeBean.getCommand());
                    bean.setResId(R.drawable.ic_mode_item_fucuiliudan_normal);
                } else {
                    bean.setBuiltInScene(false);
                    int command = modeBean.getCommand();
                    if (command != -1) {
                        // A saved mode value gets its own icon when it appears in iridescenceNums
                        // and the generic icon otherwise. A saved -1 restores an empty slot.
                        int index = indexOfCmd(command);
                        if (index != -1) {
                            bean.setResId(iconIds[index]);
                        } else {
                            bean.setResId(R.drawable.ic_mode_item_fucuiliudan_normal);
                        }
                        bean.setCommand(command);
                    } else {
                        bean.setResId(-1);
                        bean.setCommand(-1);
                    }
                }
            } else {
                bean.setResId(-1);
                bean.setCommand(-1);
            }
            mModeList.add(bean);
        } while (count < 5);

        mModeAdapter.setNewData(mModeList);
    }

    /**
     * Returns null when no symphony device is connected or it supports neither scene set. The
     * normal set wins over the Q set when both are reported.
     */
    private ELKSymphonyScene[] getSymphonySceneArray() {
        if (ELKDevice.currentSymphony == null) return null;
        if (ELKDevice.currentSymphony.isSupportSymphonyScene()) {
            return normalSymphonyScene;
        } else if (ELKDevice.currentSymphony.isSupportSymphonySceneQ()) {
            return symphonySceneQ;
        }
        return null;
    }

    /**
     * Must pick the same branch as getSymphonySceneArray, because updateSMAPS pairs the two arrays
     * index by index.
     */
    private String[] getSymphonySceneNameArray() {
        if (ELKDevice.currentSymphony == null) return null;
        if (ELKDevice.currentSymphony.isSupportSymphonyScene()) {
            return getArrays(R.array.item_iridescence_built_in_scene_name_array);
        } else if (ELKDevice.currentSymphony.isSupportSymphonySceneQ()) {
            return getArrays(R.array.item_iridescence_built_in_scene_symphony_q_name_array);
        }
        return null;
    }


    private void initDialogData() {
        updateSMAPS();
    }

    /**
     * Fills S_MAPS from up to three sources: device scenes, iridescence names and, if supported,
     * the other special modes. The map is only added to, so names from a device connected earlier
     * stay.
     */
    private void updateSMAPS() {
        if (ELKDevice.currentSymphony != null && (ELKDevice.currentSymphony.isSupportSymphonyScene() || ELKDevice.currentSymphony.isSupportSymphonySceneQ())) {
            ELKSymphonyScene[] symphonySceneArray = getSymphonySceneArray();
            String[] symphonySceneNameArray = getSymphonySceneNameArray();
            // Loops over the scene array's length, so the name array needs at least that many
            // entries.
            for (int i = 0; i < symphonySceneArray.length; i++) {
                S_MAPS.put(symphonySceneNameArray[i], symphonySceneArray[i].value);
            }
        }
        int[] iridescenceCMDs = getIntArrays(R.array.item_dialog_iridescence_cmd);
        String[] iridescenceNames = getArrays(R.array.item_dialog_iridescence_name);
        if (iridescenceCMDs.length == iridescenceNames.length) {
            for (int j = 0; j < iridescenceCMDs.length; j++) {
                S_MAPS.put(iridescenceNames[j], iridescenceCMDs[j]);
            }
        }
        if (ELKDevice.currentSymphony != null && ELKDevice.currentSymphony.isSupportedOtherSpecialMode()) {
            String[] otherSymphonyCMDStr = getArrays(R.array.item_mode_car_door_symphony_other_cmd_array);
            if (otherSymphonyCMDs.length == otherSymphonyCMDStr.length) {
                for (int j = 0; j < otherSymphonyCMDStr.length; j++) {
                    S_MAPS.put(otherSymphonyCMDStr[j], otherSymphonyCMDs[j]);
                }
            }
        }
    }


    /**
     * For example, position 2 sends the mode built from sCommandMap's pair at key 2 and
     * symphonyCMDs[2]. A position with no entry in sCommandMap throws NullPointerException.
     */
    private void setMode(int position) {
        if (ELKDevice.currentDevice != null)
            ELKDevice.currentDevice.setMode(getModeCommand(Objects.requireNonNull(sCommandMap.get(position))));
        if (ELKDevice.currentSymphony != null)
            ELKDevice.currentSymphony.setSymphonyMode(symphonyCMDs[position]);
    }

    private void showIrMode(IridescenceBean bean) {
        // A pick left from a cancelled dialog must not fill this slot.
        mTempSelectName = "";
        MessageDialog.show(R.string.ir_dialog_mode, R.string.common_item_empty)
                .setCancelButton(R.string.cancel)
                .setCustomView(new OnBindView<MessageDialog>(R.layout.dialog_iridescence_wheelview) {
                    @Override
                    public void onBind(MessageDialog dialog, View v) {
                        // Wheel order is scenes, then iridescence names, then other modes. This is
                        // the same order and the same sources as updateSMAPS, so every name shown
                        // can be looked up in S_MAPS.
                        List<String > data = new ArrayList<>();
                        if (ELKDevice.currentSymphony != null && (ELKDevice.currentSymphony.isSupportSymphonyScene() || ELKDevice.currentSymphony.isSupportSymphonySceneQ())) {
                            data.addAll(Arrays.asList(getSymphonySceneNameArray()));
                        }
                        data.addAll(Arrays.asList(getArrays(R.array.item_dialog_iridescence_name)));
                        if (ELKDevice.currentSymphony != null && ELKDevice.currentSymphony.isSupportedOtherSpecialMode()) {
                            data.addAll(Arrays.asList(getArrays(R.array.item_mode_car_door_symphony_other_cmd_array)));
                        }
                        WheelView wv = v.findViewById(R.id.whv);
                        wv.setSoundResource(R.raw.button_choose);
                        wv.setAutoFitTextSize(true);
                        wv.setSoundEffect(true);
                        wv.setData(data);
                        // Starts on the second item, so the data must hold at least two names.
                        wv.setSelectedPosition(1);
                        // Each scroll previews the choice on the device right away.
                        wv.setOnItemSelectedListener((view, adapter, i) -> {
                            mTempSelectName = data.get(i);
                            try {
                                // Indices below the scene count are scenes and the rest are modes.
                                // For example, on a Q device index 22 is the first iridescence
                                // name and goes to setSymphonyMode. With neither scene set the
                                // cutoff is 0, so every pick is sent as a mode.
                                if (ELKDevice.currentSymphony != null)
                                if (i < (ELKDevice.currentSymphony.isSupportSymphonyScene() ? 16 : ELKDevice.currentSymphony.isSupportSymphonySceneQ() ? 22 : 0)) {
                                    ELKDevice.currentSymphony.setSymphonyScene(Objects.requireNonNull(S_MAPS.get(data.get(i))));
                                } else {
                                    ELKDevice.currentSymphony.setSymphonyMode(Objects.requireNonNull(S_MAPS.get(data.get(i))));
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        });
                    }
                })
                .setOkButton(R.string.common_dialog_complete, (baseDialog, v) -> {
                    // Copies the previewed command into the slot. The icon comes from
                    // iridescenceNums when the value is found there, and the scene flag comes from
                    // hasBuiltCmd, before the five slots are saved.
                    if (!TextUtils.isEmpty(mTempSelectName)) {
                        try {
                            int command = Objects.requireNonNull(S_MAPS.get(mTempSelectName));
                            int index = indexOfCmd(command);
                            if (index != -1) {
                                bean.setResId(getDrawables(R.array.item_iridescence_res_list)[index]);
                            } else {
                                bean.setResId(R.drawable.ic_mode_item_fucuiliudan_normal);
                            }
                            bean.setCommand(command);
                            bean.setBuiltInScene(hasBuiltCmd(command));
                            mTempSelectName = "";
                            saveCustomList();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                    baseDialog.dismiss();
                    return false;
                });
    }

    /**
     * Fixed speed 70 with no delay, sent to the main device only.
     */
    private void sendSpeed() {
        if (ELKDevice.currentDevice != null) {
            ELKDevice.currentDevice.setDelay(0).setSpeed(70);
        }
    }

    /**
     * Fixed brightness 50 with no delay, sent to the main device only.
     */
    private void sendBrightness() {
        if (ELKDevice.currentDevice != null) {
            ELKDevice.currentDevice.setDelay(0).setBrightness(50);
        }
    }

    /**
     * True until the first top-grid tap after the fragment is shown. onHiddenChanged sets it back
     * to true.
     */
    private boolean isSendCMD = true;

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < mLists.size(); i++) {
                BleModeBean bean = mLists.get(i);
                if (i == position) {
                    // On the first tap, speed and brightness go out first and the mode follows 50
                    // ms later. Later taps send the mode at once.
                    if (isSendCMD) {
                        sendSpeed();
                        sendBrightness();
                        isSendCMD = false;
                        mHandler.postDelayed(() -> setMode(position), 50);
                    } else {
                        setMode(position);
                    }
                    changeCarColor(bean.getCentralColor(), bean.getCarDoorColor());
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
            }
        });

        mBinding.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is raised to 1, so a brightness of 0 is never sent. Brightness is
                // sent on every change, unlike speed.
                if (progress == 0) {
                    progress = 1;
                }
                if (ELKDevice.currentSymphony != null)
                    ELKDevice.currentSymphony.setBrightness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mBinding.sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Speed is sent once, when the drag ends, using the final slider value.
                if (ELKDevice.currentSymphony != null)
                    ELKDevice.currentSymphony.setSpeed(seekBar.getProgress());
            }
        });
        // Same as the symphony brightness slider, but it drives the main device.
        mBinding.sbBrightness2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress == 0) {
                    progress = 1;
                }
                if (ELKDevice.currentDevice != null)
                    ELKDevice.currentDevice.setBrightness(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mBinding.sbSpeed2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (ELKDevice.currentDevice != null)
                    ELKDevice.currentDevice.setSpeed(seekBar.getProgress());
            }
        });

        // Clears a slot to empty and saves the list. Entries whose name matches one of the first
        // five are left as they are, and the event is always consumed.
        mModeAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            IridescenceBean bean = (IridescenceBean) adapter.getItem(position);
            if (bean != null && !isFirstFive(bean.getName())) {
                bean.setResId(-1);
                bean.setCommand(-1);
                bean.setBuiltInScene(false);
                saveCustomList();
            }
            return true;
        });

        mModeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // After a 300 ms delay, selects the tapped entry. A filled entry is sent as a scene or
            // a mode according to its flag, and an empty slot opens the dialog.
            mHandler.postDelayed(() -> {
                for (int i = 0; i < mModeList.size(); i++) {
                    IridescenceBean bean = mModeList.get(i);
                    if (i == position) {
                        bean.setSelect(true);
                        if (bean.getResId() != -1) {
                            if (ELKDevice.currentSymphony != null) {
                                if (bean.isBuiltInScene()) {
                                    ELKDevice.currentSymphony.setSymphonyScene(bean.getCommand());
                                } else {
                                    ELKDevice.currentSymphony.setSymphonyMode(bean.getCommand());
                                }
                            }
                        } else {
                            showIrMode(bean);
                        }
                    } else {
                        bean.setSelect(false);
                    }
                }
            }, 300);


        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isSendCMD = true;
            ELKGroupNumberManager.getInstance().isCentralSelected = true;
            ELKGroupNumberManager.getInstance().isRearSelected = true;
            ELKGroupNumberManager.getInstance().isDoorsSelected = true;
        }
    }

    /**
     * Shows both car images and tints them. The arguments are colour resource ids, resolved
     * through CommonUtils.getColor.
     */
    private void changeCarColor(int color1, int color2) {
        mBinding.iv1.setVisibility(View.VISIBLE);
        mBinding.iv2.setVisibility(View.VISIBLE);
        mBinding.iv1.setColorFilter(CommonUtils.getColor(color1));
        mBinding.iv2.setColorFilter(CommonUtils.getColor(color2));
    }

    @Override
    protected void initView() {
        // initData adds to these lists and adapters, so they must exist before it runs.
        mLists = new ArrayList<>();
        mModeList = new ArrayList<>();
        mAdapter = new BleModeAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mBinding.rvMode.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Four columns with 10 dp spacing that includes the outer edges. The lower grid uses five
        // columns, a raw spacing of 10 and no edge spacing.
        mBinding.rvMode.addItemDecoration(new GridSpacingItemDecoration(4, dip2px(10), true));
        mBinding.rvMode.setAdapter(mAdapter);
        mModeAdapter = new BleIridescenceModeAdapter();
        mModeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mBinding.rvSymphonyMode.addItemDecoration(new GridSpacingItemDecoration(5, 10, false));
        mBinding.rvSymphonyMode.setLayoutManager(new GridLayoutManager(mActivity, 5));
        mBinding.rvSymphonyMode.setAdapter(mModeAdapter);
        // Only one slider panel is visible at a time: the symphony panel when a symphony device is
        // connected, and the main-device panel otherwise.
        mBinding.llSymphony2.setVisibility(ELKDevice.isSymphonyConnected() ? View.GONE : View.VISIBLE);
        mBinding.llSymphony.setVisibility(ELKDevice.isSymphonyConnected() ? View.VISIBLE : View.GONE);
        initAttr();
        ((GradientDrawable) mBinding.rvMode.getBackground()).setStroke(2, CommonUtils.containerViewBorderColor());
        ((GradientDrawable) mBinding.llSymphony.getBackground()).setStroke(2, CommonUtils.containerViewBorderColor());
    }

    private void initAttr() {
        // All four sliders start at their value of 100.
        mBinding.sbBrightness2.setProgress(100);
        mBinding.sbSpeed2.setProgress(100);
        mBinding.sbBrightness.setProgress(100);
        mBinding.sbSpeed.setProgress(100);
    }

    /**
     * Matches by name against the first five entries. mModeList must hold at least five entries,
     * or subList throws.
     */
    private boolean isFirstFive(String name) {
        for (IridescenceBean bean : mModeList.subList(0, 5)) {
            if (bean.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Has no early exit, so a value listed more than once returns its last index. It returns -1
     * when the value is not found.
     */
    private int indexOfCmd(int cmd) {
        int result = -1;
        for (int i = 0; i < iridescenceNums.length; i++) {
            if (iridescenceNums[i] == cmd) result = i;
        }
        return result;
    }

    /**
     * True only when a symphony scene set is available and cmd equals one of its scene values.
     * Otherwise the slot is treated as a mode.
     */
    private boolean hasBuiltCmd(int cmd) {
        ELKSymphonyScene[] builtCmd = getSymphonySceneArray();
        boolean result = false;
        if (builtCmd == null) return result;
        for (ELKSymphonyScene symphonyScene : builtCmd) {
            if (cmd == symphonyScene.value) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Saves command and scene flag for every entry from index 5 on, in order. Icons are not
     * stored; initData derives them again from the command on load.
     */
    private void saveCustomList() {
        List<IridescenceBean> subList = mModeList.subList(5, mModeList.size());
        List<ModeBean> list = new ArrayList<>();
        for (int i = 0; i < subList.size(); i++) {
            int command = subList.get(i).getCommand();
            boolean builtInScene = subList.get(i).isBuiltInScene();
            list.add(new ModeBean(command, builtInScene));
        }
        SPUtils.getInstance().put("iridescence_mode_list", list);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void deviceState(BluetoothConstant.DEVICE_EXIST_STATE deviceExistState) {
        super.deviceState(deviceExistState);
        // On connect or disconnect, swaps the panels and adds the new device's names to S_MAPS.
        if (deviceExistState == BluetoothConstant.DEVICE_EXIST_STATE.CONNECT_SUCCESS || deviceExistState == BluetoothConstant.DEVICE_EXIST_STATE.DISCONNECTED) {
            mBinding.llSymphony.setVisibility(ELKDevice.isSymphonyConnected() ? View.VISIBLE : View.GONE);
            mBinding.llSymphony2.setVisibility(ELKDevice.isSymphonyConnected() ? View.GONE : View.VISIBLE);
            updateSMAPS();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending post, so no delayed mode send or dialog runs after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

}
