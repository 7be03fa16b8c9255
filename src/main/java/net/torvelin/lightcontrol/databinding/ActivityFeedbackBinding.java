/*
 * Typed handle for the feedback form: the question and contact fields, the add and remove controls
 * of the picture and video slots, and the submit button. Static factories either inflate
 * R.layout.activity_feedback or bind an inflated view. The short forms fill in the default
 * component, and the deprecated forms let ViewDataBinding build the concrete Impl from the layout
 * id.
 */
package net.torvelin.lightcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.torvelin.lightcontrol.R;

/**
 * Binding for activity_feedback: question and contact fields, the two attachment slots and submit.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    /**
     * Contact text, read from mapped slot 6, which is the sixth tagged view in layout order.
     */
    @NonNull
    public final EditText idEtContact;
    @NonNull
    public final EditText idEtQuestion;
    /**
     * Picture slot add control, taken from slot 2; its remove control idTvPictureRemove is in slot
     * 3.
     */
    @NonNull
    public final ImageView idIvPictureAdd;
    /**
     * Video slot add control, taken from slot 4; its remove control idTvVideoRemove is in slot 5.
     */
    @NonNull
    public final ImageView idIvVideoAdd;
    @NonNull
    public final TextView idTvPictureRemove;
    @NonNull
    public final TextView idTvSubmit;
    @NonNull
    public final TextView idTvVideoRemove;

    /**
     * The parameters are in alphabetical order, not in layout order: the Impl passes slots 6, 1,
     * 2, 4, 3, 7, 5, so contact comes first although it is slot 6.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText idEtContact, EditText idEtQuestion, ImageView idIvPictureAdd, ImageView idIvVideoAdd, TextView idTvPictureRemove, TextView idTvSubmit, TextView idTvVideoRemove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idEtContact = idEtContact;
        this.idEtQuestion = idEtQuestion;
        this.idIvPictureAdd = idIvPictureAdd;
        this.idIvVideoAdd = idIvVideoAdd;
        this.idTvPictureRemove = idTvPictureRemove;
        this.idTvSubmit = idTvSubmit;
        this.idTvVideoRemove = idTvVideoRemove;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only sets the form's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides that ActivityFeedbackBindingImpl is created.
        return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
    }

    public static ActivityFeedbackBinding bind(@NonNull View view) {
        // Binds a view that an activity already inflated from activity_feedback.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view from this layout.
        return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
    }
}
