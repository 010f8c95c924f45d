/*
 * Click handler that finishes the MyAlbumActivity it was built with, closing the album screen.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.MyAlbumActivity;

/**
 * Closes the album.
 */
public class AlbumBackClickListener implements View.OnClickListener {
    public MyAlbumActivity activity;

    public AlbumBackClickListener(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
