/**
 * Stand-in for XXPermissions (com.hjq.permissions): checks and asks runtime permissions through a headless
 * fragment that receives the result. MANAGE_EXTERNAL_STORAGE is all-files access on Android 11+ (granted in
 * settings only) and WRITE_EXTERNAL_STORAGE below.
 */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static final String MANAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void request(OnPermission callback) {
        List<String> asked = new ArrayList<>();
        List<String> runtime = new ArrayList<>();
        for (String p : permissions) {
            String q = MANAGE.equals(p) && Build.VERSION.SDK_INT < 30 ? Manifest.permission.WRITE_EXTERNAL_STORAGE : p;
            asked.add(q);
            // MANAGE is never requested here: if it is not yet granted, it is reported denied with
            // never set to true and no settings page opens, while the library opens the all-files
            // access page itself and reports when the user returns.
            if (!MANAGE.equals(q) && !granted(activity, q)) runtime.add(q);
        }
        if (runtime.isEmpty() || Build.VERSION.SDK_INT < 23) {
            report(activity, asked, callback);
            return;
        }
        PermissionFragment f = new PermissionFragment();
        f.asked = asked;
        f.runtime = runtime;
        f.callback = callback;
        activity.getFragmentManager().beginTransaction().add(f, "XXPermissions").commitAllowingStateLoss();
    }

    public static void startPermissionActivity(Activity activity, List<String> denied) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        String action = Build.VERSION.SDK_INT >= 30 && denied.contains(MANAGE)
                ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION : Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        activity.startActivity(new Intent(action, uri));
    }

    private static boolean granted(Activity activity, String p) {
        if (MANAGE.equals(p)) return Environment.isExternalStorageManager();
        return ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
    }

    private static void report(Activity activity, List<String> asked, OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : asked) {
            if (granted(activity, p)) {
                granted.add(p);
            } else {
                denied.add(p);
                never |= MANAGE.equals(p) || !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
        }
        if (denied.isEmpty()) {
            callback.hasPermission(granted, true);
            return;
        }
        if (!granted.isEmpty()) callback.hasPermission(granted, false);
        callback.noPermission(denied, never);
    }

    /** Asks on creation, reports and removes itself on the result. */
    public static final class PermissionFragment extends Fragment {
        List<String> asked;
        List<String> runtime;
        OnPermission callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Re-created after a process restart: the caller is gone.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(runtime.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            report(activity, asked, callback);
        }
    }
}
