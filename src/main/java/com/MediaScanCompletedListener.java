/*
 * Receives the media scanner's callback for a file and writes its path and resulting content URI
 * to the info log under the ExternalStorage tag; nothing else changes.
 */
package com;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.talteren.cuttigphoto.waterreflection.ColorsView;

/**
 * Logs the media scanner's result for a saved image.
 */
public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public ColorsView activity;

    public MediaScanCompletedListener(ColorsView activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " -> " + uri);
    }
}
