/*
 * Gives typed access to one item_factory_setting row, made of an ImageView, the LinearLayout
 * container and a TextView, and carries one bindable FactorySettingBean property. The concrete
 * subclass fills the views through the protected constructor and implements setM, while getM reads
 * back mM. The static inflate and bind methods wire the binding to R.layout.item_factory_setting.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.bean.FactorySettingBean;

/**
 * Binding for item_factory_setting, one factory-setting row; m is the row bean.
 */
public abstract class ItemFactorySettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final TextView tvLine;

    @Bindable
    protected FactorySettingBean mM;

    /**
     * Views arrive in alphabetical field order (ivRight, llItem, tvLine) and stay fixed for the
     * binding's life.
     */
    protected ItemFactorySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRight, LinearLayout llItem, TextView tvLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRight = ivRight;
        this.llItem = llItem;
        this.tvLine = tvLine;
    }

    public abstract void setM(@Nullable FactorySettingBean m);

    /**
     * Returns mM as it stands, which is null before any bean is assigned.
     */
    @Nullable
    public FactorySettingBean getM() {
        return mM;
    }

    /**
     * Default-component overload. When inflating a row, pass the list's parent with attachToRoot
     * false.
     */
    @NonNull
    public static ItemFactorySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFactorySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFactorySettingBinding>inflateInternal(inflater, R.layout.item_factory_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFactorySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the row keeps default layout params until it is added.
     */
    @NonNull
    @Deprecated
    public static ItemFactorySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFactorySettingBinding>inflateInternal(inflater, R.layout.item_factory_setting, null, false, component);
    }

    /**
     * Wraps an already inflated row view.
     */
    public static ItemFactorySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFactorySettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFactorySettingBinding)bind(component, view, R.layout.item_factory_setting);
    }
}
