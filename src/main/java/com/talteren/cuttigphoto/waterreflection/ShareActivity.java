/*
 * Share screen. It previews the image at ColorsView.savedImagePath and wires back, home and four
 * share targets to listener objects, each of which receives this activity. The static path is read
 * once in onCreate, so a later save does not refresh the preview until the screen is recreated.
 */
package com.talteren.cuttigphoto.waterreflection;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.BaseActivity;
import com.FacebookShareListener;
import com.InstaShareListener;
import com.MoreShareListener;
import com.ShareBackClickListener;
import com.ShareHomeClickListener;
import com.WhatsAppShareListener;

public class ShareActivity extends BaseActivity {


    public ImageView backButton;
    public ImageView homeButton;
    public LinearLayout whatsappButton;
    public LinearLayout facebookButton;
    public LinearLayout instaButton;
    public LinearLayout moreButton;
    public ImageView previewImage;




    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // getActionBarCompat can return null, so home is enabled only when an action bar exists.
        if (getActionBarCompat() != null)
            getActionBarCompat().setHomeEnabled(true);

        previewImage = (ImageView) findViewById(R.id.iv_dis);
        // Uri.parse throws on a null string, so a saved image path must be set before this screen
        // opens.
        previewImage.setImageURI(Uri.parse(ColorsView.savedImagePath));


        backButton = (ImageView) findViewById(R.id.imageBack);
        backButton.setOnClickListener(new ShareBackClickListener(ShareActivity.this));
        homeButton = (ImageView) findViewById(R.id.imagehome);
        homeButton.setOnClickListener(new ShareHomeClickListener(ShareActivity.this));
        whatsappButton = (LinearLayout) findViewById(R.id.whatsapp);
        whatsappButton.setOnClickListener(new WhatsAppShareListener(ShareActivity.this));
        facebookButton = (LinearLayout) findViewById(R.id.facebook);
        facebookButton.setOnClickListener(new FacebookShareListener(ShareActivity.this));
        instaButton = (LinearLayout) findViewById(R.id.insta);
        instaButton.setOnClickListener(new InstaShareListener(ShareActivity.this));

        moreButton = (LinearLayout) findViewById(R.id.more);
        moreButton.setOnClickListener(new MoreShareListener(ShareActivity.this));

    }}
