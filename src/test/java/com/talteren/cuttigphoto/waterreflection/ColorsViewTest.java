/*
 * Runs ColorsView, the reflection editor, under Robolectric. Before each test a 40x30 frame goes
 * into ImageHolder and savedImagePath is cleared, since both are static. The tests cover opacity
 * and dragging of the front image, background choices, adding, dragging, deleting and handling
 * stickers, saving and its failure, the exit dialog, wallpaper, text overlays and permission
 * results. click idles the main looper after each press. touch and pinch build one- and
 * two-pointer MotionEvents and dispatch them straight to a view.
 */
package com.talteren.cuttigphoto.waterreflection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.ColorPickerBuilder;
import com.Constants;
import com.ImageHolder;
import com.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ColorsViewTest {
    ColorsView a;

    @Before
    public void setUp() {
        // Both statics are set before the activity is built, so it starts from this frame and with
        // no path left by another test.
        ImageHolder.frameBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ColorsView.savedImagePath = null;
        a = Robolectric.buildActivity(ColorsView.class).setup().get();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View v, int action, float x, float y) {
        // Down time, event time and meta state are all 0. Dispatching runs the view's own touch
        // handling, as a real touch would.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    static float[] values(StickerView s) {
        float[] v = new float[9];
        // Index 2 and index 5 are the x and y translation. Index 0 and index 3 are scale times
        // cosine and scale times sine, so hypot of the two gives the scale.
        s.matrix.getValues(v);
        return v;
    }

    @Test
    public void reflectionOpacityAndDrag() {
        // The back image is mirrored vertically by a y scale of -1, which forms the reflection.
        assertEquals(-1f, a.backImageView.getScaleY(), 0);
        click(R.id.opacity);
        assertEquals(View.VISIBLE, a.opacityBar.getVisibility());
        // Progress 100 becomes the back image's alpha directly and is also kept in the opacity
        // field.
        a.opacityBar.setProgress(100);
        assertEquals(100, a.backImageView.getImageAlpha());
        assertEquals(100, a.opacity);
        // A drag from (10,10) to (25,5) moves the front image by the difference: 15 across and -5
        // down.
        touch(a.frontImageView, MotionEvent.ACTION_DOWN, 10, 10);
        touch(a.frontImageView, MotionEvent.ACTION_MOVE, 25, 5);
        assertEquals(15f, a.frontImageView.getTranslationX(), 0);
        assertEquals(-5f, a.frontImageView.getTranslationY(), 0);
    }

    @Test
    public void backgroundWallpaperColourAndNone() {
        // Storage is marked mounted before the background button is pressed, and the started
        // intent is then used to build MybgActivity.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(R.id.ivBackground);
        Intent intent = shadowOf(a).getNextStartedActivity();
        MybgActivity bg = Robolectric.buildActivity(MybgActivity.class, intent).setup().get();
        GridView grid = bg.photoGridView;
        // Tapping position 2 picks walls3 and finishes the picker. The static effect view's first
        // pixel must match that resource's.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        assertTrue(bg.isFinishing());
        Bitmap shown = ((BitmapDrawable) ColorsView.effectImageView.getDrawable()).getBitmap();
        assertEquals(BitmapFactory.decodeResource(a.getResources(), R.drawable.walls3).getPixel(0, 0), shown.getPixel(0, 0));

        click(R.id.ivcolor);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        GridView swatches = dialog.getWindow().getDecorView().findViewWithTag(ColorPickerBuilder.GRID_TAG);
        // Swatch 13 followed by the positive button puts a ColorDrawable of that swatch's colour
        // on the effect view.
        swatches.performItemClick(null, 13, 13);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals((int) swatches.getAdapter().getItem(13), ((ColorDrawable) ColorsView.effectImageView.getDrawable()).getColor());

        // None clears the effect view's drawable.
        click(R.id.ivNone);
        assertNull(ColorsView.effectImageView.getDrawable());
    }

    @Test
    public void stickerAddedDraggedDeleted() {
        // ivmore shows the sticker list. A down and an up inside item 1 add exactly one sticker,
        // which becomes the active one, is in edit mode and has a 64-pixel-wide bitmap.
        click(R.id.ivmore);
        assertEquals(View.VISIBLE, a.stickerRecyclerView.getVisibility());
        View item = a.stickerRecyclerView.getChildAt(1);
        float x = item.getLeft() + 5, y = item.getTop() + 5;
        touch(a.stickerRecyclerView, MotionEvent.ACTION_DOWN, x, y);
        touch(a.stickerRecyclerView, MotionEvent.ACTION_UP, x, y);
        assertEquals(1, ColorsView.stickerViews.size());
        StickerView s = (StickerView) ColorsView.stickerViews.get(0);
        assertSame(s, a.activeSticker);
        assertTrue(s.inEdit);
        assertEquals(64, s.bitmap.getWidth());

        // A draw runs before the matrix and the handle rectangles are read, and the later touches
        // rely on those values.
        s.draw(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        float[] before = values(s);
        // The drag starts 20 px inside the sticker's translation and moves by (30,10), so the
        // translation must shift by exactly (30,10).
        touch(s, MotionEvent.ACTION_DOWN, before[2] + 20, before[5] + 20);
        touch(s, MotionEvent.ACTION_MOVE, before[2] + 50, before[5] + 30);
        touch(s, MotionEvent.ACTION_UP, before[2] + 50, before[5] + 30);
        assertEquals(before[2] + 30, values(s)[2], 0.01);
        assertEquals(before[5] + 10, values(s)[5], 0.01);

        s.draw(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // A down on the delete handle removes the sticker from both the static list and the draw
        // area at once.
        touch(s, MotionEvent.ACTION_DOWN, s.deleteRect.centerX(), s.deleteRect.centerY());
        assertTrue(ColorsView.stickerViews.isEmpty());
        assertEquals(-1, a.drawArea.indexOfChild(s));
    }

    /** Flip mirrors only matrix, top brings to front, a touch off the sticker is not taken, resize scales. */
    @Test
    public void stickerHandles() {
        // A second sticker is added so the first is no longer on top. The first is then put back
        // into edit mode so its handles respond.
        ColorsView.addStickerTo(a, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        StickerView s = a.activeSticker;
        ColorsView.addStickerTo(a, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        s.setInEdit(true);
        s.draw(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        float[] base = new float[9];
        s.baseMatrix.getValues(base);

        // The flip handle sets the draw matrix's x scale to -1 while baseMatrix keeps 1, so only
        // the drawn image is mirrored.
        touch(s, MotionEvent.ACTION_DOWN, s.flipRect.centerX(), s.flipRect.centerY());
        assertEquals(-1f, values(s)[0], 0);
        s.baseMatrix.getValues(base);
        assertEquals(1f, base[0], 0);

        // The top handle moves the sticker to the last child index of the draw area, where it
        // draws above the rest.
        touch(s, MotionEvent.ACTION_DOWN, s.topRect.centerX(), s.topRect.centerY());
        assertSame(s, a.drawArea.getChildAt(a.drawArea.getChildCount() - 1));

        // A down 40 px up and to the left of the sticker's origin returns false, leaving the event
        // to the views below.
        assertFalse(s.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, base[2] - 40, base[5] - 40, 0)));

        // Dragging the resize handle 30 px outward must grow the base scale above 1.1.
        int rx = s.resizeRect.centerX(), ry = s.resizeRect.centerY();
        touch(s, MotionEvent.ACTION_DOWN, rx, ry);
        touch(s, MotionEvent.ACTION_MOVE, rx + 30, ry + 30);
        s.baseMatrix.getValues(base);
        assertTrue(Math.hypot(base[0], base[3]) > 1.1);
    }

    static void pinch(View v, int action, float x0, float x1, float y) {
        // Builds a two-pointer event with pointer ids 0 and 1 on one horizontal line, so the
        // pointers differ only in x.
        MotionEvent.PointerProperties[] p = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        p[1].id = 1;
        MotionEvent.PointerCoords[] c = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        c[0].x = x0;
        c[1].x = x1;
        c[0].y = c[1].y = y;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Turned a quarter by its resize handle, a sticker flips in place and still shrinks by a pinch. */
    @Test
    public void rotatedStickerFlipsInPlaceAndPinches() {
        ColorsView.addStickerTo(a, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        StickerView s = a.activeSticker;
        s.draw(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // The bottom-right corner is dragged to 100 px below the top-left corner. For a 100-px
        // sticker that point is the same distance from the centre but a quarter turn away, so the
        // scale stays 1 and base[3], the sine term, reaches 1.
        touch(s, MotionEvent.ACTION_DOWN, s.rightBottomX, s.rightBottomY);
        touch(s, MotionEvent.ACTION_MOVE, s.leftTopX, s.leftTopY + 100);
        touch(s, MotionEvent.ACTION_UP, s.leftTopX, s.leftTopY + 100);
        float[] base = new float[9];
        s.baseMatrix.getValues(base);
        assertEquals(1f, base[3], 0.01);

        s.draw(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        touch(s, MotionEvent.ACTION_DOWN, s.flipRect.centerX(), s.flipRect.centerY());
        // After the flip, the drawn bitmap's (0,0) and (100,0) land where the base frame puts
        // (100,0) and (0,0). The image is mirrored inside an unchanged, still-rotated frame.
        float[] drawn = {0, 0, 100, 0};
        s.matrix.mapPoints(drawn);
        float[] frame = {100, 0, 0, 0};
        s.baseMatrix.mapPoints(frame);
        assertArrayEquals(frame, drawn, 0.01f);

        float cx = (s.leftTopX + s.rightBottomX) / 2, cy = (s.leftTopY + s.rightBottomY) / 2;
        // A first pointer goes down at the centre and a second joins with the pointers 200 px
        // apart. A move to 100 px apart then gives the asserted scale of 0.955.
        touch(s, MotionEvent.ACTION_DOWN, cx, cy);
        pinch(s, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 100, cx + 100, cy);
        pinch(s, MotionEvent.ACTION_MOVE, cx - 50, cx + 50, cy);
        s.baseMatrix.getValues(base);
        assertEquals(0.955, Math.hypot(base[0], base[3]), 0.001);
    }

    /** A save whose file cannot be written records no path and opens no share screen. */
    @Test
    public void failedSaveOpensNoShare() throws Exception {
        // A plain file is created where the save folder belongs, so the save cannot write into a
        // folder there.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.folderName);
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        // The failed save returns an empty string, records no path, starts no activity and shows
        // "Image not saved".
        assertEquals("", a.saveImage());
        assertNull(ColorsView.savedImagePath);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        // Pressing the dialog's save button after a failed save leaves the activity open.
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertFalse(a.isFinishing());
    }

    @Test
    public void saveWritesFileAndOpensShare() {
        // Layout has given the draw area a size, and the saved PNG must match it.
        assertTrue(a.drawArea.getWidth() > 0);
        click(R.id.ivsave);
        File file = new File(ColorsView.savedImagePath);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.folderName);
        assertEquals(folder, file.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(a.drawArea.getWidth(), saved.getWidth());
        assertEquals(a.drawArea.getHeight(), saved.getHeight());
        assertEquals(ShareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A newly built album lists the saved file among its paths.
        Robolectric.buildActivity(MyAlbumActivity.class).setup();
        assertTrue(MyAlbumActivity.imagePaths.contains(file.getPath()));
        // After a successful save, back finishes the activity without any dialog button being
        // pressed.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** Save (button) saves and closes, discard (button1) closes unsaved, cancel (button2) only dismisses. */
    @Test
    public void exitDialogPaths() {
        int[] buttons = {R.id.button, R.id.button1, R.id.button2};
        for (int i = 0; i < 3; i++) {
            ColorsView.savedImagePath = null;
            // Each round starts a fresh activity with no saved path, presses back to show the
            // dialog and then presses one of the three buttons.
            a = Robolectric.buildActivity(ColorsView.class).setup().get();
            a.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            // Only save records a path. Save and discard finish the activity, and cancel does not.
            assertEquals(i == 0, ColorsView.savedImagePath != null);
            assertEquals(i < 2, a.isFinishing());
        }
    }

    @Test
    public void wallpaperSetAndHome() {
        click(R.id.ivsetwall);
        // The shadow wallpaper manager keeps the bitmap set for the system flag, and its width
        // must equal the draw area's.
        Bitmap wall = shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(a.drawArea.getWidth(), wall.getWidth());
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        // Home starts MainActivity and finishes this screen.
        click(R.id.ivHome);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void wallpaperTakesStickerOutOfEdit() {
        // A new sticker starts in edit mode, and setting the wallpaper must turn that off.
        ColorsView.addStickerTo(a, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        assertTrue(a.activeSticker.inEdit);
        click(R.id.ivsetwall);
        assertFalse(a.activeSticker.inEdit);
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textButtonAndOverlaySticker() {
        // The text button starts AddTextActiity for a result with request code 123.
        click(R.id.textfont);
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(123, r.requestCode);
        assertEquals(AddTextActiity.class.getName(), r.intent.getComponent().getClassName());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Returning a 50x20 PNG under "overlay" adds one sticker whose bitmap is 50 wide.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("overlay", png.toByteArray()));
        assertEquals(1, ColorsView.stickerViews.size());
        assertEquals(50, ((StickerView) ColorsView.stickerViews.get(0)).bitmap.getWidth());
    }

    @Test
    public void permissionResults() {
        // An activity is registered for IMAGE_CAPTURE. A granted result for request 1 then starts
        // a chooser for a result, with request code 1.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "cam";
        camera.activityInfo.name = "cam.Shoot";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent("android.media.action.IMAGE_CAPTURE"), camera);
        a.onRequestPermissionsResult(1, new String[]{"android.permission.CAMERA"}, new int[]{0});
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, r.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, r.intent.getAction());

        // A denied result for request 2 starts nothing and shows "Permission denied".
        a.onRequestPermissionsResult(2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{-1});
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }
}
