/*
 * Robolectric tests of the crop screen. start writes a 200x200 white PNG with a red square over
 * 50..149 on both axes into the cache folder and opens Imgcrop with that file's URI string as the
 * "crop" extra. Each test then calls awaitImage before touching the view, because the crop view
 * fills its bitmap in the background. The tests cover a corner drag followed by the crop button, a
 * granted permission result that reloads the picked image, and a refused one that shows a toast
 * and lets back close the screen.
 */
package com.talteren.cuttigphoto.waterreflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;

import com.ImageHolder;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropTest {

    Imgcrop start() throws Exception {
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        for (int y = 50; y < 150; y++)
            for (int x = 50; x < 150; x++)
                b.setPixel(x, y, Color.RED);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the red and white pixels that the crop test checks come back
            // unchanged when Imgcrop decodes the file.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent i = new Intent().putExtra("crop", Uri.fromFile(f).toString());
        return Robolectric.buildActivity(Imgcrop.class, i).setup().get();
    }

    /** Waits for the crop view's background load to give it a bitmap. */
    static void awaitImage(CropImageView v) throws Exception {
        // Polls up to 200 times, 10 ms apart (about 2 s), idling the main looper each round so
        // that posted load results reach the view. If the bitmap is still null at the end it
        // returns without failing, and the caller's assertions report the problem.
        for (int n = 0; n < 200 && v.bitmap == null; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void dragCropOpensEditorWithScaledPart() throws Exception {
        Imgcrop a = start();
        CropImageView v = a.cropImageView;
        awaitImage(v);
        // Drag the top-left corner from bitmap (0, 0) to (100, 50): the crop is 100x150.
        float[] p = {0, 0, 100, 50};
        // mapPoints turns bitmap coordinates into view coordinates through the image matrix, so
        // the touch lands on the corner handle however the view scaled the image.
        v.getImageMatrix().mapPoints(p);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, p[2], p[3], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, p[2], p[3], 0));
        a.findViewById(R.id.btnCrop).performClick();

        Bitmap c = ImageHolder.croppedBitmap;
        // The crop covers x 100..199 and y 50..199. The editor is expected to get it scaled about
        // 3.33 times: 100 to 333 and 150 to 500. Its pixel (10, 10) lies near bitmap (103, 53),
        // inside the red square.
        assertEquals(333, c.getWidth());
        assertEquals(500, c.getHeight());
        assertEquals(Color.RED, c.getPixel(10, 10));
        assertEquals(ImageEditorActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantedPermissionReloadsThePickedImage() throws Exception {
        Imgcrop a = start();
        awaitImage(a.cropImageView);
        // Clearing the bitmap makes the next awaitImage wait for a fresh load instead of returning
        // at once on the old bitmap.
        a.cropImageView.setBitmap(null);
        a.onRequestPermissionsResult(1, new String[]{"p"}, new int[]{PackageManager.PERMISSION_GRANTED});
        awaitImage(a.cropImageView);
        // A width of 200 means the whole uncropped image was loaded again. A null toast means the
        // granted path shows no message.
        assertEquals(200, a.cropImageView.getCroppedImage().getWidth());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void refusedPermissionIsToldAndBackCloses() throws Exception {
        Imgcrop a = start();
        // -1 is PackageManager.PERMISSION_DENIED, which is expected to show the refusal toast.
        a.onRequestPermissionsResult(1, new String[]{"p"}, new int[]{-1});
        assertEquals("Required permissions are not granted", ShadowToast.getTextOfLatestToast());
        a.ivBack.performClick();
        assertTrue(a.isFinishing());
    }
}
