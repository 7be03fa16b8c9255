// Stand-in for XXPermissions (com.hjq.permissions), written from this app's callers: checks over
// ContextCompat.checkSelfPermission, and requests through the host activity's
// ActivityResultRegistry, answered on the main looper.
package com.hjq.permissions;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Checks Android permissions through ContextCompat.checkSelfPermission and requests the denied
 * ones through the host activity's ActivityResultRegistry, answering on the main looper. Unlike
 * XXPermissions, which sends special permissions such as MANAGE_EXTERNAL_STORAGE or
 * SYSTEM_ALERT_WINDOW to their system settings pages, this stub asks for every permission through
 * the one runtime RequestMultiplePermissions dialog.
 */
public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) {
            permission(group);
        }
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public static boolean isGranted(Context context, String[]... groups) {
        for (String[] group : groups) {
            if (!isGranted(context, group)) {
                return false;
            }
        }
        return true;
    }

    /** The permissions not granted yet; empty when all are. */
    public static List<String> getDenied(Context context, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, platform(permission)) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Below Android 13 the READ_MEDIA_* permissions are covered by READ_EXTERNAL_STORAGE. */
    private static String platform(String permission) {
        if (Build.VERSION.SDK_INT < 33 && permission.startsWith("android.permission.READ_MEDIA_")) {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        return permission;
    }

    /** May be called from any thread; the system dialog and the callbacks run on the main looper. */
    public void request(OnPermissionCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getDenied(context, permissions.toArray(new String[0])).isEmpty()) {
                callback.onGranted(new ArrayList<>(permissions), true);
                return;
            }
            ComponentActivity activity = findActivity(context);
            if (activity == null) {
                callback.onDenied(new ArrayList<>(permissions), false);
                return;
            }
            Set<String> asked = new LinkedHashSet<>();
            for (String permission : permissions) {
                asked.add(platform(permission));
            }
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register("XXPermissions#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher.get().unregister();
                        deliver(activity, result, callback);
                    }));
            launcher.get().launch(asked.toArray(new String[0]));
        });
    }

    private void deliver(ComponentActivity activity, Map<String, Boolean> result, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (Boolean.TRUE.equals(result.get(platform(permission)))) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, platform(permission));
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    private static ComponentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
