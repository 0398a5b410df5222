package com.app.general.materialhelper;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.app.general.general.BaseActivity;
import com.app.general.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class to have application wide utilities. (e.g. Marshmallow utilities, other generic utilities, and other such scenarios to be added)
 */

@Singleton
public class MarshMallowHelper {

    @Inject
    public MarshMallowHelper() {
    }

    /**
     * Utility method to find whether the required permission is granted or not.
     *
     * @param baseActivity    a single variable substituting {@link Activity} and {@link android.support.v4.app.FragmentActivity} since both are necessary to support marshmallow permissions.
     * @param requestCode     code to be passed in case permission request is to be called, that is, if permission is denied/not determined.
     * @param permissionNames names of the permissions to be asked.
     * @return true, if no permission required or if permission is granted.
     */

    public boolean isPermissionGranted(BaseActivity baseActivity, int requestCode, String... permissionNames) {
        // Runtime permission checks exist only from API 23; below that, install-time grants make
        // the answer always true.
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permissionName : permissionNames) {
                if (baseActivity.checkSelfPermission(permissionName)
                        != PackageManager.PERMISSION_GRANTED) {
                    DebugLog.e("Permission is revoked");
                    // All requested names are asked for, including ones already granted, and the
                    // loop stops at the first denied one.
                    ActivityCompat.requestPermissions(baseActivity, permissionNames, requestCode);
                    return false;
                } else {
                    DebugLog.e("Permission is granted");
                }
            }
            return true;
        } else { //permission is automatically granted on sdk<23 upon installation
            DebugLog.e("Permission is granted");
            return true;
        }
    }

    /**
     * Utility method to find whether the required permission is granted or not.
     *
     * @param fragment        a single variable substituting {@link android.support.v4.app.Fragment} or subclasses of {@link android.support.v4.app.Fragment} since both are types of fragment to support marshmallow permissions.
     * @param requestCode     code to be passed in case permission request is to be called, that is, if permission is denied/not determined.
     * @param permissionNames names of the permissions to be asked.
     * @return true, if no permission required or if permission is granted.
     */

    public boolean isPermissionGranted(Fragment fragment, int requestCode, String... permissionNames) {
        // Stays true unless at least one permission is missing on API 23 or later.
        boolean granted = true;
        List<String> permissionNamesNotGranted = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permissionName : permissionNames) {
                // fragment.getActivity() must be attached here, or the check has no context to
                // work with.
                if (ContextCompat.checkSelfPermission(fragment.getActivity(), permissionName)
                        == PackageManager.PERMISSION_GRANTED) {
                    DebugLog.e("Permission is granted");
                } else {
                    DebugLog.e("Permission is revoked");
                    permissionNamesNotGranted.add(permissionName);
                }
            }
            if (!permissionNamesNotGranted.isEmpty()) {
                // Only the missing permissions are requested, and the result comes back through
                // the fragment's own callback with requestCode.
                fragment.requestPermissions(permissionNamesNotGranted.toArray(new String[permissionNamesNotGranted.size()]), requestCode);
                granted = false;
            }
        } else {
            DebugLog.e("Permission is granted");
        }
        return granted;
    }

    /**
     * Utility method to find whether the required permission is granted or not.
     *
     * @param compatActivity  a single variable substituting {@link AppCompatActivity} and subclasses of {@link AppCompatActivity} since both are types of activity to support marshmallow permissions.
     * @param requestCode     code to be passed in case permission request is to be called, that is, if permission is denied/not determined.
     * @param permissionNames names of the permissions to be asked.
     * @return true, if no permission required or if permission is granted.
     */

    public boolean isPermissionGranted(AppCompatActivity compatActivity, int requestCode, String... permissionNames) {
        boolean granted = true;
        List<String> permissionNamesNotGranted = new ArrayList<>();
        // Same rule as the fragment variant: on older versions nothing is checked and true is
        // returned.
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permissionName : permissionNames) {
                if (ActivityCompat.checkSelfPermission(compatActivity, permissionName)
                        == PackageManager.PERMISSION_GRANTED) {
                    DebugLog.e("Permission is granted");
                } else {
                    DebugLog.e("Permission is revoked");
                    permissionNamesNotGranted.add(permissionName);
                }
            }
            if (!permissionNamesNotGranted.isEmpty()) {
                compatActivity.requestPermissions(permissionNamesNotGranted.toArray(new String[permissionNamesNotGranted.size()]), requestCode);
                granted = false;
            }
        } else {
            DebugLog.e("Permission is granted");
        }
        return granted;
    }

    /**
     * @param grantResults given array of integers
     * @return true if all results are granted, else false
     */
    public boolean checkGrantResults(@NonNull int[] grantResults) {
        // An empty array, as when a request is cancelled, grants nothing.
        int size = grantResults.length;
        for (int i = 0; i < size; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return size > 0;
    }
}
