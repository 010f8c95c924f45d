package com.talteren.cuttigphoto.waterreflection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.Window;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    ShareActivity share;

    /** It sends the file at path as image/* through the app's FileProvider. */
    static void assertShares(Intent intent, String path) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/*", intent.getType());
        android.net.Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        // Scheme plus authority must match the app's FileProvider, and the last path segment must
        // be the file's name. So the file is shared by content URI, not by path.
        assertEquals("content://com.talteren.cuttigphoto.waterreflection.provider", uri.getScheme() + "://" + uri.getAuthority());
        assertEquals(new File(path).getName(), uri.getLastPathSegment());
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** What the activity's chooser offers. */
    static Intent chosen(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Before
    public void setUp() throws Exception {
        // The path is static and set before the activity is built. Every share assertion compares
        // against this same value.
        ColorsView.savedImagePath = AlbumTest.image(AlbumTest.folder(), "IMG_1.jpg", 40).getPath();
        share = Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    @Test
    public void eachAppButtonSharesToItsApp() {
        View[] buttons = {share.whatsappButton, share.facebookButton, share.instaButton};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        // Each app's package is installed in the shadow PackageManager just before its button is
        // clicked, and the started intent must target that package.
        for (int i = 0; i < 3; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = packages[i];
            shadowOf(share.getPackageManager()).installPackage(info);
            buttons[i].performClick();
            Intent intent = shadowOf(share).getNextStartedActivity();
            assertEquals(packages[i], intent.getPackage());
            assertShares(intent, ColorsView.savedImagePath);
        }
    }

    @Test
    public void appNotInstalledSaysSo() {
        // No package is installed in this test, so the Instagram button should only show the toast
        // and start nothing.
        share.instaButton.performClick();
        assertEquals("Instagram is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void moreSharesThroughTheChooser() {
        share.moreButton.performClick();
        assertShares(chosen(share), ColorsView.savedImagePath);
    }

    @Test
    public void homeReturnsToMainAndBackCloses() {
        share.homeButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        share.backButton.performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void upItemLeadsToMain() {
        // The home item is expected to be handled (true). getParentActivityIntent reads the parent
        // declared for this activity in the manifest, which must be MainActivity.
        assertTrue(share.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
        assertEquals(MainActivity.class.getName(), share.getParentActivityIntent().getComponent().getClassName());
    }
}
