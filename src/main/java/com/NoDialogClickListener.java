/*
 * Closes the delete dialog without touching the SingleViewActivity it holds, so the current image
 * and path list stay as they were.
 */
package com;

import android.content.DialogInterface;

import com.talteren.cuttigphoto.waterreflection.SingleViewActivity;

/**
 * The delete dialog's No: only dismisses it.
 */
public class NoDialogClickListener implements DialogInterface.OnClickListener {
    public SingleViewActivity activity;

    public NoDialogClickListener(SingleViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
