/*
 * Fixes the image position when the dialog's listener is built and passes it to deleteImage on the
 * press. The dialog and which arguments are not used.
 */
package com;

import android.content.DialogInterface;

import com.talteren.cuttigphoto.waterreflection.SingleViewActivity;

/**
 * The delete dialog's Yes: deletes the image at position.
 */
public class YesDialogClickListener implements DialogInterface.OnClickListener {
    public SingleViewActivity activity;
    public int position;

    public YesDialogClickListener(SingleViewActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteImage(position);
    }
}
