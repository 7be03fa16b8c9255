package androidx.databinding;

/**
 * The component handed to every binding. The app's layouts use only static binding helpers, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
