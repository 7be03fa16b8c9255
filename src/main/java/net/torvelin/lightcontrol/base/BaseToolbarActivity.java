/*
 * Activity base that places a shared toolbar layout around subclass content: the title comes from
 * title(), and the layout from subToolbarLayoutId() is inflated into flContainer during
 * doBusiness.
 */
package net.torvelin.lightcontrol.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaeger.library.StatusBarUtil;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.databinding.ActivityCommonBaseBinding;

/**
 * 公共工具栏的基类
 *
 */
public abstract class BaseToolbarActivity<T extends ViewDataBinding> extends BaseActivity<ActivityCommonBaseBinding> {

    /**
     * Binding for the subclass content layout; it is null until doBusiness inflates it.
     */
    protected T mSubDataBinding;

    /**
     * 设置顶部标题
     */
    protected abstract int title();

    /**
     * 设置内容区域布局
     */
    protected abstract int subToolbarLayoutId();

    @Override
    protected void initListener() {
        // The back arrow calls leftClick, which defaults to onBackPressed.
        mBinding.includeToolbar.ivLeft.setOnClickListener(view -> leftClick());
    }

    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageView(this, mBinding.llContainer);

        // BaseActivity.onCreate sets the status bar mode again after doBusiness, so this call can
        // be replaced.
        StatusBarUtil.setLightMode(this);

        // Sizes ivTop to the status bar height plus the toolbar height.
        dynamicImageViewHeight(mBinding.includeToolbar.rlToolbar, mBinding.ivTop);

        mBinding.includeToolbar.tvTitle.setText(title());
        mBinding.includeToolbar.ivLeft.setVisibility(View.VISIBLE);
        mBinding.includeToolbar.ivLeft.setImageResource(R.drawable.ic_appbar_left_arrow);

        mSubDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), subToolbarLayoutId(), null, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Match-parent parameters make the content fill the container.
        mBinding.flContainer.addView(mSubDataBinding.getRoot(), params);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_common_base;
    }

}
