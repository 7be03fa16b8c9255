/*
 * Base class for activities built on data binding, which also tracks Bluetooth device state and
 * swaps list adapters between empty, error and loading views. onCreate inflates the layout from
 * layoutId(), registers with EventBus and a device-state broadcast receiver, then runs doBusiness
 * and initListener in that order; onDestroy undoes both registrations. Device-state broadcasts
 * carry an enum ordinal that the receiver turns back into a constant for the deviceState hook. The
 * list helpers all go through setAdapterView and share one cached empty view.
 */
package net.torvelin.lightcontrol.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;

import net.ixreno.operate.lib.bean.ELKDevice;
import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.port.Actions;
import net.ixreno.operate.lib.port.Extra;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.event.SimpleEvent;
import net.torvelin.lightcontrol.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Assigned in onCreate before doBusiness runs, so subclasses can use it from doBusiness
     * onward.
     */
    protected T mBinding;

    /**
     * Cached empty view, reused by setAdapterView as long as no parent holds it.
     */
    private View mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, layoutId());
        // Lets bound LiveData update the views while this activity is active.
        mBinding.setLifecycleOwner(this);
        // EventBus rejects a subscriber class with no @Subscribe method, so the empty onEvent
        // below keeps this registration valid for every subclass.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0);
        // Views are set up before listeners are attached; BaseToolbarActivity relies on this
        // because its initListener reads toolbar views set in doBusiness.
        doBusiness(savedInstanceState);
        initListener();
        initDeviceStateBroadcast();
        // Runs after doBusiness, so this status bar mode replaces any mode that doBusiness set.
        if (CommonUtils.isDarkMode()) {
            StatusBarUtil.setDarkMode(this);
        } else {
            StatusBarUtil.setLightMode(this);
        }
    }

    private void initDeviceStateBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Actions.ACTION_BLUETOOTH_LE_SERVICE_DEVICE_STATE);
        // Registered on every create and unregistered in onDestroy; the two calls must stay
        // paired.
        registerReceiver(receiver, filter);
    }

    /**
     * 设备状态改变监听
     */
    protected void deviceState(BluetoothConstant.DEVICE_EXIST_STATE state) {
    }

    /**
     * 在这个方法进行视图设置以及数据填充
     */
    protected abstract void doBusiness(Bundle savedInstanceState);

    /**
     * 设置布局
     */
    protected abstract int layoutId();

    protected abstract void initListener();

    public void start(Class<? extends BaseActivity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void start(Class<? extends BaseActivity> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void start(Class<? extends BaseActivity> clazz, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // The new activity is started before this one finishes, so the user lands on it rather
        // than on the previous screen.
        if (isFinish) {
            finish();
        }
    }

    public void start(Class<? extends BaseActivity> clazz, boolean isFinish) {
        // Delegates with a null bundle, which the three-argument overload skips.
        start(clazz, null, isFinish);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
    }

    protected void leftClick() {
        // Toolbar back buttons route here; subclasses override it to change that behaviour.
        onBackPressed();
    }

    @Subscribe
    public void onEvent(SimpleEvent event) {
    }

    /**
     * 动态改变顶部ImageView的高度
     */
    protected void dynamicImageViewHeight(final RelativeLayout layout, final ImageView ivTop) {
        // The layout's height is known only after measuring, so the resize waits for the first
        // pre-draw.
        layout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself first so the resize runs once and not on every frame.
                layout.getViewTreeObserver().removeOnPreDrawListener(this);
                int height = CommonUtils.getStatusBarHeight();
                ViewGroup.LayoutParams params = ivTop.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Stretches the image under the status bar as well; with a status bar height of 60
                // and a layout height of 150, the image becomes 210 tall.
                params.height = height + layout.getHeight();
                ivTop.setLayoutParams(params);
                return true;
            }
        });
    }

    protected boolean deviceIsConnected() {
        // True if either kind of device is connected.
        return ELKDevice.isColorfulConnected() || ELKDevice.isSymphonyConnected();
    }

    /**
     * 实例化本地蓝牙设备状态改变广播
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Actions.ACTION_BLUETOOTH_LE_SERVICE_DEVICE_STATE)) {
                // A missing extra defaults to 0, which maps to the first enum constant.
                int stateOrdinal = intent.getIntExtra(Extra.EXTRA_BLUETOOTH_LE_DEVICE_STATE, 0);
                BluetoothConstant.DEVICE_EXIST_STATE[] values = BluetoothConstant.DEVICE_EXIST_STATE.values();
                // Ordinals outside the enum's range are dropped instead of throwing an index
                // error.
                if (stateOrdinal >= 0 && stateOrdinal < values.length) {
                    deviceState(values[stateOrdinal]);
                }
            }
        }
    };

    /**
     * The empty view is inflated once and reused until it sits in a list, which then keeps it;
     * each call clears the adapter's data so the empty view shows.
     */
    public void setAdapterView(BaseQuickAdapter adapter, String msg, int resId, boolean loading) {
        if (mEmptyView == null || mEmptyView.getParent() != null) {
            // Inflated with no parent; the adapter attaches it later through setEmptyView.
            mEmptyView = getLayoutInflater().inflate(R.layout.item_view_empty, null);
        }
        TextView tvEmpty = mEmptyView.findViewById(R.id.tv_msg);
        tvEmpty.setText(msg);
        if (loading) {
            // Loading mode hides the image and shows the progress indicator; the other mode does
            // the reverse.
            mEmptyView.findViewById(R.id.iv_img).setVisibility(View.GONE);
            mEmptyView.findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) mEmptyView.findViewById(R.id.iv_img)).setImageResource(resId);
            mEmptyView.findViewById(R.id.iv_img).setVisibility(View.VISIBLE);
            mEmptyView.findViewById(R.id.pb_loading).setVisibility(View.GONE);
        }
        adapter.getData().clear();
        adapter.setEmptyView(mEmptyView);
        // Redraws the list so the cleared data is replaced by the empty view.
        adapter.notifyDataSetChanged();
    }

    /**
     * 错误提示
     */
    public void showErrorView(BaseQuickAdapter adapter, String msg) {
        // Uses resource id 0 in non-loading mode, so the image branch runs with that id.
        setAdapterView(adapter, msg, 0, false);
    }

    /**
     * 提示空空如也
     */
    public void showEmptyView(BaseQuickAdapter adapter) {
        // Same non-loading path, with the launcher icon as the image.
        setAdapterView(adapter, "空空如也", R.mipmap.ic_launcher, false);
    }

    /**
     * 加载中……
     */
    public void showLoadView(BaseQuickAdapter adapter) {
        // Loading mode, so the resource id 0 is never applied.
        setAdapterView(adapter, "加载中……", 0, true);
    }
}
