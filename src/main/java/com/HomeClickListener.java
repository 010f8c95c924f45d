/*
 * Click handler that returns to MainActivity and closes ColorsView.
 */
package com;

import android.content.Intent;
import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ColorsView;
import com.talteren.cuttigphoto.waterreflection.MainActivity;

/**
 * Returns to the home screen.
 */
public class HomeClickListener implements View.OnClickListener {
    public ColorsView activity;

    public HomeClickListener(ColorsView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity in the task, so the back
        // stack does not keep the editing screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
