/*
 * Music page that lists songs from the app's assets and the device and drives the StarrySky player
 * with play, skip, seek and repeat-mode controls. It also feeds FFT captures from an Android
 * Visualizer on the player's audio session into SpectrumDataProcessUtil. Playback-state events
 * update the title, times and play button, and each PLAYING event schedules the Visualizer setup a
 * second later. Separately, it shows colorful, symphony or group light controls depending on which
 * ELKDevice kinds are connected, and writes the resulting choice into the shared
 * TwoInOneSelectedDevice and TwoInOneSelectedController singletons. The loading subscription, the
 * visualizer timer and the Visualizer are released in onDestroy.
 */
package net.torvelin.lightcontrol.ui;

import android.Manifest;
import android.media.audiofx.Visualizer;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.kongzue.dialogx.dialogs.PopTip;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.utils.CommExtKt;
import com.socks.library.KLog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.ixreno.operate.lib.bean.ELKDevice;
import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.manager.ELKGroupNumberManager;
import net.ixreno.operate.lib.utils.BroadcastUtils;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.MusicAdapter;
import net.torvelin.lightcontrol.base.BaseFragment;
import net.torvelin.lightcontrol.cost.TwoInOneSelectedController;
import net.torvelin.lightcontrol.cost.TwoInOneSelectedDevice;
import net.torvelin.lightcontrol.databinding.FragmentMusicBinding;
import net.torvelin.lightcontrol.utils.PermissionUtils;
import net.torvelin.lightcontrol.utils.RxUtils;
import net.torvelin.lightcontrol.utils.ScanMusicUtils;
import net.torvelin.lightcontrol.utils.SpectrumDataProcessUtil;

public class MusicsFragment extends BaseFragment<FragmentMusicBinding> {

    private MusicAdapter mAdapter;
    /**
     * Built by init() on mAudioSessionId and stays null until the first delayed setup after
     * PLAYING, so code that touches it checks for null first, as onDestroy does.
     */
    private Visualizer mVisualizer;
    /**
     * Audio session the current Visualizer is attached to; 0 means none has been built yet, which
     * is how initVisualizer tells a first build from a rebuild.
     */
    private int mAudioSessionId;
    /**
     * Subscription of the song-loading pipeline, disposed in onDestroy.
     */
    private Disposable disposable;
    private Disposable visualizerTimer;

    public static MusicsFragment getInstance() {
        return new MusicsFragment();
    }

    @Override
    protected void initData() {
        // Each time the page is set up, all three ELKGroupNumberManager zone flags are turned on;
        // onHiddenChanged does the same when the page is shown again.
        ELKGroupNumberManager.getInstance().isCentralSelected = true;
        ELKGroupNumberManager.getInstance().isDoorsSelected = true;
        ELKGroupNumberManager.getInstance().isRearSelected = true;
        // Mirrors the player's current repeat mode on the mode icon: 100 maps to level 0, 300 to
        // level 1 and 200 to level 2, the same mapping the mode click listener uses; any other
        // value leaves the icon as it is.
        switch (StarrySky.with().getRepeatMode().getRepeatMode()) {
            case 100:
                mBinding.ivMode.setImageLevel(0);
                break;
            case 300:
                mBinding.ivMode.setImageLevel(1);
                break;
            case 200:
                mBinding.ivMode.setImageLevel(2);
                break;
        }
    }

    @Override
    protected void initView() {
        // initRv must run before initListener, which registers the item click on mAdapter, and
        // before checkPermissions, whose granted path fills mAdapter.
        initRv();
        initListener();
        checkPermissions();
        // Both single-kind tags start selected; updateButtonState then decides which of them and
        // the group row are visible.
        mBinding.tvFullColor.setSelected(true);
        mBinding.tvSymphony.setSelected(true);
        updateButtonState();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_music;
    }

    private void initVisualizer() {
        // On the first call the player's session is taken and the Visualizer is built. Later calls
        // rebuild only when the id changed: if 12 is stored and the player now reports 15 it is
        // rebuilt, but if it still reports 12 the existing Visualizer is kept.
        if (mAudioSessionId == 0) {
            mAudioSessionId = StarrySky.with().getAudioSessionId();
            init();
        } else if (mAudioSessionId != StarrySky.with().getAudioSessionId()) {
            mAudioSessionId = StarrySky.with().getAudioSessionId();
            // The old Visualizer is released before the new one is built.
            mVisualizer.release();
            mVisualizer = null;
            init();
        }
    }

