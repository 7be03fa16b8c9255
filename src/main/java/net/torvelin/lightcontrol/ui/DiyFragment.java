/*
 * Runs a screen for editing a custom light effect: a six-column grid of colour blocks, a colourful
 * mode, speed, brightness and three area toggles. initView builds the list and adapter. initData
 * then loads the stored normal record into the fields, and setPageData copies those fields into
 * the widgets. Each edit changes the fields or blocks, saveDIY writes them back into the working
 * record DIYBEAN, and sendDIY turns the block colours and settings into commands for the current
 * device. The area flags are mirrored into the ELKGroupNumberManager singleton. Colours picked in
 * ColorActivity come back as DiyColorEvent through EventBus.
 */
package net.torvelin.lightcontrol.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopTip;

import java.util.ArrayList;
import java.util.List;

import net.ixreno.operate.lib.bean.ELKDevice;
import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.manager.ELKGroupNumberManager;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.BlockListAdapter;
import net.torvelin.lightcontrol.base.BaseFragment;
import net.torvelin.lightcontrol.bean.BlockBean;
import net.torvelin.lightcontrol.bean.DiyBean;
import net.torvelin.lightcontrol.databinding.FragmentDiyBinding;
import net.torvelin.lightcontrol.event.DiyColorEvent;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.utils.LitePalUtils;
import net.torvelin.lightcontrol.view.ColorPicker;
import net.torvelin.lightcontrol.view.GridSpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：DIY界面
 */
public class DiyFragment extends BaseFragment<FragmentDiyBinding> {

    /**
     * Blocks shown in the grid and written on every save; the click handler leaves at most one
     * block checked, and that block is the one the picker, slider and events edit.
     */
    private List<BlockBean> mList;
    private BlockListAdapter mAdapter;
    /**
     * Defaults until assignData overwrites them; mColorfulMode 1 to 4 maps to the gradient,
     * breathe, jump and strobe radio buttons.
     */
    private int mBrightness = 50, mSpeed = 50, mColorfulMode = 1;
    /**
     * Area flags; when any of them is true the controls are unmasked and mode changes are
     * accepted.
     */
    private boolean mIsCentralControl = false, mIsCarDoor = false, mIsTrunk = false;
    // 当前选中色块颜色
    private int mBlockSelectColor = Color.WHITE;
    // DIY数据
    private DiyBean DIYBEAN;
    // 避免不必要的发送
    private boolean mIsSend = false;

    /**
     * Builds a new fragment on each call; it keeps no shared instance.
     */
    public static DiyFragment getInstance() {
        return new DiyFragment();
    }

