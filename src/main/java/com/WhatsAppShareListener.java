/*
 * Shares the static path that ColorsView records when it saves. shareImage is aimed at the
 * WhatsApp package, with WhatsApp as its label.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ColorsView;
import com.talteren.cuttigphoto.waterreflection.ShareActivity;

/**
 * Shares the image just saved to WhatsApp.
 */
public class WhatsAppShareListener implements View.OnClickListener {
    public ShareActivity activity;

    public WhatsAppShareListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareImage(ColorsView.savedImagePath, "com.whatsapp", "WhatsApp");
    }
}
