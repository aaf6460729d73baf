/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), which no registry reachable here
 * serves: the headless fragment that asks the system for permissions on behalf of
 * XXPermissions.request and reports the answer, then removes itself.
 */
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final String ARG_REQUESTED = "requested";
    private static final String ARG_MISSING = "missing";
    private static final String ARG_REQUEST_CODE = "requestCode";
    private static final String TAG_PREFIX = "XXPermissions#";

    private static int nextRequestCode = 1;

    /** Null when the fragment was recreated after its process or activity went away. */
    private OnPermissionCallback callback;
    private boolean requestSent;

    /** Public, as Android re-creates fragments by reflection; an instance made so only removes itself. */
    public PermissionFragment() {
    }

    static void request(FragmentActivity activity, List<String> requested, List<String> missing,
                        OnPermissionCallback callback) {
        int requestCode = nextRequestCode++;
        // Kept below 0xffff for hosts that still check 16-bit request codes.
        if (nextRequestCode > 0xff00) {
            nextRequestCode = 1;
        }
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_REQUESTED, new ArrayList<>(requested));
        args.putStringArrayList(ARG_MISSING, new ArrayList<>(missing));
        args.putInt(ARG_REQUEST_CODE, requestCode);
        fragment.setArguments(args);
        fragment.callback = callback;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(fragment, TAG_PREFIX + requestCode)
                .commitAllowingStateLoss();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null || savedInstanceState != null) {
            // Re-created: nobody waits for this answer any more.
            detach();
            return;
        }
        if (!requestSent) {
            requestSent = true;
            Bundle args = requireArguments();
            List<String> missing = args.getStringArrayList(ARG_MISSING);
            requestPermissions(missing.toArray(new String[0]), args.getInt(ARG_REQUEST_CODE));
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Bundle args = getArguments();
        OnPermissionCallback callback = this.callback;
        this.callback = null;
        FragmentActivity activity = getActivity();
        detach();
        if (callback == null || args == null || activity == null
                || requestCode != args.getInt(ARG_REQUEST_CODE)) {
            return;
        }
        // An empty answer means the request was interrupted; nothing is denied for good then.
        boolean interrupted = grantResults.length == 0;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : args.getStringArrayList(ARG_REQUESTED)) {
            if (isGrantedInAnswer(permission, permissions, grantResults)
                    || XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // Android stops offering a rationale once the user has said "don't ask again".
                if (!interrupted && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = true;
                }
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
        } else if (never || granted.isEmpty()) {
            callback.onDenied(denied, never);
        } else {
            callback.onGranted(granted, false);
        }
    }

    private static boolean isGrantedInAnswer(String permission, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permission.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    private void detach() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
