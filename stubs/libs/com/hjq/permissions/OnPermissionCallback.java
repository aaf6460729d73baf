/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), which no registry reachable here
 * serves: the outcome of XXPermissions.request. Exactly one of the two methods is called per
 * request (see XXPermissions.request).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the permissions that are granted
     * @param all         whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the permissions that are still denied
     * @param never       whether one of them is denied for good ("don't ask again"), so that only
     *                    the app's settings page can grant it now
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