    @Override
    protected void initData() {
        // Uses the first stored normal record, or creates one when none exists, so DIYBEAN is
        // never left unset. This relies on mList being created in initView before this runs.
        List<DiyBean> diyBeans = LitePalUtils.getInstance().findNormalDIYData();
        DiyBean diyBean;
        if (diyBeans.isEmpty()) {
            diyBean = LitePalUtils.getInstance().saveNormalDIYData();
        } else {
            diyBean = diyBeans.get(0);
        }
        assignData(diyBean);
        // Passing init as false updates the mask without sending anything to the device at load.
        setPageData(false, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        //收藏区域
        if (LitePalUtils.getInstance().getId() != -1) {
            int id = LitePalUtils.getInstance().getId();
            //获取收藏数据
            DiyBean diyData = LitePalUtils.getInstance().getDIYData(id);
            if (diyData != null) {
                // The working record stays the one written; it takes the favourite's values and
                // copies of its blocks, so the favourite keeps its own rows.
                DiyBean working = DIYBEAN;
                assignData(diyData);
                DIYBEAN = working;
                mList.replaceAll(bean -> new BlockBean(bean.isCheck(), bean.getColor(), bean.getBrightness()));
                // init is false and end is true, so enableAll refreshes the mask for the
                // favourite's areas and sends nothing: MyFavoritesActivity has sent it.
                setPageData(false, true);
                //将收藏的数据更新到正常数据的范围
                LitePalUtils.getInstance().updateNormalData(DIYBEAN, mColorfulMode, mSpeed, mBrightness, mIsCentralControl, mIsCarDoor, mIsTrunk, mList);
            }
            // Cleared even when getDIYData found nothing, so a stale id is not retried on later
            // resumes.
            LitePalUtils.getInstance().clearId();
        }
    }

    /**
     * Copies the record's settings into the fields and refills mList with the record's own block
     * objects. mBlockSelectColor takes the raw colour of the last checked block, or keeps its
     * previous value if no block is checked.
     */
    private void assignData(DiyBean diyBean) {
        DIYBEAN = diyBean;
        mSpeed = diyBean.getSpeed();
        mBrightness = diyBean.getBrightness();
        mColorfulMode = diyBean.getColorful();
        mIsCentralControl = diyBean.isIsWithin();
        mIsCarDoor = diyBean.isIsCarDoor();
        mIsTrunk = diyBean.isIsTrunk();
        mList.clear();
        mList.addAll(diyBean.getBeans());
        for (BlockBean bean : mList) {
            if (bean.isCheck()) {
                mBlockSelectColor = bean.getColor();
            }
        }
    }

    /**
     * Pushes the fields into the widgets. A mode outside 1 to 4 leaves the radio group as it is.
     * setProgress calls the seek bar listeners with fromUser false, so they set mSpeed and
     * mBrightness but leave block brightness unchanged.
     */
    private void setPageData(boolean init, boolean end) {
        switch (mColorfulMode) {
            case 1:
                mBinding.rbGradient.setChecked(true);
                break;
            case 2:
                mBinding.rbBreathe.setChecked(true);
                break;
            case 3:
                mBinding.rbJump.setChecked(true);
                break;
            case 4:
                mBinding.rbStrobe.setChecked(true);
                break;
            default:
                break;
        }
        mBinding.sbSpeed.setProgress(mSpeed);
        mBinding.sbBrightness.setProgress(mBrightness);
        mAdapter.setNewData(mList);
        mBinding.imWithin.setSelected(mIsCentralControl);
        mBinding.imCarDoor.setSelected(mIsCarDoor);
        mBinding.imTrunk.setSelected(mIsTrunk);
        // The singleton receives the same flags as the three toggle views, so code reading it sees
        // the areas this page shows.
        ELKGroupNumberManager.getInstance().isCentralSelected = mIsCentralControl;
        ELKGroupNumberManager.getInstance().isDoorsSelected = mIsCarDoor;
        ELKGroupNumberManager.getInstance().isRearSelected = mIsTrunk;
        // With end false the mask is not refreshed; both callers in this class pass true.
        if (end) {
            enableAll(init);
        }
    }

    @Override
    protected void initListener() {
        // A tap checks only the tapped block and unchecks all others. The live colour becomes the
        // block colour scaled by its brightness; for example, brightness 40 gives a factor of 0.4.
        // The change is saved but not sent.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BlockBean bean;
            int i = 0;
            while (i < mList.size()) {
                bean = mList.get(i);
                if (i == position) {
                    bean.setCheck(true);
                    mBlockSelectColor = CommonUtils.getNewColor(bean.getBrightness() / 100.0F, bean.getColor());
                    // Called from code, so fromUser is false and the block's brightness is not
                    // rewritten.
                    mBinding.sbBrightness.setProgress((int) bean.getBrightness());
                } else {
                    bean.setCheck(false);
                }
                i++;
            }
            saveDIY();
            mAdapter.notifyDataSetChanged();
        });
        // A long press clears the block to EMPTY_BLOCK unless hasLeastBlock reports that it must
        // stay, in which case a dialog shows and the block keeps its colour. Both paths save and
        // resend.
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            BlockBean bean = mList.get(position);
            if (CommonUtils.hasLeastBlock(mList)) {
                MessageDialog.show(R.string.diy_dialog_hint, R.string.diy_keep_at_least_one_color, R.string.determine)
                        .setOkButtonClickListener((dialog, v) -> {
                            dialog.dismiss();
                            return false;
                        });
            } else {
                bean.setColor(CommonUtils.EMPTY_BLOCK);
            }
            mAdapter.notifyDataSetChanged();
            saveDIY();
            sendDIY();
            return false;
        });
        //色块颜色选择器 颜色监听
        mBinding.diyColorPicker.setColorSelectedListener(new ColorPicker.ColorSelectedListener() {
            @Override
            public void onColorSelected(int color, boolean isFinish) {
                // indexOfChecked returns -1 when no block is selected; the picker then only changes the
                // live colour and edits no block.
                int selectPosition = CommonUtils.indexOfChecked(mList);
                if (selectPosition != -1) {
                    BlockBean bean = mList.get(selectPosition);
                    //只允许使用选中的色块去设置颜色
                    if (bean.isCheck()) {
                        // The block stores the unscaled colour, while the live colour is scaled by
                        // the block's brightness, as in the tap handler.
                        mBlockSelectColor = CommonUtils.getNewColor(bean.getBrightness() / 100.0F, color);
                        bean.setColor(color);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mBlockSelectColor = color;
                    }
                } else {
                    mBlockSelectColor = color;
                }
                // While dragging, only the live RGB colour goes to the device. When the drag ends,
                // the blocks are saved and the full DIY command list is sent.
                if (!isFinish) {
                    sendColor();
                } else {
                    saveDIY();
                    sendDIY();
                }
            }

            @Override
            public void onLongClick(int color) {
                Bundle bundle = new Bundle();
                // The lightness of the live colour is rounded to two decimals before scaling the
                // picked colour; for example, lightness 0.456 becomes 45.6, then 46, then 0.46.
                int newColor = CommonUtils.getNewColor(Math.round(CommonUtils.lightnessOfColor(mBlockSelectColor) * 100) / 100f, color);
                bundle.putInt("type", 2);
                bundle.putInt("color", newColor);
                start(getContext(), ColorActivity.class, bundle);
            }
        });
        // Mode changes are accepted only when at least one area is selected. Any checked id other
        // than the first three maps to mode 4.
        mBinding.krgColorful.setOnCheckedChangeListener((group, checkedId) -> {
            // The first change after the fragment is created only sets mIsSend and is neither
            // saved nor sent; every later change goes through.
            if (!mIsSend) {
                mIsSend = true;
                return;
            }
            if (isSelectDistrict()) {
                if (checkedId == R.id.rb_gradient) {
                    mColorfulMode = 1;
                } else if (checkedId == R.id.rb_breathe) {
                    mColorfulMode = 2;
                } else if (checkedId == R.id.rb_jump) {
                    mColorfulMode = 3;
                } else {
                    mColorfulMode = 4;
                }
                saveDIY();
                sendDIY();
            }
        });
        mBinding.imWithin.setOnClickListener(view -> {
            // The new flag is the inverse of the view's current selected state, and the view is
            // then flipped to match. enableAll(true) sends the effect only if some area is still
            // on, so turning off the last area sends nothing.
            mIsCentralControl = !mBinding.imWithin.isSelected();
            ELKGroupNumberManager.getInstance().isCentralSelected = mIsCentralControl;
            mBinding.imWithin.setSelected(!mBinding.imWithin.isSelected());
            enableAll(true);
            saveDIY();
        });
        mBinding.imCarDoor.setOnClickListener(view -> {
            mIsCarDoor = !mBinding.imCarDoor.isSelected();
            ELKGroupNumberManager.getInstance().isDoorsSelected = mIsCarDoor;
            mBinding.imCarDoor.setSelected(!mBinding.imCarDoor.isSelected());
            enableAll(true);
            saveDIY();
        });
        mBinding.imTrunk.setOnClickListener(view -> {
            mIsTrunk = !mBinding.imTrunk.isSelected();
            ELKGroupNumberManager.getInstance().isRearSelected = mIsTrunk;
            mBinding.imTrunk.setSelected(!mBinding.imTrunk.isSelected());
            enableAll(true);
            saveDIY();
        });
        // Speed is tracked while dragging but is saved and sent only when the touch ends.
        mBinding.sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSpeed = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                saveDIY();
                // The class lock serialises sendDIY calls made from the two seek bar listeners.
                synchronized (DiyFragment.class) {
                    sendDIY();
                }
            }
        });
        mBinding.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // mBrightness follows every change. Only user drags write the value into the
                // checked block, so values set from code change the slider alone.
                mBrightness = progress;
                if (fromUser) {
                    for (int i = 0; i < mList.size(); i++) {
                        BlockBean bean = mList.get(i);
                        if (bean.isCheck()) {
                            bean.setBrightness(progress);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                saveDIY();
                synchronized (DiyFragment.class) {
                    sendDIY();
                }
            }
        });
        // Saves a named favourite built from the current fields. The name must not be blank after
        // trimming and must not match a stored DIY name.
        mBinding.tvCollect.setOnClickListener(view -> {
            InputDialog.show(getString(R.string.ir_collection), null, getString(R.string.define), getString(R.string.cancel))
                    .setInputHintText(getString(R.string.diy_name))
                    .setCancelable(false)
                    .setOkButton((baseDialog, v, inputStr) -> {
                        // The empty check, the duplicate check and the stored name all use the
                        // trimmed text.
                        if (TextUtils.isEmpty(inputStr.trim())) {
                            MessageDialog.show(getString(R.string.diy_name_cannot_be_empty), null, getString(R.string.define));
                        } else {
                            if (LitePalUtils.getInstance().hasDIYName(inputStr.trim())) {
                                MessageDialog.show(getString(R.string.diy_the_name_already_exists), null, getString(R.string.define));
                            } else {
                                DiyBean lightBean = new DiyBean();
                                lightBean.setBrightness(mBrightness);
                                lightBean.setColorful(mColorfulMode);
                                lightBean.setIsCarDoor(mIsCarDoor);
                                lightBean.setIsWithin(mIsCentralControl);
                                lightBean.setIsTrunk(mIsTrunk);
                                lightBean.setName(inputStr.trim());
                                lightBean.setIsCollect(true);
                                lightBean.setSpeed(mSpeed);
                                List<BlockBean> blockBeanList = new ArrayList<>();
                                for (BlockBean bean : mList) {
                                    // Each block is copied and saved as its own row before the
                                    // favourite is saved, so the favourite never shares block rows
                                    // with the working record.
                                    BlockBean blockBean = new BlockBean(bean.isCheck(), bean.getColor(), bean.getBrightness());
                                    blockBean.save();
                                    blockBeanList.add(blockBean);
                                }
                                lightBean.setBeans(blockBeanList);
                                // A tip is shown only when the save reports success; a failed save
                                // gives no message.
                                if (lightBean.save()) {
                                    PopTip.show(R.string.diy_dialog_save_success);
                                }
                            }
                        }
                        return false;
                    });
        });
        // 我的收藏列表界面
        mBinding.tvCollectList.setOnClickListener(view -> start(getContext(), MyFavoritesActivity.class));
    }

    /**
     * Does nothing when no device is current. Otherwise it encodes all blocks, including empty
     * ones, into colour bytes and combines them with mode, brightness and speed into the command
     * list.
     */
    private void sendDIY() {
        if (ELKDevice.currentDevice != null) {
            byte[] colorBytes = CommonUtils.colorBytes(mList);
            List<String> sendList = CommonUtils.getSendDiyCommand(mColorfulMode, mBrightness, mSpeed, colorBytes);
            ELKDevice.currentDevice.sendDIYData(sendList);
        }
    }

    /**
     * Sends only the red, green and blue parts of the live colour; alpha is dropped.
     */
    private void sendColor() {
        if (ELKDevice.currentDevice != null) {
            int r = Color.red(mBlockSelectColor);
            int g = Color.green(mBlockSelectColor);
            int b = Color.blue(mBlockSelectColor);
            ELKDevice.currentDevice.setRGBColor(r, g, b);
        }
    }

    @Override
    protected void initView() {
        mBinding.diyColorPicker.setGradientView(R.drawable.ic_home_ribbon);
        // The list and adapter must exist before initData calls assignData and setPageData.
        mList = new ArrayList<>();
        mAdapter = new BlockListAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mBinding.rvColorBlock.setLayoutManager(new GridLayoutManager(mActivity, 6));
        mBinding.rvColorBlock.addItemDecoration(new GridSpacingItemDecoration(6, 10, true));
        mBinding.rvColorBlock.setAdapter(mAdapter);
        // Sets the external mask from the connection state before any device state callback
        // arrives.
        showPageState();
        // Registration here is paired with unregister in onDestroyView, so events arrive only
        // while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_diy;
    }

    /**
     * True when any of the three areas is on.
     */
    private boolean isSelectDistrict() {
        return mIsCentralControl || mIsCarDoor || mIsTrunk;
    }

    public void enableAll(boolean init) {
        // The mask covers the controls whenever no area is selected. The effect is sent only when
        // an area is on and init is true, which here only the toggle handlers pass.
        mBinding.mask.setVisibility(isSelectDistrict() ? View.GONE : View.VISIBLE);
        if (isSelectDistrict() && init) {
            sendDIY();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the page is shown again, the singleton flags are rewritten from this fragment's
        // fields.
        if (!hidden) {
            ELKGroupNumberManager.getInstance().isCentralSelected = mIsCentralControl;
            ELKGroupNumberManager.getInstance().isDoorsSelected = mIsCarDoor;
            ELKGroupNumberManager.getInstance().isRearSelected = mIsTrunk;
        }
    }

    /**
     * Applies a colour returned from ColorActivity to the checked block. The brightness is the
     * colour's lightness times 100, rounded; for example, lightness 0.5 gives 50, and the slider
     * moves to that value. Types other than 1 and 2 leave the block unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiyEvent(DiyColorEvent event) {
        if (event == null) {
            return;
        }
        int selectPosition = CommonUtils.indexOfChecked(mList);
        if (selectPosition != -1) {
            BlockBean bean = mList.get(selectPosition);
            if (bean.isCheck()) {
                switch (event.getType()) {
                    case 1:
                        int pureColor = event.getColor();
                        mBlockSelectColor = pureColor;
                        //亮度
                        int pureColorLight = Math.round(CommonUtils.lightnessOfColor(pureColor) * 100);
                        //色块数据保存当前状态，并更新亮度 更新颜色
                        bean.setBrightness(pureColorLight);
                        bean.setColor(CommonUtils.getNewColor(100, pureColor));
                        //seekbar设置当前亮度
                        mBinding.sbBrightness.setProgress(pureColorLight);
                        break;
                    case 2:
                        // The event's HSB value is used as a hex string after a "#";
                        // Color.parseColor throws IllegalArgumentException if the string is not a
                        // valid colour.
                        mBlockSelectColor = Color.parseColor("#" + event.getHsbColor());
                        int hsbColorLight = Math.round(CommonUtils.lightnessOfColor(mBlockSelectColor) * 100);
                        //色块数据保存当前状态，并更新亮度 更新颜色
                        bean.setBrightness(hsbColorLight);
                        // Type 2 stores the event's pure colour in the block, while the brightness
                        // comes from the parsed HSB colour.
                        bean.setColor(event.getPureColor());
                        //seekbar设置当前亮度
                        mBinding.sbBrightness.setProgress(hsbColorLight);
                        break;
                    default:
                        break;
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        // Saves and sends even when no block is checked.
        saveDIY();
        sendDIY();
    }

    private void saveDIY() {
        // Writes all current settings and mList into the working record DIYBEAN, never into a
        // favourite.
        LitePalUtils.getInstance().updateNormalData(DIYBEAN, mColorfulMode, mSpeed, mBrightness, mIsCentralControl, mIsCarDoor, mIsTrunk, mList);
    }

    @Override
    protected void deviceState(BluetoothConstant.DEVICE_EXIST_STATE state) {
        super.deviceState(state);
        // Only connect success and disconnect re-evaluate the external mask; other states leave it
        // as it is.
        if (state == BluetoothConstant.DEVICE_EXIST_STATE.CONNECT_SUCCESS || state == BluetoothConstant.DEVICE_EXIST_STATE.DISCONNECTED) {
            showPageState();
        }
    }

    private void showPageState() {
        // The external mask is shown only when a symphony device is connected and no colourful
        // device is connected.
        boolean isShow = ELKDevice.isColorfulConnected() || !ELKDevice.isSymphonyConnected();
        mBinding.externalMask.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

}
