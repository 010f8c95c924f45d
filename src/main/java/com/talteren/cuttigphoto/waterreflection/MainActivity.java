/*
 * Start screen. The photo button picks an image with ACTION_GET_CONTENT, and onActivityResult
 * forwards its URI to Imgcrop. The album button opens MyAlbumActivity.
 */
package com.talteren.cuttigphoto.waterreflection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.BaseActivity;

public class MainActivity extends BaseActivity {

    public static final int PICK_IMAGE = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);




    }

    // The "Photo" button (android:onClick): picks an image, which onActivityResult hands to the crop screen.
    public void onPhotoClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    // The "My album" button (android:onClick).
    public void onAlbumClick(View view) {
        startActivity(new Intent(this, MyAlbumActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a different result code, often with null data, so only a
        // RESULT_OK reply to PICK_IMAGE is handled.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, Imgcrop.class);
            // Sent as a string because Imgcrop reads it with getStringExtra("crop") and parses it
            // back into a Uri.
            intent.putExtra("crop", data.getData().toString());
            startActivity(intent);
        }
    }
}
