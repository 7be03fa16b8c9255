/*
 * Test-mode screen that puts the connected hardware into configuration mode 2 when set up in
 * doBusiness and takes it out again in onDestroy, so the mode lasts for the screen's lifetime. It
 * shows a spaced vertical list whose rows have refresh, red, green and blue buttons. Tapping any
 * of these buttons only shows a short tip; nothing is sent to the device.
 */
package net.torvelin.lightcontrol.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.PopTip;

import net.ixreno.operate.lib.utils.BluetoothUtils;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.adapter.TestModeAdapter;
import net.torvelin.lightcontrol.base.BaseToolbarActivity;
import net.torvelin.lightcontrol.databinding.IncludeTestModeBinding;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.view.SpacesItemDecoration;

/**
 * 测试模式
 */
public class TestModeActivity extends BaseToolbarActivity<IncludeTestModeBinding> {

    private TestModeAdapter mAdapter;

    @Override
    protected int subToolbarLayoutId() {return R.layout.include_test_mode;}

    @Override
    protected int title() {return R.string.setting_test_mode;}

    @Override
    protected void initListener() {
        super.initListener();
        // The tapped child view's id picks the tip; taps on any other child view do nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.iv_refresh) PopTip.show("点击了刷新按钮");
            else if (view.getId() == R.id.iv_red) PopTip.show("点击了红色按钮");
            else if (view.getId() == R.id.iv_green) PopTip.show("点击了绿色按钮");
            else if (view.getId() == R.id.iv_blue) PopTip.show("点击了蓝色按钮");
        });
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        super.doBusiness(savedInstanceState);
        // mAdapter is created here and used by initListener, so this must run before the listener
        // is attached.
        mAdapter = new TestModeAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mSubDataBinding.rvTestMode.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 10 dp vertical gap between rows, converted to pixels for the decoration.
        mSubDataBinding.rvTestMode.addItemDecoration(new SpacesItemDecoration(RecyclerView.VERTICAL,
                CommonUtils.dip2px(10.0F)));
        mSubDataBinding.rvTestMode.setHasFixedSize(true);
        mSubDataBinding.rvTestMode.setAdapter(mAdapter);
        //测试模式进入
        BluetoothUtils.getInstance().sendEnterConfigMode(this, true, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves configuration mode with the same mode argument 2 used on entry in doBusiness.
        BluetoothUtils.getInstance().sendEnterConfigMode(this, false, 2);
    }
}
