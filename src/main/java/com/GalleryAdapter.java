/*
 * Adapts a list of image file paths to grid cells. getView reuses a recycled ImageView when given
 * one, or else builds a center-cropped cell 300 pixels tall. Either way it decodes the file again
 * through decode with a 300 pixel bound, since the adapter keeps no bitmap cache.
 */
package com;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The album grid: each path's image, downsampled, in a square-cropped ImageView.
 */
public class GalleryAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> paths;

    public GalleryAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    /**
     * Decodes the image at path, halving it until it fits in size x size pixels.
     */
    public static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads the image's size into outWidth and outHeight, without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // The sample size doubles until both sides fit: a 1200x900 image with size 300 tries 1,
        // then 2, and stops at 4, giving 300x225.
        while (options.outWidth / options.inSampleSize > size || options.outHeight / options.inSampleSize > size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // A missing or unreadable file decodes to null, which leaves the cell empty.
        imageView.setImageBitmap(decode(paths.get(position), 300));
        return imageView;
    }
}
