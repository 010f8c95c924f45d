/*
 * Crop screen. It loads the image whose URI string arrives in the "crop" extra into a
 * CropImageView. When the crop action fires, it scales the result so the longer side is 500 px,
 * stores it in the static ImageHolder.croppedBitmap and opens ImageEditorActivity, which reads it
 * from there. A granted permission result reloads the same URI.
 */
package com.talteren.cuttigphoto.waterreflection;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.CropBackClickListener;
import com.ImageHolder;
import com.theartofdev.edmodo.cropper.CropImageView;

public class Imgcrop extends Activity {


    public ImageView ivBack;

    public Uri cropUri;
    public CropImageView cropImageView;

    /**
     * Fits the longer side to toSize and keeps the aspect ratio. For 1000x500 the ratio is 2,
     * giving 500x250; 500x1000 gives 250x500; a square becomes toSize on both sides. Smaller
     * images are scaled up the same way, so 200x100 becomes 500x250.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int toSize) {
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();

        int bitmapHeight = ratio > 1 ? (int) (toSize / ratio) : toSize;
        int bitmapWidth = ratio > 1 ? toSize : (int) (toSize * ratio);
        return Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, because Android throws once
        // content has been added.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_imgcrop);

        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new CropBackClickListener(this));


        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        String pathName = getIntent().getStringExtra("crop");
        cropUri = Uri.parse(pathName);

        cropImageView.setImageUriAsync(cropUri);

    }

    public void onCropImageClick(View view) {
        Bitmap cropped = cropImageView.getCroppedImage();
        if (cropped != null)
            cropped = scaleBitmap(cropped, 500);

        // A null crop is stored as null as well, and the editor still starts.
        ImageHolder.croppedBitmap=cropped;

        Intent i=new Intent(this,ImageEditorActivity.class);
        startActivity(i);

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The URI is reloaded when the first result is granted, whatever the request code.
        if (cropUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cropImageView.setImageUriAsync(cropUri);
        } else {
            Toast.makeText(this, "Required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }
}
