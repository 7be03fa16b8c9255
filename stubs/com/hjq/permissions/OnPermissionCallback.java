// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), written from this app's
// callers; both are called on the main looper with non-null lists.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** all: nothing that was asked for is still denied. */
    void onGranted(List<String> permissions, boolean all);

    /** never: a denied permission can no longer be asked for (the system stopped showing the dialog). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
