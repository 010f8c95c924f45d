package com;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

/**
 * Reads permission request results.
 */
public class PermissionHelper {

    /**
     * True when there are results and every one is granted.
     */
    public static boolean isGranted(Activity activity, int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * As isGranted, and tells the user by a Toast when refused.
     */
    public static boolean isGrantedOrNotify(Activity activity, View view, int[] grantResults) {
        if (isGranted(activity, grantResults)) {
            return true;
        }
        Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
        return false;
    }
}
