/*
 * Writes one fixed debug line under the "Ads" log tag.
 */
package com;

import android.util.Log;

public final class AdLogger {
    public static void logDebug() {
        Log.d("Ads", "Reading the calling stack for the ad request.");
    }
}
