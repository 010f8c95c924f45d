/*
 * Full-screen pager over the album's static MyAlbumActivity.imagePaths, opened at the index in the
 * "id" extra, with the current path shown as text. Delete goes through showDeleteDialog, whose Yes
 * listener receives the position. deleteImage then removes the file and its list entry and
 * broadcasts a media update. Because the list is shared, a removal here also changes what
 * MyAlbumActivity and its adapter hold.
 */
package com.talteren.cuttigphoto.waterreflection;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.BaseActivity;
import com.DeleteClickListener;
import com.ImagePagerAdapter;
import com.NoDialogClickListener;
import com.PageChangeListener;
import com.ViewBackClickListener;
import com.ViewShareClickListener;
import com.YesDialogClickListener;

import java.io.File;
import java.util.ArrayList;

public class SingleViewActivity extends BaseActivity {


    public ViewPager viewPager;
    public  ImagePagerAdapter pagerAdapter;
    public ArrayList<String> indexes = new ArrayList<>();
    public int currentPage = 0;
    public LinearLayout deleteButton;
    public LinearLayout shareButton;
    public ImageView backButton;
    public TextView pathText;



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_view);

        deleteButton = (LinearLayout) findViewById(R.id.deleteimg);
        shareButton = (LinearLayout) findViewById(R.id.shareimg);
        viewPager = (ViewPager) findViewById(R.id.pager);
        pathText = (TextView) findViewById(R.id.txtpath);
        backButton = (ImageView) findViewById(R.id.imageBack);
        backButton.setOnClickListener(new ViewBackClickListener(SingleViewActivity.this));

        deleteButton.setOnClickListener(new DeleteClickListener(SingleViewActivity.this));

        shareButton.setOnClickListener(new ViewShareClickListener(SingleViewActivity.this));
        // getExtras() is null for an intent with no extras, and a missing "id" reads as 0.
        int i = getIntent().getExtras().getInt("id");


        pagerAdapter = new ImagePagerAdapter(SingleViewActivity.this, MyAlbumActivity.imagePaths);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(i);
        // currentPage still holds 0 here, so the first entry in indexes is "0".
        indexes.add(String.valueOf(currentPage));
        // The listener is set after setCurrentItem, so it misses the opened page: set it here.
        currentPage = i;
        // get(i) throws IndexOutOfBoundsException when i is outside the list.
        pathText.setText(MyAlbumActivity.imagePaths.get(i));

        viewPager.setOnPageChangeListener(new PageChangeListener(SingleViewActivity.this));



    }



    // Separate method to handle actual deletion
    public final void deleteImage(int position) {
        // position must be a valid index into the list. An empty list returns before any file is
        // touched.
        if (MyAlbumActivity.imagePaths == null || MyAlbumActivity.imagePaths.size() == 0) {
            return;
        }

        File file = new File(MyAlbumActivity.imagePaths.get(position));
        // If delete() returns false, the list is left as it is and the screen stays open, though
        // the media broadcast below is still sent.
        if (file.delete()) {
            MyAlbumActivity.imagePaths.remove(position);

            int totalItems = MyAlbumActivity.imagePaths.size();
            // With 2 or more paths left the adapter refreshes and the pager moves on. For example,
            // 5 paths before deleting position 2 leave 4 after, and the pager moves to 3. With 0
            // or 1 left, neither happens.
            if (totalItems == 0 || totalItems == 1) {
            } else {
                pagerAdapter.refresh();
                viewPager.setCurrentItem(position + 1);
            }
            // After a successful delete, the screen closes through the back handling and returns
            // to the album, which rescans in onResume.
            onBackPressed();
        }

        Intent intent;
        // From KitKat on, a scan request for the deleted file's URI tells the media store about
        // that file. Earlier versions get a mounted broadcast for all of external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
        } else {
            intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
        }

        sendBroadcast(intent);
    }//:deleteImage

    /**
     * Shows the delete image alert dialog.
     */
    public final void showDeleteDialog(int currentPosition) {
        // The dialog is cancelable, so back dismisses it without calling either button listener.
        // The position is fixed when the dialog is built.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete Image");
        builder.setMessage("Are you sure you want to delete this Image?");
        builder.setPositiveButton("Yes", new YesDialogClickListener(SingleViewActivity.this, currentPosition));
        builder.setNegativeButton("No", new NoDialogClickListener( SingleViewActivity.this));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setCancelable(true);
        builder.show();
    }

}
