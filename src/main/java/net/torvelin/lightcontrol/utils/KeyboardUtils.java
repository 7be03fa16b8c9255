/*
 * Shows, hides or toggles the soft keyboard for an Activity through the system InputMethodManager.
 * Each method looks up that service and returns quietly when it is unavailable. The show and hide
 * variants target either the Activity's focused view or a view the caller passes in. The class
 * only holds static helpers and cannot be instantiated.
 */
package net.torvelin.lightcontrol.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    /**
     * Pops up the soft keyboard
     *
     * @param activity Activity
     */
    public static void showSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, a new View built on the Activity stands in, so the show call below
        // still gets a non-null target.
        if (view == null) view = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // getSystemService can return null, so each helper checks for that and returns without
        // doing anything.
        if (imm == null) return;
        // SHOW_FORCED asks the keyboard to stay up until it is hidden explicitly, not just until
        // focus moves.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }


    /**
     * Pops up the soft keyboard
     *
     * @param edt      View
     * @param activity Activity
     */
    public static void showSoftInput(View edt, Activity activity) {
        // The view is made focusable and given focus first, because the input method only opens
        // for the view that holds focus.
        edt.setFocusable(true);
        edt.setFocusableInTouchMode(true);
        edt.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.showSoftInput(edt, InputMethodManager.SHOW_FORCED);
    }

    /**
     * De-pop up the keyboard
     *
     * @param activity Activity
     */

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // The window token ties the hide request to the window that view is attached to; 0 passes
        // no extra hide flags.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * De-pop up the keyboard
     *
     * @param edt      View
     * @param activity Activity
     */

    public static void hideSoftInput(View edt, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
    }

    /**
     * Toggles the soft keyboard
     *
     * @param activity Activity
     */
    public static void toggleSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Shows the keyboard if it is hidden and hides it if it is shown; the second argument
        // passes no hide flags.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


    private KeyboardUtils() {
        // Throwing here also blocks instances created through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

}
