/*
 * Factory-setting screen listing symphony group-recognition entries. Each name comes from a string
 * array with its 1-based index appended. Tapping a row selects it, sends index plus one to the
 * current symphony device and shows a non-cancelable wait dialog. A main-looper handler dismisses
 * that dialog after three seconds, and onDestroy clears any pending dismissal.
 */
package net.torvelin.lightcontrol.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.ArrayList;
import java.util.List;

import net.ixreno.operate.lib.bean.ELKDevice;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.SymphonyGroupRecognitionAdapter;
import net.torvelin.lightcontrol.base.BaseToolbarActivity;
import net.torvelin.lightcontrol.bean.SymphonyGroupRecognitionBean;
import net.torvelin.lightcontrol.databinding.ActivitySymphonyGroupRecognitionBinding;
import net.torvelin.lightcontrol.utils.CommonUtils;

/**
 * 音乐灯分组识别
 */
public class SymphonyGroupRecognitionActivity extends BaseToolbarActivity<ActivitySymphonyGroupRecognitionBinding> {

    /**
     * 数据列表
     */
    private final List<SymphonyGroupRecognitionBean> symphonyGroupRecognitionBeans = new ArrayList<>();
    /**
     * 延时关闭等待框
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SymphonyGroupRecognitionAdapter adapter;

    @Override
    protected int subToolbarLayoutId() {
        return R.layout.activity_symphony_group_recognition;
    }

    @Override
    protected int title() {
        return R.string.string_factory_setting_symphony_group_recognition;
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        super.doBusiness(savedInstanceState);
        adapter = new SymphonyGroupRecognitionAdapter();
        mSubDataBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mSubDataBinding.rv.setHasFixedSize(true);
        mSubDataBinding.rv.setAdapter(adapter);
        // Only the tapped row stays selected; then the command is sent and every row is redrawn.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            for (SymphonyGroupRecognitionBean bean : symphonyGroupRecognitionBeans) {
                bean.setSelect(symphonyGroupRecognitionBeans.indexOf(bean) == position);
            }
            sendCMD(position);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        });
        initData();
    }

    /**
     * 发送CMD
     *
     * @param position 序号
     */
    private void sendCMD(int position) {
        // The wait dialog and its timed dismissal run even when no symphony device is present;
        // only the command itself is skipped.
        WaitDialog.show("").setCancelable(false);
        // Commands are 1-based: the first row sends 1, the fifth sends 5.
        if (null != ELKDevice.currentSymphony) ELKDevice.currentSymphony.setSymphonyGroupRecognition(position + 1);
        handler.postDelayed(WaitDialog::dismiss, 3000);   //3 秒后关闭等待框
    }

    private void initData() {
        String[] arrays = CommonUtils.getArrays(R.array.item_symphony_group_recognition_name_array);
        for (int i = 0; i < arrays.length; i++) {
            // Each entry gets its index plus one appended; for example, arrays[0] becomes its text
            // followed by "1".
            symphonyGroupRecognitionBeans.add(new SymphonyGroupRecognitionBean(arrays[i] + (i + 1), false));
        }
        adapter.setNewData(symphonyGroupRecognitionBeans);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a dismissal still queued from sendCMD so it does not run after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
