/*
 * Shows the images found in the album folder under the public Pictures directory as a grid. The
 * paths live in the static imagePaths list. The adapter receives that list, and SingleViewActivity
 * pages through it and deletes from it, so the list is shared between screens. Both onCreate and
 * onResume clear and rescan it, because scanFolder only appends.
 */
package com.talteren.cuttigphoto.waterreflection;

import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageView;

import com.AlbumBackClickListener;
import com.AlbumItemClickListener;
import com.BaseActivity;
import com.Constants;
import com.GalleryAdapter;

import java.io.File;
import java.util.ArrayList;

public class MyAlbumActivity extends BaseActivity {


    public ImageView backButton;
    public GridView gridView;
    public GalleryAdapter galleryAdapter;
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public static PlaybackState playbackState;
    public static File storageDir;
    public static ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);
        backButton = (ImageView) findViewById(R.id.imageBack);
        backButton.setOnClickListener(new AlbumBackClickListener(this));

        imagePaths.clear();
        storageDir = Environment.getExternalStorageDirectory();
        scanFolder(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.albumFolder));
        gridView = (GridView) findViewById(R.id.gridimage);
        galleryAdapter = new GalleryAdapter(MyAlbumActivity.this, imagePaths);
        gridView.setAdapter(galleryAdapter);
        gridView.setOnItemClickListener(new AlbumItemClickListener(this));

    }


    /**
     * listFiles returns null when the folder is missing or unreadable, which leaves the list
     * empty. Files are visited from the end of the array, and listFiles guarantees no particular
     * order.
     */
    public static void scanFolder(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; --i) {
                File imageFile = files[i];
                String path = imageFile.toString();
                Log.d(Long.toString(imageFile.length()), Long.toString(imageFile.length()));
                // Files of 1024 bytes or less are only logged and skipped; nothing is deleted.
                if (imageFile.length() <= 1024) {
                    Log.i("Invalid Image", "Delete Image");
                } else if (!imageFile.toString().contains(".jpg") && !imageFile.toString().contains(".png") && !imageFile.toString().contains(".jpeg")) {
                    ;
                } else {
                    imagePaths.add(path);
                }

                System.out.println(path);
            }
        } else {
            System.out.println("Empty Folder");
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            imagePaths.clear();
            storageDir = Environment.getExternalStorageDirectory();
            scanFolder(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.albumFolder));
            // The adapter was built with this same list object, so notifying it after the rescan
            // is enough. On first start onResume follows onCreate, so the folder is scanned twice.
            // Failures are printed and ignored.
            galleryAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
