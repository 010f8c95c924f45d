/*
 * Feeds a grid of wallpaper thumbnails from the resource ids in MybgActivity.wallpapers; count,
 * item and view all index that one array, and item ids are simply positions.
 */
package com;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talteren.cuttigphoto.waterreflection.MybgActivity;

/**
 * The wallpaper grid: one ImageView per drawable of activity.wallpapers.
 */
public class PhotoGridAdapter extends BaseAdapter {
    public MybgActivity activity;

    public PhotoGridAdapter(MybgActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.wallpapers.length;
    }

    @Override
    public Object getItem(int position) {
        return activity.wallpapers[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // A recycled view already has its 120 dp height and crop scale type, so only a new one is
        // configured; the image is set on every call because a recycled view still shows another
        // position's picture.
        if (imageView == null) {
            imageView = new ImageView(activity);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StickerView.dpToPx(activity, 120)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageView.setImageResource(activity.wallpapers[position]);
        return imageView;
    }
}
