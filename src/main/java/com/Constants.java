package com;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

/**
 * The folder under Pictures where images are saved and the album looks for them.
 */
public class Constants {
    public static String folderName = "Water Reflection";
    public static String albumFolder = folderName;

    public Context context;

    public Constants(Context context) {
        this.context = context;
    }

    public boolean canLoad() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public boolean canShow() {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }
}
