package com;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends Activity {

    /**
     * Wraps the window's action bar, or gives null when the window has none.
     */
    public ActionBarCompat getActionBarCompat() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBarCompat(actionBar);
    }

    /**
     * Shares the image file at path as a readable FileProvider content URI: to the app with
     * packageName, or by Toast says appName is not installed; through the system chooser when
     * packageName is null.
     */
    public void shareImage(String path, String packageName, String appName) {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName == null) {
            startActivity(Intent.createChooser(intent, "Share Image"));
            return;
        }
        try {
            getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, appName + " is not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.setPackage(packageName);
        startActivity(intent);
    }

    public static class ActionBarCompat {
        public final ActionBar actionBar;

        public ActionBarCompat(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void setHomeEnabled(boolean enabled) {
            actionBar.setHomeButtonEnabled(enabled);
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }
}