    private void init() {
        mVisualizer = new Visualizer(mAudioSessionId);
        // A Visualizer's capture size can only be changed while it is disabled, so it is switched
        // off before configuring and switched on again at the end.
        mVisualizer.setEnabled(false);
        // 参数内必须是2的位数
        mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        //只捕获FFT数据，不捕获波形
        mVisualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                // Captures taken while the player is not playing are dropped, so the spectrum tool
                // only sees data from active playback.
                if (!StarrySky.with().isPlaying()) {
                    return;
                }
                //将FFT数据交给频谱处理工具
                SpectrumDataProcessUtil.getInstance().update(bytes);
            }
        }, Visualizer.getMaxCaptureRate() / 2, false, true);
        // 记得使能 Visualizer
        mVisualizer.setEnabled(true);
    }

    private void initRv() {
        mAdapter = new MusicAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Stable ids let RecyclerView keep row identity across the notifyDataSetChanged calls made
        // on playback changes.
        mAdapter.setHasStableIds(true);
        mBinding.rvMusic.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvMusic.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mBinding.sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A seek is issued only when the finger is lifted, so a drag does not seek at
                // every step. The bar uses the player's position units because the progress
                // listener sets its max to the duration and its progress to the position.
                StarrySky.with().seekTo((long) seekBar.getProgress(), true);
            }
        });

        // Each tap moves the repeat mode through the cycle 100, 300, 200, back to 100, and sets
        // the matching icon level, using the same mapping as initData.
        mBinding.ivMode.setOnClickListener(v -> {
            switch (StarrySky.with().getRepeatMode().getRepeatMode()) {
                case 100:
                    StarrySky.with().setRepeatMode(300, true);
                    mBinding.ivMode.setImageLevel(1);
                    break;
                case 300:
                    StarrySky.with().setRepeatMode(200, true);
                    mBinding.ivMode.setImageLevel(2);
                    break;
                case 200:
                    StarrySky.with().setRepeatMode(100, true);
                    mBinding.ivMode.setImageLevel(0);
                    break;
            }
        });

        mBinding.tvPre.setOnClickListener(v -> {
            StarrySky.with().skipToPrevious();
        });

        mBinding.tvPlay.setOnClickListener(v -> {
            // The toggle follows the player's live state, not the button's selected flag.
            if (StarrySky.with().isPlaying()) {
                StarrySky.with().pauseMusic();
            } else {
                StarrySky.with().restoreMusic();
            }
        });

        mBinding.tvNext.setOnClickListener(v -> {
            StarrySky.with().skipToNext();
        });

        mBinding.ivReplay.setOnClickListener(v -> {
            StarrySky.with().replayCurrMusic();
        });

        // 注册进度监听
        StarrySky.with().setOnPlayProgressListener((position, duration) -> {
            if (mBinding.sbVolume.getMax() != duration) {
                mBinding.sbVolume.setMax((int) duration);
            }
            mBinding.sbVolume.setProgress((int) position);
            mBinding.tvCurTime.setText(CommExtKt.formatTime(position));
        }, "music");

        // 播放状态监听
        StarrySky.with().playbackState().observe(this, playbackStage -> {
            if (playbackStage.getSongInfo() == null) {
                return;
            }
            mBinding.tvTotalTime.setText(CommExtKt.formatTime(playbackStage.getSongInfo().getDuration()));
            switch (playbackStage.getStage()) {
                case "PLAYING":
                    mBinding.tvMusicName.setText(playbackStage.getSongInfo().getSongName());
                    mBinding.tvPlay.setSelected(true);
                    // Rebinds the list so its rows reflect the new playback state.
                    mAdapter.notifyDataSetChanged();
                    KLog.d("ylzkLog", "audioSessionId" + StarrySky.with().getAudioSessionId());
                    // The visualizer is set up one second after PLAYING, giving the player time to
                    // report the new audio session id. Only the newest timer is kept, and it is
                    // disposed with the fragment.
                    if (visualizerTimer != null) visualizerTimer.dispose();
                    visualizerTimer = Observable.timer(1000, TimeUnit.MILLISECONDS)
                            .compose(RxUtils.observableToMain())
                            .subscribe(aLong -> initVisualizer());
                    break;
                case "PAUSE":
                    mBinding.tvPlay.setSelected(false);
                    mBinding.tvMusicName.setText(playbackStage.getSongInfo().getSongName());
                    mBinding.tvTotalTime.setText(CommExtKt.formatTime(playbackStage.getSongInfo().getDuration()));
                    mAdapter.notifyDataSetChanged();
                    break;
                case "ERROR":
                    mBinding.tvPlay.setSelected(false);
                    break;
                case "SWITCH":
                    mBinding.tvMusicName.setText(playbackStage.getSongInfo().getSongName());
                    break;
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            StarrySky.with().playMusicByInfo((SongInfo) adapter.getItem(i));
        });
        mBinding.tvGroupColorful.setOnClickListener(v -> {
            // Flips the controller's colorful flag based on the button's current selected state,
            // refreshes this page, then sends the button-state broadcast. This button is enabled
            // only while symphony is selected, so a tap can never clear both kinds.
            boolean isSelected = mBinding.tvGroupColorful.isSelected();
            TwoInOneSelectedController.getInstance().colorfulSelected = !isSelected;
            updateButtonState();
            BroadcastUtils.sendBtnStateBroadcast(getContext());
        });
        mBinding.tvGroupSymphony.setOnClickListener(v -> {
            boolean isSelected = mBinding.tvGroupSymphony.isSelected();
            TwoInOneSelectedController.getInstance().symphonySelected = !isSelected;
            updateButtonState();
            BroadcastUtils.sendBtnStateBroadcast(getContext());
        });
    }

    private void checkPermissions() {
        ArrayList<PermissionUtils.Permission> permissions = new ArrayList<>();

        // The Visualizer on the player's session needs RECORD_AUDIO; READ_MEDIA_AUDIO covers the
        // device songs scan.
        permissions.add(new PermissionUtils.Permission(
                new String[]{Manifest.permission.RECORD_AUDIO},
                getString(R.string.record_title_permission),
                getString(R.string.record_desc_permission)
        ));

        permissions.add(new PermissionUtils.Permission(
                new String[]{Manifest.permission.READ_MEDIA_AUDIO},
                getString(R.string.music_title_permission),
                getString(R.string.music_desc_permission)
        ));

        PermissionUtils.INSTANCE.requestPermission(getContext(), permissions, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Songs load only when every requested permission is granted; a partial grant does
                // nothing here, and a denial shows a tip.
                if (all) {
                    loadingMusic();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                PopTip.show(R.string.no_permission);
            }
        });
    }

    private void loadingMusic() {
        List<SongInfo> songs = new ArrayList<>();
        // Songs from the assets "musics" folder come first, then songs found on the device, and
        // the combined list is emitted once through RxUtils.observableToMain().
        disposable = Observable.create(emitter -> {
            // 去assets目录中获取音乐文件信息
            songs.addAll(ScanMusicUtils.getAssetsFiles(mActivity, "musics"));
            // 去手机存储中获取音乐文件信息
            List<SongInfo> phoneMusicList = ScanMusicUtils.getMusicData(mActivity);
            if (phoneMusicList.size() > 0) {
                songs.addAll(phoneMusicList);
            }
            emitter.onNext(songs);
        }).compose(RxUtils.observableToMain()).subscribe(songInfos -> {
            // The same list goes to the adapter and to the player's play list, so both hold the
            // same songs in the same order; the first song is then prepared.
            mAdapter.setNewData((List<SongInfo>) songInfos);
            StarrySky.with().updatePlayList((List<SongInfo>) songInfos);
            StarrySky.with().prepareByInfo((SongInfo) ((List<?>) songInfos).get(0));
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        StarrySky.openNotification();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player outlives the page, so it lets go of this page's progress listener.
        StarrySky.with().removeProgressListener("music");
        // Playback is also paused when the view goes away, just as onHiddenChanged pauses it when
        // the page is hidden.
        if (StarrySky.with().isPlaying()) {
            StarrySky.with().pauseMusic();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the page again turns all three zone flags back on, as initData does; hiding it
        // pauses playback.
        if (!hidden) {
            ELKGroupNumberManager.getInstance().isCentralSelected = true;
            ELKGroupNumberManager.getInstance().isDoorsSelected = true;
            ELKGroupNumberManager.getInstance().isRearSelected = true;
        } else {
            StarrySky.with().pauseMusic();

        }
    }

    @Override
    public void onDestroy() {
        // Cancels the song-loading subscription and any pending visualizer setup so neither runs
        // against a destroyed fragment, then releases the Visualizer.
        if (disposable != null) {
            disposable.dispose();
        }
        if (visualizerTimer != null) {
            visualizerTimer.dispose();
        }
        if (mVisualizer != null) {
            mVisualizer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void deviceState(BluetoothConstant.DEVICE_EXIST_STATE deviceExistState) {
        super.deviceState(deviceExistState);
        // Only connection and disconnection refresh the buttons; other states leave the page as it
        // is.
        if (deviceExistState == BluetoothConstant.DEVICE_EXIST_STATE.CONNECT_SUCCESS || deviceExistState == BluetoothConstant.DEVICE_EXIST_STATE.DISCONNECTED) {
            updateButtonState();
        }
    }

    /**
     * 根据连接设备的类型变更显示当前页面的按钮
     */
    private void updateButtonState() {
        // Order matters: updateSelected reads the visibilities that showPageState has just set.
        // Each group button is enabled only while the other kind is selected, so the last selected
        // kind cannot be turned off. With colorful=true and symphony=false, the colorful button is
        // disabled and only symphony can be tapped, which makes both true and enables both.
        showPageState();
        updateSelected();
        synchronizeTwoInOneButtonSelectedState();
        mBinding.tvGroupColorful.setEnabled(TwoInOneSelectedController.getInstance().symphonySelected);
        mBinding.tvGroupSymphony.setEnabled(TwoInOneSelectedController.getInstance().colorfulSelected);
    }

    private void showPageState() {
        // The full-color tag shows only when just a
        // colorful device is connected, the symphony tag only when just a symphony device is
        // connected, and the group row only when both are connected.
        boolean fullColorHidden = !(ELKDevice.isColorfulConnected() && !ELKDevice.isSymphonyConnected());
        // Example: with colorful connected and symphony not, fullColorHidden is false and the
        // other two are true, so only the full-color tag shows; with neither connected, all three
        // are hidden.
        boolean symphonyHidden = !(ELKDevice.isSymphonyConnected() && !ELKDevice.isColorfulConnected());
        boolean groupHidden = !(ELKDevice.isColorfulConnected() && ELKDevice.isSymphonyConnected());
        mBinding.tvFullColor.setVisibility(fullColorHidden ? View.GONE : View.VISIBLE);
        mBinding.tvSymphony.setVisibility(symphonyHidden ? View.GONE : View.VISIBLE);
        mBinding.llGroup.setVisibility(groupHidden ? View.GONE : View.VISIBLE);
    }

    /**
     * 同步二合一设备的按钮选择状态
     */
    private void synchronizeTwoInOneButtonSelectedState() {
        mBinding.tvGroupColorful.setSelected(TwoInOneSelectedController.getInstance().colorfulSelected);
        mBinding.tvGroupSymphony.setSelected(TwoInOneSelectedController.getInstance().symphonySelected);
    }

    private void updateSelected() {
        // Chooses the target kinds from what is visible: full-color tag gives colorful only,
        // symphony tag gives symphony only, group row copies the controller's toggles, and nothing
        // visible gives both.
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

    @Override
    protected void btnStateChanged() {
        // Resyncs the group buttons' selected and enabled states from the controller without
        // recomputing visibility or TwoInOneSelectedDevice.
        synchronizeTwoInOneButtonSelectedState();
        mBinding.tvGroupColorful.setEnabled(TwoInOneSelectedController.getInstance().symphonySelected);
        mBinding.tvGroupSymphony.setEnabled(TwoInOneSelectedController.getInstance().colorfulSelected);
    }
}
