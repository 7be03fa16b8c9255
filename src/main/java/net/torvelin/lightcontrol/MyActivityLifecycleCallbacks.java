/*
 * Keeps one integer that the start and stop callbacks move in opposite directions, and leaves the
 * other lifecycle callbacks empty.
 */
package net.torvelin.lightcontrol;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Counts the activities that are started and not yet stopped; MyApp treats a count above 0 as
 * being in the foreground.
 */
public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared by start and stop; read through getCount.
     */
    private int count = 0;

    public int getCount() {
        return count;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Each start adds one, so during a switch from activity A to B the count reaches 2 before
        // A stops.
        count++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Undoes the matching start; with a single activity, a start and then a stop bring the
        // count back to 0.
        count--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
