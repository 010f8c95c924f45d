/*
 * Opens a full view of a tapped album grid cell by starting SingleViewActivity for that cell.
 */
package com;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talteren.cuttigphoto.waterreflection.MyAlbumActivity;
import com.talteren.cuttigphoto.waterreflection.SingleViewActivity;

/**
 * Opens the tapped album image in SingleViewActivity.
 */
public class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    public MyAlbumActivity activity;

    public AlbumItemClickListener(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, SingleViewActivity.class);
        // The extra carries the zero-based grid position under the key "id"; the row id argument
        // is not used.
        intent.putExtra("id", position);
        activity.startActivity(intent);
    }
}
