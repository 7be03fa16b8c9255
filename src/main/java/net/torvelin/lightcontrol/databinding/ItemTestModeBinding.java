/*
 * Declares the binding for the item_test_mode layout: it exposes three colour ImageViews, a
 * refresh ImageView, a tint LinearLayout and TextViews for the host name, MAC address and slave
 * count. It holds the TestModeBean variable mTestMode. The static inflate and bind helpers resolve
 * to ViewDataBinding.inflateInternal or bind with that layout id, and the short forms supply
 * DataBindingUtil.getDefaultComponent(). setTestMode is abstract, so the concrete subclass decides
 * how a new bean is observed and rebound.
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
import net.torvelin.lightcontrol.bean.TestModeBean;

public abstract class ItemTestModeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBlue;
    @NonNull
    public final ImageView ivGreen;
    @NonNull
    public final ImageView ivRed;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final LinearLayout llTint;
    @NonNull
    public final TextView tvHostName;
    @NonNull
    public final TextView tvMacAddress;
    @NonNull
    public final TextView tvSlaveCount;
    /**
     * Stored by setTestMode in the subclass and returned unchanged by getTestMode, so it may be
     * null.
     */
    @Bindable
    protected TestModeBean mTestMode;

    /**
     * The views arrive already found by the subclass in this parameter order; swapping two
     * same-typed arguments would silently assign the wrong view to a field.
     */
    protected ItemTestModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivBlue, ImageView ivGreen, ImageView ivRed, ImageView ivRefresh,
                                  LinearLayout llTint, TextView tvHostName, TextView tvMacAddress,
                                  TextView tvSlaveCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBlue = ivBlue;
        this.ivGreen = ivGreen;
        this.ivRed = ivRed;
        this.ivRefresh = ivRefresh;
        this.llTint = llTint;
        this.tvHostName = tvHostName;
        this.tvMacAddress = tvMacAddress;
        this.tvSlaveCount = tvSlaveCount;
    }

    public static ItemTestModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTestModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether the inflated view is added to root or only takes its
        // layout parameters.
        return ViewDataBinding.<ItemTestModeBinding>inflateInternal(inflater, R.layout.item_test_mode, root, attachToRoot, component);
    }

    public static ItemTestModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTestModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the view is returned unattached.
        return ViewDataBinding.<ItemTestModeBinding>inflateInternal(inflater, R.layout.item_test_mode, null, false, component);
    }

    public static ItemTestModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTestModeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_test_mode.
        return (ItemTestModeBinding) bind(component, view, R.layout.item_test_mode);
    }

    public abstract void setTestMode(@Nullable TestModeBean TestMode);

    @Nullable
    public TestModeBean getTestMode() {
        return mTestMode;
    }
}
