/*
 * Base class for data-bound fragments that also react to Bluetooth device-state and top-button
 * broadcasts. The binding is inflated in onCreateView, views and listeners are set up in
 * onViewCreated, and data loads in onActivityCreated, so initData always sees finished views. The
 * receiver turns device-state ordinals into enum constants for deviceState and forwards button
 * changes to btnStateChanged. The loading-state methods only work once a Gloading holder exists,
 * and one is created only when isLoading returns true. Start helpers always launch through
 * startActivityForResult on the given context.
 */
package net.torvelin.lightcontrol.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.billy.android.loading.Gloading;

import net.ixreno.operate.lib.cost.BluetoothConstant;
import net.ixreno.operate.lib.port.Actions;
import net.ixreno.operate.lib.port.Extra;

/**
 * Fragment base class
 *
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    /**
     * Set in onAttach; the keyboard helpers use it for the system service and the focused view.
     */
    protected FragmentActivity mActivity;

    protected T mBinding;

    private Gloading.Holder mHolder;


    /**
     * 控制是否可以用加载动画
     */
    private boolean isLoading() {
        // Returns false, so onCreateView never builds the Gloading wrapper and the show methods
        // have nothing to act on.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the framework attaches the returned root to the container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), null, false);
        //使用动画
        if (mHolder == null && isLoading()) {
            mHolder = Gloading.getDefault().wrap(mBinding.getRoot()).withRetry(this::onLoadRetry);
            return mHolder.getWrapper();
        }
        // Registration happens each time a view is created, but unregistration only happens in
        // onDestroy.
        initBroadcast();
        return mBinding.getRoot();
    }

    protected abstract int layoutId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected void onLoadRetry() {
    }

    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Actions.ACTION_BLUETOOTH_LE_SERVICE_DEVICE_STATE);
        filter.addAction(Actions.ACTION_ACTIVITY_TOP_BTN_STATE_CHANGE);
        if (getContext() != null) {
            // Skipped when the fragment has no context, and onDestroy guards its unregister the
            // same way.
            getContext().registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are initialised before listeners are attached to them.
        initView();
        initListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after initView and initListener, because onViewCreated comes earlier in the
        // lifecycle.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getContext() != null) {
            getContext().unregisterReceiver(receiver);
        }
    }

    public void showLoading() {
        // A null holder turns each show method into a no-op.
        if (mHolder != null) {
            mHolder.showLoading();
        }
    }

    public void showLoadSuccess() {
        if (mHolder != null) {
            mHolder.showLoadSuccess();
        }
    }

    public void showLoadFailed() {
        if (mHolder != null) {
            mHolder.showLoadFailed();
        }
    }

    public void showEmpty() {
        if (mHolder != null) {
            mHolder.showEmpty();
        }
    }

    protected void start(Context context, Class<?> clazz) {
        start(context, clazz, null);
    }

    /**
     * 启动Activity
     *
     * @param context 启动Context
     * @param clazz   需要启动的Activity
     * @param bundle  传递的参数
     */
    protected void start(Context context, Class<?> clazz, Bundle bundle) {
        start(context, clazz, bundle, false);
    }

    protected void start(Context context, Class<?> clazz, Bundle bundle, boolean isFinish) {
        // Request code 99 is the default when the caller gives none.
        start(context, clazz, bundle, isFinish, 99);
    }

    protected void start(Context context, Class<?> clazz, Bundle bundle, boolean isFinish, int reqCode) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A null context launches nothing, and a non-null context must be an Activity for the cast
        // to work.
        if (context != null) {
            ((Activity) context).startActivityForResult(intent, reqCode);
        }
        // Finishes the host activity, not just this fragment.
        if (isFinish && context != null) {
            ((Activity) context).finish();
        }
    }

    public void hideIME(EditText et) {
        // With an EditText, its window token is used; otherwise the currently focused view is
        // used, and nothing happens if no view has focus.
        if (et != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            // 隐藏软键盘
            View view = mActivity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void showIME(EditText et) {
        if (et == null) {
            return;
        }
        // The field is focused first so the keyboard has a focused target; a null field returns
        // without doing anything.
        et.requestFocus();
        et.setFocusableInTouchMode(true);
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, 0);
    }


    /**
     * 设备状态改变
     */
    protected void deviceState(BluetoothConstant.DEVICE_EXIST_STATE state) {
    }

    /**
     * 注册设备改变状态广播
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Actions.ACTION_BLUETOOTH_LE_SERVICE_DEVICE_STATE)) {
                // Same ordinal handling as BaseActivity: a missing extra means 0, and out-of-range
                // values are ignored.
                int stateOrdinal = intent.getIntExtra(Extra.EXTRA_BLUETOOTH_LE_DEVICE_STATE, 0);
                BluetoothConstant.DEVICE_EXIST_STATE[] values = BluetoothConstant.DEVICE_EXIST_STATE.values();
                if (stateOrdinal >= 0 && stateOrdinal < values.length) {
                    deviceState(values[stateOrdinal]);
                }
            } else if (action.equals(Actions.ACTION_ACTIVITY_TOP_BTN_STATE_CHANGE)) {
                // Forwarded to the hook, which subclasses override.
                btnStateChanged();
            }
        }
    };

    /**
     * 按钮状态改变
     */
    protected void btnStateChanged() {
    }
}
