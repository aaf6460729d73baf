/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), which no registry reachable here
 * serves. Written from the app's callers (BaseActivity, BaseFragment) only: it hands on to Android's
 * own permission check (ContextCompat.checkSelfPermission) and request (through a headless androidx
 * Fragment whose onRequestPermissionsResult delivers the outcome), and opens the app's details page
 * in the system settings.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Usage: {@code XXPermissions.with(activityOrFragment).permission(perms).request(callback)}.
 */
public final class XXPermissions {

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity must be a FragmentActivity (every AppCompatActivity is), as the request runs
     * through a fragment added to it.
     */
    public static XXPermissions with(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("XXPermissions needs a FragmentActivity, got " + activity);
        }
        return new XXPermissions((FragmentActivity) activity);
    }

    /**
     * Requests on behalf of the fragment's activity; the fragment must be attached.
     */
    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            return permission(Arrays.asList(permissions));
        }
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (permission != null && !this.permissions.contains(permission)) {
                    this.permissions.add(permission);
                }
            }
        }
        return this;
    }

    /**
     * When every permission is already granted, onGranted(all, true) is called at once. Otherwise
     * the system is asked for the missing ones, and when it answers exactly one callback runs:
     * onGranted(all, true) when all are granted; onDenied(denied, true) when any denied one is denied
     * for good (only the settings page can help); onGranted(granted, false) when some are granted and
     * the rest may be asked again; onDenied(denied, false) when none is granted.
     */
    public void request(OnPermissionCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }
        List<String> requested = new ArrayList<>(permissions);
        List<String> missing = new ArrayList<>();
        for (String permission : requested) {
            if (!isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(requested, true);
            return;
        }
        PermissionFragment.request(activity, requested, missing, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    static boolean isGranted(Context context, String permission) {
        if (isObsolete(permission)) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * From Android 13 (API 33) on, the system grants WRITE_EXTERNAL_STORAGE to no app: an app writes
     * to its own and to shared media storage without it. It is then counted as granted, and not
     * asked for, so that a request that includes it can still succeed.
     */
    static boolean isObsolete(String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission);
    }

    /**
     * Opens this app's details page in the system settings, where the user can grant what was
     * denied for good; the activity's onActivityResult gets requestCode when the user comes back.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions, int requestCode) {
        try {
            activity.startActivityForResult(appDetailsIntent(activity), requestCode);
        } catch (ActivityNotFoundException e) {
            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), requestCode);
        }
    }

    /**
     * As {@link #startPermissionActivity(Activity, List, int)}, with the result going to the
     * fragment's onActivityResult.
     */
    @SuppressWarnings("deprecation")
    public static void startPermissionActivity(Fragment fragment, List<String> permissions, int requestCode) {
        try {
            fragment.startActivityForResult(appDetailsIntent(fragment.requireContext()), requestCode);
        } catch (ActivityNotFoundException e) {
            fragment.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), requestCode);
        }
    }

    private static Intent appDetailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
