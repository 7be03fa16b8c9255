/*
 * Drives the home lighting screen. It keeps a grid of colour blocks stored under
 * "home_block_list", a colour wheel, a brightness bar and three car-area toggles, and sends the
 * chosen colour to the connected Bluetooth lights. Every input updates mColor (a colour already
 * scaled by a brightness fraction through CommonUtils.getNewColor), tints the selected area
 * previews in changeCarColor, and passes through sendColor. sendColor routes the colour to the
 * colorful device, the symphony device or both, using the flags in TwoInOneSelectedDevice.
 * updateButtonState works those flags out from which devices are connected and from the group
 * buttons in TwoInOneSelectedController. initData depends on mAdapter and mBinding being set up by
 * initView, and the EventBus registration made there is released in onDestroyView.
 */
package net.torvelin.lightcontrol.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.ixreno.operate.lib.bean.ELKDevice;
import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.manager.ELKGroupNumberManager;
import net.ixreno.operate.lib.port.Permissions;
import net.ixreno.operate.lib.utils.BroadcastUtils;
import net.ixreno.operate.lib.utils.PermissionsUtils;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.BlockListAdapter;
import net.torvelin.lightcontrol.base.BaseFragment;
import net.torvelin.lightcontrol.bean.BlockBean;
import net.torvelin.lightcontrol.cost.AppConstant;
import net.torvelin.lightcontrol.cost.TwoInOneSelectedController;
import net.torvelin.lightcontrol.cost.TwoInOneSelectedDevice;
import net.torvelin.lightcontrol.databinding.FragmentHomesBinding;
import net.torvelin.lightcontrol.event.HomeColorEvent;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.utils.SPUtils;
import net.torvelin.lightcontrol.view.ColorPicker;
import net.torvelin.lightcontrol.view.GridSpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomesFragment extends BaseFragment<FragmentHomesBinding> {
    /**
     * Blocks shown by the adapter, in the same order as its items; each edit is written back
     * through saveBlockList. initView replaces this list with a fresh one before initData fills
     * it.
     */
    private List<BlockBean> mList = new ArrayList<>();
    private BlockListAdapter mAdapter;
    /**
     * Runs the delayed sends on the main thread, the same thread the listeners run on, so the send
     * flags need no locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The colour the send methods read when they run, so a delayed send picks up whatever value
     * this holds at that moment, not the value it had when the send was scheduled.
     */
    private int mColor = Color.WHITE;
    /**
     * While a two-device send is running, this holds only the most recent colour requested;
     * -999999 marks that nothing is waiting, which is the value doneSending checks for.
     */
    private int bufferColor = -999999;
    /**
     * Brightness as a percentage from 0 to 100; it is divided by 100 to give the factor passed to
     * getNewColor.
     */
    private float mBrightness = 100;
    /**
     * True only between the two-device branch of sendColor and the matching doneSending.
     */
    private boolean isSending = false;
    /**
     * These three area flags are copied into ELKGroupNumberManager whenever they change and again
     * whenever the fragment becomes visible.
     */
    private boolean controlAreaSelected = true;
    private boolean doorAreaSelected = true;
    private boolean rearAreaSelected = true;
    /**
     * Below Android 12 (API S) the older Bluetooth permission set is requested, and from S on the
     * newer one.
     */
    private final String[] permissions =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? Permissions.BLUETOOTH_MODE : Permissions.BLUETOOTH_12_MODE;
    /**
     * Makes the colour wheel ask for a permission check only once per fragment instance, while the
     * other controls check on every use.
     */
    private boolean isCheckPermission = false;

    @Override
    protected int layoutId() {
        return R.layout.fragment_homes;
    }

    public static HomesFragment getInstance() {
        return new HomesFragment();
    }

    @Override
    protected void initData() {
        initGroupNumber();
        // An empty stored list means nothing has been saved yet, so the default blocks are loaded
        // instead.
        if (SPUtils.getInstance().getDataList("home_block_list", BlockBean.class).size() == 0) {
            mList.clear();
            mList.addAll(CommonUtils.getHomeBlockNormalData());
        } else {
            mList.clear();
            mList.addAll(SPUtils.getInstance().getDataList("home_block_list", BlockBean.class));
            // Each checked block is applied and sent in turn, so if more than one is checked, the
            // last one decides the final mColor and slider position.
            for (int i = 0; i < mList.size(); i++) {
                BlockBean blockBean = mList.get(i);
                if (blockBean.isCheck()) {
                    //设置颜色 明度 调光只调光明度
                    mBrightness = blockBean.getBrightness();
                    // A block saved at 60 gives a factor of 0.6 applied to its stored colour.
                    mColor = CommonUtils.getNewColor(blockBean.getBrightness() / 100, blockBean.getColor());
                    changeCarColor(mColor);
                    // Setting the progress from code calls the listener with fromUser false, so
                    // only the label changes and nothing is sent a second time.
                    mBinding.sbVolume.setProgress((int) blockBean.getBrightness());
                    sendColor();
                }
            }
        }
        // The adapter is only given the list after it has been filled from storage or from the
        // defaults.
        mAdapter.setNewData(mList);
    }

    /**
     * Copies the starting area flags (all true) into the shared manager before anything can be
     * sent.
     */
    private void initGroupNumber() {
        ELKGroupNumberManager.getInstance().isCentralSelected = controlAreaSelected;
        ELKGroupNumberManager.getInstance().isDoorsSelected = doorAreaSelected;
        ELKGroupNumberManager.getInstance().isRearSelected = rearAreaSelected;
    }

    /**
     * Keeps the field, the manager flag, the button state and the preview icons iv1 and iv5 in
     * step. changeCarColor reads the button's selected state, so a deselected area keeps its last
     * tint.
     */
    private void setControlAreaSelected(boolean controlAreaSelected) {
        this.controlAreaSelected = controlAreaSelected;
        ELKGroupNumberManager.getInstance().isCentralSelected = controlAreaSelected;
        mBinding.includeToolbar.imControl.setSelected(controlAreaSelected);
        mBinding.includeToolbar.iv1.setVisibility(controlAreaSelected ? View.VISIBLE :
                View.GONE);
        mBinding.includeToolbar.iv5.setVisibility(!controlAreaSelected ? View.GONE :
                View.VISIBLE);
    }

    /**
     * Does the same for the door area, using icons iv2 and iv4.
     */
    private void setDoorAreaSelected(boolean doorAreaSelected) {
        this.doorAreaSelected = doorAreaSelected;
        ELKGroupNumberManager.getInstance().isDoorsSelected = doorAreaSelected;
        mBinding.includeToolbar.imCarDoor.setSelected(doorAreaSelected);
        mBinding.includeToolbar.iv2.setVisibility(doorAreaSelected ? View.VISIBLE : View.GONE);
        mBinding.includeToolbar.iv4.setVisibility(!doorAreaSelected ? View.GONE :
                View.VISIBLE);
    }

    /**
     * The rear area has only the one preview icon, iv3.
     */
    private void setRearAreaSelected(boolean rearAreaSelected) {
        this.rearAreaSelected = rearAreaSelected;
        ELKGroupNumberManager.getInstance().isRearSelected = rearAreaSelected;
        mBinding.includeToolbar.imTailBox.setSelected(rearAreaSelected);
        mBinding.includeToolbar.iv3.setVisibility(rearAreaSelected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        // Checks the tapped block and unchecks all the others. The block's colour is applied only
        // when it is not an empty block, but its brightness is always taken over, and then the
        // list is saved.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            checkPermission();
            for (int i = 0; i < mList.size(); i++) {
                BlockBean itemBean = (BlockBean) adapter.getItem(i);
                if (itemBean == null) continue;
                if (i == position) {
                    itemBean.setCheck(true);
                    //颜色为255的空白微嵌块不设置颜色 明度 调光只调光明度
                    if (itemBean.getColor() != CommonUtils.EMPTY_BLOCK) {
                        mColor = CommonUtils.getNewColor(itemBean.getBrightness() / 100, itemBean.getColor());
                        changeCarColor(mColor);
                        sendColor();
                    }
                    // The brightness is taken over even for an empty block, so later wheel picks
                    // use the tapped block's level.
                    mBrightness = itemBean.getBrightness();
                    mBinding.sbVolume.setProgress((int) itemBean.getBrightness());
                } else {
                    itemBean.setCheck(false);
                }
            }
            // A full refresh is used because at least two rows may have changed their check mark.
            mAdapter.notifyDataSetChanged();
            saveBlockList();
        });
        /**
         * 长按重置最后六个微嵌块
         */
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            BlockBean blockBean = (BlockBean) adapter.getItem(position);
            // Only the last six blocks can be edited; the earlier ones stay fixed. A reset block
            // becomes empty at full brightness.
            if (isLastSix(position)) {
                if (blockBean != null) {
                    blockBean.setColor(CommonUtils.EMPTY_BLOCK);
                    blockBean.setBrightness(100);
                    mAdapter.notifyDataSetChanged();
                }
                saveBlockList();
            }
            return false;
        });
        /**
         * 色盘选择
         */
        mBinding.homeColorPicker.setColorSelectedListener(new ColorPicker.ColorSelectedListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                // Runs the permission check on the first pick only, because picks arrive often
                // while the user drags.
                if (!isCheckPermission) {
                    isCheckPermission = true;
                    checkPermission();
                }
                // If the checked block is one of the editable last six, it stores the raw picked
                // colour and its own brightness scales mColor. Otherwise the shared mBrightness is
                // used and no block changes.
                int index = CommonUtils.indexOfChecked(mList);
                if (index != -1) {
                    BlockBean blockBean = mList.get(index);
                    if (blockBean.isCheck() && isLastSix(index)) {
                        mColor = CommonUtils.getNewColor(blockBean.getBrightness() / 100, color);
                        blockBean.setColor(color);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mColor = CommonUtils.getNewColor(mBrightness / 100, color);
                    }
                } else {
                    mColor = CommonUtils.getNewColor(mBrightness / 100, color);
                }
                changeCarColor(mColor);
                saveBlockList();
                // Each pick posts its own send 100 ms later. Because sendColor reads mColor when
                // it runs, several quick picks all send the latest colour.
                handler.postDelayed(() -> {
                    sendColor();
                }, 100);
            }

            @Override
            public void onLongClick(int color) {
                Bundle bundle = new Bundle();
                // Opens ColorActivity with type 1 and the picked colour scaled by the current
                // brightness.
                color = CommonUtils.getNewColor(mBrightness / 100, color);
                bundle.putInt("type", 1);
                bundle.putInt("color", color);
                start(getContext(), ColorActivity.class, bundle);
            }
        });
        /**
         * 亮度拖动
         */
        mBinding.sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label changes for every progress change, including changes set from code,
                // but only user drags below change the colour.
                checkPermission();
                mBinding.tvBrightness.setText(String.format(Locale.getDefault(), "%d%%",
                        progress));
                if (fromUser) {
                    mBrightness = progress;
                    // A progress of 0 or 1 becomes 2, so getNewColor never gets a factor below
                    // 0.02.
                    mBrightness = Math.max(2, mBrightness);
                    int index = CommonUtils.indexOfChecked(mList);
                    if (index != -1) {
                        // Only an editable block in the last six keeps the new brightness.
                        if (isLastSix(index)) {
                            BlockBean blockBean = mList.get(index);
                            blockBean.setBrightness(mBrightness);
                        }
                    }
                    // The new factor is applied to mColor as it is now, and the result is sent at
                    // once, without the wheel's 100 ms delay.
                    mColor = CommonUtils.getNewColor(mBrightness / 100, mColor);
                    changeCarColor(mColor);
                    saveBlockList();
                    sendColor();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // 车控区域
        mBinding.includeToolbar.imControl.setOnClickListener(v -> {
            // Each area button flips its own area. These buttons are disabled by
            // updateGroupEnabled unless colorful output is selected.
            checkPermission();
            setControlAreaSelected(!controlAreaSelected);
        });
        // 车门区域
        mBinding.includeToolbar.imCarDoor.setOnClickListener(v -> {
            checkPermission();
            setDoorAreaSelected(!doorAreaSelected);
        });
        // 后尾箱区域
        mBinding.includeToolbar.imTailBox.setOnClickListener(v -> {
            checkPermission();
            setRearAreaSelected(!rearAreaSelected);
        });
        //组全彩和组交响按钮
        mBinding.includeToolbar.tvGroupColorful.setOnClickListener(v -> {
            // Flips the group choice based on the button's current selected state, rebuilds the
            // full button state, and then broadcasts it through BroadcastUtils.
            boolean selected = mBinding.includeToolbar.tvGroupColorful.isSelected();
            TwoInOneSelectedController.getInstance().colorfulSelected = !selected;
            updateButtonState();
            BroadcastUtils.sendBtnStateBroadcast(getContext());
        });
        mBinding.includeToolbar.tvGroupSymphony.setOnClickListener(v -> {
            boolean selected = mBinding.includeToolbar.tvGroupSymphony.isSelected();
            TwoInOneSelectedController.getInstance().symphonySelected = !selected;
            updateButtonState();
            BroadcastUtils.sendBtnStateBroadcast(getContext());
        });
    }

    private void sendColor() {
        // A request made during a two-device send only replaces the buffered colour; doneSending
        // sends it later.
        if (isSending) {
            bufferColor = mColor;
        } else {
            // A colour that is sent now makes any older buffered colour out of date.
            bufferColor = -999999;
            //判断全彩或者交响是否被选择
            if (TwoInOneSelectedDevice.getInstance().colorfulSelected &&
                    TwoInOneSelectedDevice.getInstance().symphonySelected) {
                // Colorful gets the colour now and symphony 20 ms later. isSending is set before
                // the symphony send is posted, so sendSymphonyColor can tell it is the second
                // step.
                sendColorfulColor();
                isSending = true;
                handler.postDelayed(this::sendSymphonyColor,
                        20L);
            } else if (TwoInOneSelectedDevice.getInstance().colorfulSelected) {
                sendColorfulColor();
            } else if (TwoInOneSelectedDevice.getInstance().symphonySelected) {
                // If neither flag is set, nothing is sent.
                sendSymphonyColor();
            }
        }
    }

    private void sendColorfulColor() {
        // With no colorful device, the colour is silently skipped.
        if (ELKDevice.currentDevice != null) {
            int r = Color.red(mColor);
            int g = Color.green(mColor);
            int b = Color.blue(mColor);
            // Only the RGB channels are taken from mColor, so its alpha is not sent.
            ELKDevice.currentDevice.setDelay(100).setRGBColor(r, g, b);
        }
    }

    private void sendSymphonyColor() {
        int r = Color.red(mColor);
        int g = Color.green(mColor);
        int b = Color.blue(mColor);
        // isSending is set only by the two-type branch of sendColor. In that case this call must
        // end with doneSending, even when there is no symphony device, or isSending would stay true
        // and every later sendColor would only buffer.
        if (isSending) {
            if (ELKDevice.currentSymphony != null) {
                ELKDevice.currentSymphony.setDelay(100).setRGBColor(r, g, b);
                // The send ends when the lights take writes again (after their 100 ms delay), so
                // a colour buffered meanwhile is not dropped when doneSending sends it.
                handler.postDelayed(this::doneSending, 100L);
            } else {
                doneSending();
            }
        } else {
            // A single-device symphony send never touches isSending.
            if (ELKDevice.currentSymphony != null) {
                ELKDevice.currentSymphony.setDelay(100).setRGBColor(r, g, b);
            }
        }
    }

    /**
     * Clears the busy flag and moves a buffered colour into mColor, then sends it.
     */
    private void doneSending() {
        isSending = false;
        if (bufferColor != -999999) {
            mColor = bufferColor;
            bufferColor = -999999;
            // isSending is now false, so this call sends directly. If both types are still
            // selected, it starts a new two-step send.
            sendColor();
        }
    }

    /**
     * The area buttons can only be used, and are only drawn at full opacity, while colorful output
     * is selected in TwoInOneSelectedDevice; otherwise they are dimmed to half opacity.
     */
    private void updateGroupEnabled() {
        boolean colorfulSelected = TwoInOneSelectedDevice.getInstance().colorfulSelected;
        mBinding.includeToolbar.imCarDoor.setAlpha(colorfulSelected ? 1f : 0.5f);
        mBinding.includeToolbar.imControl.setAlpha(colorfulSelected ? 1f : 0.5f);
        mBinding.includeToolbar.imTailBox.setAlpha(colorfulSelected ? 1f : 0.5f);
        mBinding.includeToolbar.imCarDoor.setEnabled(colorfulSelected);
        mBinding.includeToolbar.imControl.setEnabled(colorfulSelected);
        mBinding.includeToolbar.imTailBox.setEnabled(colorfulSelected);
    }

    /**
     * Tints only the previews of areas whose button is selected.
     */
    private void changeCarColor(int color) {
        if (mBinding.includeToolbar.imControl.isSelected()) {
            mBinding.includeToolbar.iv1.setColorFilter(color);
            mBinding.includeToolbar.iv5.setColorFilter(color);
        }
        if (mBinding.includeToolbar.imCarDoor.isSelected()) {
            mBinding.includeToolbar.iv2.setColorFilter(color);
            mBinding.includeToolbar.iv4.setColorFilter(color);
        }
        if (mBinding.includeToolbar.imTailBox.isSelected()) {
            mBinding.includeToolbar.iv3.setColorFilter(color);
        }
    }

    /**
     * The positions from size minus 6 to size minus 1 count as the last six. With 18 blocks,
     * positions 12 to 17 return true and 11 returns false; with 4 blocks, every position returns
     * true.
     */
    private boolean isLastSix(int position) {
        return position == mList.size() - 1 ||
                position == mList.size() - 2 ||
                position == mList.size() - 3 ||
                position == mList.size() - 4 ||
                position == mList.size() - 5 ||
                position == mList.size() - 6;
    }

    @Override
    protected void initView() {
        // The screen starts at 100 percent brightness, matching the default of mBrightness.
        mBinding.tvBrightness.setText("100%");
        mBinding.sbVolume.setMax(100);
        mBinding.sbVolume.setProgress((int) mBrightness);
        mBinding.includeToolbar.tvFullColor.setSelected(true);
        mBinding.includeToolbar.tvSymphony.setSelected(true);
        // Runs before the adapter exists; it uses only toolbar views and the device connection
        // state.
        updateButtonState();
        mList = new ArrayList<>();
        mAdapter = new BlockListAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Six columns, matching the six editable blocks at the end of the list.
        mBinding.rvColorBlock.setLayoutManager(new GridLayoutManager(mActivity, 6));
        mBinding.rvColorBlock.addItemDecoration(new GridSpacingItemDecoration(6,
                10, true));
        mBinding.rvColorBlock.setAdapter(mAdapter);
        mBinding.homeColorPicker.setGradientView(R.drawable.ic_home_ribbon);
        mBinding.includeToolbar.imControl.setSelected(true);
        mBinding.includeToolbar.imCarDoor.setSelected(true);
        mBinding.includeToolbar.imTailBox.setSelected(true);
        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The manager is a shared instance, so this screen's area choices are written back every
        // time it becomes visible.
        if (!hidden) {
            ELKGroupNumberManager.getInstance().isCentralSelected = controlAreaSelected;
            ELKGroupNumberManager.getInstance().isDoorsSelected = doorAreaSelected;
            ELKGroupNumberManager.getInstance().isRearSelected = rearAreaSelected;
        }
    }

    /**
     * 接收颜色事件并更新颜色和亮度
     *
     * @param homeColorEvent homeColorEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(HomeColorEvent homeColorEvent) {
        // Type 1 carries an int colour. Type 2 carries a hex string that gets a "#" prefix for
        // Color.parseColor, which throws IllegalArgumentException on a bad string. Any other type
        // changes no colour but still reaches the block update and the save below, with colour and
        // brightness left at zero.
        if (homeColorEvent == null)
            return;
        int color = 0;
        int light = 0;
        int brightness = 0;
        switch (homeColorEvent.getType()) {
            case 1:
                changeCarColor(homeColorEvent.getColor());
                color = homeColorEvent.getColor();
                // The brightness comes from the colour's lightness. For example, a lightness of
                // 0.456 gives Math.round(45.6) = 46 percent.
                light = Math.round(CommonUtils.lightnessOfColor(color) * 100);
                brightness = light;
                mBinding.sbVolume.setProgress(brightness);
                mBinding.tvBrightness.setText(String.format(Locale.getDefault(), "%d%%",
                        brightness));
                mColor = color;
                mBrightness = brightness;
                // Unlike the wheel, the event colour is taken as it is, with no brightness factor
                // applied, and sent at once.
                sendColor();
                break;
            case 2:
                color = Color.parseColor("#" + homeColorEvent.getHsbColor());
                changeCarColor(color);
                light = Math.round(CommonUtils.lightnessOfColor(color) * 100);
                brightness = light;
                mBinding.sbVolume.setProgress(brightness);
                mBinding.tvBrightness.setText(String.format(Locale.getDefault(), "%d%%",
                        brightness));
                mColor = color;
                mBrightness = brightness;
                sendColor();
                break;
            default:
                break;
        }
        // An editable checked block stores the event brightness and the colour at a factor of 1.0.
        // When the brightness came out as zero, it keeps its old colour instead.
        int index = CommonUtils.indexOfChecked(mList);
        if (index != -1) {
            BlockBean blockBean = mList.get(index);
            if (blockBean.isCheck() && isLastSix(index)) {
                int currentColor;
                switch (homeColorEvent.getType()) {
                    case 1:
                        currentColor = brightness == 0 ? CommonUtils.getNewColor(1.0f, blockBean.getColor()) :
                                CommonUtils.getNewColor(1.0f, color);
                        blockBean.setBrightness(brightness);
                        blockBean.setColor(currentColor);
                        break;
                    case 2:
                        currentColor = light == 0 ? CommonUtils.getNewColor(1.0f, blockBean.getColor()) :
                                CommonUtils.getNewColor(1.0f, color);
                        blockBean.setBrightness(light);
                        blockBean.setColor(currentColor);
                        break;
                    default:
                        break;
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        // The list is saved even when no block changed.
        saveBlockList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending sends and the doneSending callback are dropped here, together with the EventBus
        // registration made in initView, so the two-step send is over.
        handler.removeCallbacksAndMessages(null);
        // Without this reset, a view recreated on the same instance would start with a stuck busy
        // flag and would only ever buffer.
        isSending = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Saves the whole list under the same key that initData reads.
     */
    private void saveBlockList() {
        SPUtils.getInstance().put("home_block_list", mList);
    }

    @Override
    protected void deviceState(BluetoothConstant.DEVICE_EXIST_STATE state) {
        super.deviceState(state);
        // The connection changes on connect and disconnect, so the visible buttons and the send
        // flags are rebuilt.
        if (state == BluetoothConstant.DEVICE_EXIST_STATE.CONNECT_SUCCESS
                || state == BluetoothConstant.DEVICE_EXIST_STATE.DISCONNECTED) {
            updateButtonState();
        }
    }

    /**
     * 更新选择按钮状态
     */
    private void updateSelected() {
        // Reads the visibility set by showPageState, so it must run after that. Colorful only
        // gives colorful, symphony only gives symphony, both types follow the group buttons, and
        // no device sets both flags; in that last case each send method checks for its own device.
        if (mBinding.includeToolbar.tvFullColor.getVisibility() == View.VISIBLE) {
            TwoInOneSelectedDevice.getInstance().colorfulSelected = true;
            TwoInOneSelectedDevice.getInstance().symphonySelected = false;
        } else if (mBinding.includeToolbar.tvSymphony.getVisibility() == View.VISIBLE) {
            TwoInOneSelectedDevice.getInstance().colorfulSelected = false;
            TwoInOneSelectedDevice.getInstance().symphonySelected = true;
        } else if (mBinding.includeToolbar.llGroup.getVisibility() == View.VISIBLE) {
            TwoInOneSelectedDevice.getInstance().colorfulSelected =
                    TwoInOneSelectedController.getInstance().colorfulSelected;
            TwoInOneSelectedDevice.getInstance().symphonySelected =
                    TwoInOneSelectedController.getInstance().symphonySelected;
        } else {
            TwoInOneSelectedDevice.getInstance().colorfulSelected = true;
            TwoInOneSelectedDevice.getInstance().symphonySelected = true;
        }
    }

    /**
     * 更新按钮状态
     */
    private void updateButtonState() {
        // The order matters: visibility first, then the send flags, then the area buttons that
        // depend on those flags.
        showPageState();
        updateSelected();
        updateGroupEnabled();
        synchronizeTwoInOneButtonSelectedState();
        // The two group buttons enable each other. For example, with only colorful selected, the
        // colorful button is disabled, so these two buttons cannot clear both choices at once.
        mBinding.includeToolbar.tvGroupColorful.setEnabled(TwoInOneSelectedController.getInstance().symphonySelected);
        mBinding.includeToolbar.tvGroupSymphony.setEnabled(TwoInOneSelectedController.getInstance().colorfulSelected);
    }

    /**
     * 同步 组按钮选择状态
     */
    private void synchronizeTwoInOneButtonSelectedState() {
        mBinding.includeToolbar.tvGroupColorful.setSelected(TwoInOneSelectedController.getInstance().colorfulSelected);
        mBinding.includeToolbar.tvGroupSymphony.setSelected(TwoInOneSelectedController.getInstance().symphonySelected);
    }

    /**
     * 显示单组按钮全彩，交响，组全彩，组交响状态
     */
    private void showPageState() {
        // The single colorful button shows only when colorful alone is connected, the single
        // symphony button only when symphony alone is connected, and the group row only when both
        // are. With nothing connected, all three are hidden.
        boolean fullColorHidden = !(ELKDevice.isColorfulConnected() &&
                !ELKDevice.isSymphonyConnected());
        boolean symphonyHidden = !(ELKDevice.isSymphonyConnected() &&
                !ELKDevice.isColorfulConnected());
        boolean groupHidden = !(ELKDevice.isColorfulConnected() &&
                ELKDevice.isSymphonyConnected());
        mBinding.includeToolbar.tvFullColor.setVisibility(fullColorHidden ?
                View.GONE : View.VISIBLE);
        mBinding.includeToolbar.tvSymphony.setVisibility(symphonyHidden ?
                View.GONE : View.VISIBLE);
        mBinding.includeToolbar.llGroup.setVisibility(groupHidden ?
                View.GONE : View.VISIBLE);
    }

    @Override
    protected void btnStateChanged() {
        synchronizeTwoInOneButtonSelectedState();
        mBinding.includeToolbar.tvGroupColorful.setEnabled(TwoInOneSelectedController.getInstance().symphonySelected);
        mBinding.includeToolbar.tvGroupSymphony.setEnabled(TwoInOneSelectedController.getInstance().colorfulSelected);
        updateGroupEnabled();
    }

    private void checkPermission() {
        // No check is made while the fragment is detached, when every permission is already
        // granted, or when AppConstant.isFirstDenyPermission is set; otherwise a request broadcast
        // is sent.
        if (getContext() == null) return;
        if (XXPermissions.getDenied(getContext()
                , permissions).size() == 0) {
            return;
        }
        if (AppConstant.isFirstDenyPermission) return;
        PermissionsUtils.sendRequestPermissionBroadcast(getContext());
    }
}
