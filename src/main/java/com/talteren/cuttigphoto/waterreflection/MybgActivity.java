/*
 * Background picker: shows a photo grid and hands taps to PhotoItemClickListener. The grid gets
 * its adapter only when the Constants object reports both canLoad and canShow; otherwise it stays
 * empty. initViews runs before setListeners because the listeners attach to views that initViews
 * looks up.
 */
package com.talteren.cuttigphoto.waterreflection;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import com.BgBackClickListener;
import com.BaseActivity;
import com.Constants;
import com.PhotoGridAdapter;
import com.PhotoItemClickListener;

public class MybgActivity extends BaseActivity {


    public GridView photoGridView;
    public ImageView backButton;
    public Bitmap backgroundBitmap;
    public ApplicationManager app;
    public Constants constants;
    public PhotoGridAdapter photoAdapter;
    /**
     * Drawable ids walls1 to walls25, 25 entries in that order.
     */
    public int[] wallpapers = {
            R.drawable.walls1, R.drawable.walls2, R.drawable.walls3, R.drawable.walls4,
            R.drawable.walls5, R.drawable.walls6, R.drawable.walls7, R.drawable.walls8,
            R.drawable.walls9, R.drawable.walls10, R.drawable.walls11, R.drawable.walls12,
            R.drawable.walls13, R.drawable.walls14, R.drawable.walls15, R.drawable.walls16,
            R.drawable.walls17, R.drawable.walls18, R.drawable.walls19, R.drawable.walls20,
            R.drawable.walls21, R.drawable.walls22, R.drawable.walls23, R.drawable.walls24,
            R.drawable.walls25
    };


    public void setListeners() {
        photoGridView.setOnItemClickListener(new PhotoItemClickListener(MybgActivity.this));
        backButton.setOnClickListener(new BgBackClickListener(MybgActivity.this));
    }



    public void initViews() {
        constants = new Constants(this);
        photoGridView = (GridView) findViewById(R.id.photoList);
        backButton = (ImageView) findViewById(R.id.imgBack);

        if (constants.canLoad()) {
            if (constants.canShow()) {
                photoAdapter = new PhotoGridAdapter(MybgActivity.this);
                photoGridView.setAdapter(photoAdapter);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Closes this screen directly with finish.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent format and the no-title feature are applied before setContentView, which
        // the feature request requires.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_bgphoto);
        // This cast throws ClassCastException unless the manifest's application class is
        // ApplicationManager.
        app = (ApplicationManager) getApplication();

        initViews();
        setListeners();
    }

}
