/*
 * On a grid tap, decodes that wallpaper resource to a full bitmap, keeps it in
 * activity.backgroundBitmap, shows it on ColorsView's static effectImageView and finishes the
 * picker, returning to the screen below.
 */
package com;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.talteren.cuttigphoto.waterreflection.ColorsView;
import com.talteren.cuttigphoto.waterreflection.MybgActivity;

/**
 * Shows the chosen wallpaper as the open ColorsView's background and closes the grid.
 */
public class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    public MybgActivity activity;

    public PhotoItemClickListener(MybgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.backgroundBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.wallpapers[position]);
        // Relies on a ColorsView having set effectImageView before this screen opened.
        ColorsView.effectImageView.setImageBitmap(activity.backgroundBitmap);
        activity.finish();
    }
}
