/*
 * Abstract binding for include_help, exposing the layout's PDFView as a final field. The static
 * inflate overloads inflate that layout by resource id through inflateInternal, using the default
 * component when none is passed. The bind overloads wrap a root that is already inflated. A
 * concrete subclass finds the view and passes it to the protected constructor.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import net.torvelin.lightcontrol.R;

/**
 * Binding for include_help: the PDF view showing the help document.
 */
public abstract class IncludeHelpBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view its subclass finds in the tree.
     */
    @NonNull
    public final PDFView pdfView;

    /**
     * _localFieldCount is the number of observable fields the subclass watches.
     */
    protected IncludeHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, PDFView pdfView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pdfView = pdfView;
    }

    @NonNull
    public static IncludeHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added under root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<IncludeHelpBinding>inflateInternal(inflater, R.layout.include_help, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return a root with no parent.
        return ViewDataBinding.<IncludeHelpBinding>inflateInternal(inflater, R.layout.include_help, null, false, component);
    }

    public static IncludeHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an include_help layout.
        return (IncludeHelpBinding)bind(component, view, R.layout.include_help);
    }
}
