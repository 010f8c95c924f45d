package com;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talteren.cuttigphoto.waterreflection.ColorsView;

import java.io.IOException;

/**
 * Sets the device wallpaper from the draw area's drawing and says so.
 */
public class WallpaperClickListener implements View.OnClickListener {
    public ColorsView activity;

    public WallpaperClickListener(ColorsView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // As in saveImage, edit mode goes off first so the sticker handles stay out of the drawing.
        if (activity.activeSticker != null) activity.activeSticker.setInEdit(false);
        if (activity.textSticker != null) activity.textSticker.setInEdit(false);
        ColorsView.setWallpaperManager(activity, WallpaperManager.getInstance(activity));
        RelativeLayout drawArea = ColorsView.getDrawArea(activity);
        drawArea.setDrawingCacheEnabled(true);
        try {
            ColorsView.getWallpaperManager(activity).setBitmap(drawArea.getDrawingCache());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (ColorsView.getToast(activity) != null) {
            ColorsView.getToast(activity).cancel();
        }
        ColorsView.setToast(activity, Toast.makeText(activity, "Wallpaper set", Toast.LENGTH_SHORT)).show();
    }
}
