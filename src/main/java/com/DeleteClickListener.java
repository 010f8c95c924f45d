/*
 * Click handler that reads SingleViewActivity's currentPage at click time and passes it to
 * showDeleteDialog, so the prompt is about the page shown then.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.SingleViewActivity;

/**
 * Asks whether to delete the page shown.
 */
public class DeleteClickListener implements View.OnClickListener {
    public SingleViewActivity activity;

    public DeleteClickListener(SingleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDeleteDialog(activity.currentPage);
    }
}
