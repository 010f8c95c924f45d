/*
 * Starts MainActivity from the share screen; with FLAG_ACTIVITY_CLEAR_TOP, when MainActivity is
 * already in the task, every activity above it, this one included, is finished.
 */
package com;

import android.content.Intent;
import android.view.View;

import com.talteren.cuttigphoto.waterreflection.MainActivity;
import com.talteren.cuttigphoto.waterreflection.ShareActivity;

/**
 * Returns to MainActivity, closing the screens above it.
 */
public class ShareHomeClickListener implements View.OnClickListener {
    public ShareActivity activity;

    public ShareHomeClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
