package com.talteren.cuttigphoto.waterreflection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void photoPicksAnImageAndOpensTheCropScreenWithIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnPhoto).performClick();

        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // The file is never read here; only its URI string travels on to the crop screen, so it
        // need not exist.
        Uri picked = Uri.fromFile(new File(activity.getCacheDir(), "picked.png"));
        // receiveResult hands the result to the activity as if the picker had returned, matched to
        // the intent captured above.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(Imgcrop.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked.toString(), crop.getStringExtra("crop"));
    }

    @Test
    public void myAlbumOpensTheAlbum() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnAlbum).performClick();
        assertEquals(MyAlbumActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void queuedRequestsCarryTheirTagOrTag() {
        ApplicationManager app = (ApplicationManager) RuntimeEnvironment.getApplication();
        Request<String> untagged = new StringRequest("http://localhost/", response -> { }, error -> { });
        Request<String> tagged = new StringRequest("http://localhost/", response -> { }, error -> { });
        // An empty tag is expected to give ApplicationManager.TAG, while "mine" is kept as given.
        app.addToRequestQueue(untagged, "");
        app.addToRequestQueue(tagged, "mine");
        // Stopping the queue halts its dispatchers. The assertions only read the tags set when the
        // requests were added.
        app.getRequestQueue().stop();
        assertEquals(ApplicationManager.TAG, untagged.getTag());
        assertEquals("mine", tagged.getTag());
    }
}
