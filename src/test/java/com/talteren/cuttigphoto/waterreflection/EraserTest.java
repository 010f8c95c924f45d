/*
 * Tests the erase view of ImageEditorActivity on a known 100x100 bitmap. start puts the bitmap in
 * ImageHolder before the activity is built and keeps the activity's EraseView. touch maps bitmap
 * coordinates to screen coordinates the way the view draws them, stroke drags along one row, alpha
 * reads the view's result bitmap, and buttons checks the enabled state and opacity of undo and
 * redo. The tests cover manual erase and repair, the magic tap and its threshold, the undo, redo
 * and reset history, handing the result on, and pan mode with the brush offset.
 */
package com.talteren.cuttigphoto.waterreflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.EraseView;
import com.ImageHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EraserTest {
    ImageEditorActivity a;
    EraseView v;

    /** 100x100 white, a red square 25..74, an off-white line across row 5. */
    @Before
    public void start() {
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        for (int y = 0; y < 100; y++)
            for (int x = 0; x < 100; x++)
                if (y == 5 || x >= 25 && x < 75 && y >= 25 && y < 75)
                    b.setPixel(x, y, y == 5 ? 0xFFF0F0F0 : Color.RED);
        // The activity takes its input from this static holder when it is created, so the holder
        // must be set before buildActivity. Each @Before overwrites whatever an earlier test left
        // there.
        ImageHolder.croppedBitmap = b;
        a = Robolectric.buildActivity(ImageEditorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        v = a.eraseView;
    }

    void touch(int action, float bx, float by) {
        // Screen position is bitmap position times scale plus translation. circleSpace is added to
        // y because the brush point is expected to sit that far above the finger. The fields are
        // read at call time, so any pan or offset change made earlier is included.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                bx * v.scale + v.transX, by * v.scale + v.transY + v.circleSpace, 0));
    }

    /** A stroke along row y from x0 to x1 (bitmap coordinates). */
    void stroke(float y, float x0, float x1) {
        touch(MotionEvent.ACTION_DOWN, x0, y);
        touch(MotionEvent.ACTION_MOVE, x1, y);
        touch(MotionEvent.ACTION_UP, x1, y);
    }

    int alpha(int x, int y) {
        return Color.alpha(v.getResultBitmap().getPixel(x, y));
    }

    void buttons(boolean undo, boolean redo) {
        assertEquals(undo, a.undoButton.isEnabled());
        assertEquals(undo ? 1f : 0.3f, a.undoButton.getAlpha(), 0);
        assertEquals(redo, a.redoButton.isEnabled());
        assertEquals(redo ? 1f : 0.3f, a.redoButton.getAlpha(), 0);
    }

    @Test
    public void eraseThenRepairStroke() {
        // The eraser size is expected to start at 25.
        assertEquals("25", a.eraseSizeCountText.getText().toString());
        a.eraseButton.performClick();
        assertEquals(View.VISIBLE, a.eraseLayout.getVisibility());
        // A stroke along row 15 clears (50, 15). Pixel (50, 40), 25 rows lower inside the red
        // square, stays opaque, so the brush does not reach that far.
        stroke(15, 10, 90);
        assertEquals(0, alpha(50, 15));
        assertEquals(255, alpha(50, 40));
        a.repairButton.performClick();
        stroke(15, 10, 90);
        // Repair is expected to restore the original white pixel, not only its alpha.
        assertEquals(Color.WHITE, v.getResultBitmap().getPixel(50, 15));
    }

    @Test
    public void magicTapClearsConnectedArea() {
        a.magicButton.performClick();
        assertEquals(View.GONE, a.eraseLayout.getVisibility());
        assertEquals(View.VISIBLE, a.autoEraseLayout.getVisibility());
        // A tap at (50, 50) inside the red square clears the connected red area, both (30, 30) and
        // (70, 70), and leaves the white at (10, 10).
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        assertEquals(0, alpha(30, 30));
        assertEquals(0, alpha(70, 70));
        assertEquals(255, alpha(10, 10));
    }

    @Test
    public void undoRedoResetButtons() {
        // Expected sequence: nothing to undo at the start; a stroke enables undo; undo enables
        // redo and brings back (50, 15). Reset is itself an undoable step: after it, undo stays
        // enabled and redo goes off. Undoing the reset restores the erased pixel (alpha 0), and
        // redo applies the reset again.
        buttons(false, false);
        a.eraseButton.performClick();
        stroke(15, 10, 90);
        buttons(true, false);
        a.undoButton.performClick();
        buttons(false, true);
        assertEquals(255, alpha(50, 15));
        a.redoButton.performClick();
        buttons(true, false);
        a.resetButton.performClick();
        buttons(true, false);
        assertEquals(255, alpha(50, 15));
        a.undoButton.performClick();
        buttons(true, true);
        assertEquals(0, alpha(50, 15));
        a.redoButton.performClick();
        assertEquals(255, alpha(50, 15));
    }

    @Test
    public void doneHandsResultToColorsView() {
        a.eraseButton.performClick();
        stroke(15, 10, 90);
        a.doneButton.performClick();
        // assertSame requires the exact result bitmap object, not a copy, to be handed to
        // ColorsView through ImageHolder.frameBitmap.
        assertSame(v.getResultBitmap(), ImageHolder.frameBitmap);
        assertEquals(0, Color.alpha(ImageHolder.frameBitmap.getPixel(50, 15)));
        assertEquals(ColorsView.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void zoomModeMovesWithoutErasingAndOffsetLiftsBrush() {
        // Before any mode button is pressed, a drag pans instead of erasing. Moving 20 bitmap
        // pixels (10 to 30) should shift transX by 20 * scale and leave (10, 15) opaque.
        float x = v.transX;
        stroke(15, 10, 30);
        assertEquals(x + 20 * v.scale, v.transX, 0.01);
        assertEquals(255, alpha(10, 15));
        a.zoomButton.performClick();
        a.eraseButton.performClick();
        // Progress 100 is expected to show "50". touch adds the resulting circleSpace, so the
        // finger goes below row 15 while the brush stays on it.
        a.offsetSeekBar.setProgress(100);
        assertEquals("50", a.offsetCountText.getText().toString());
        // The finger is 100 px below row 15; the brush point is on row 15.
        touch(MotionEvent.ACTION_DOWN, 50, 15);
        assertEquals(0, alpha(50, 15));
    }

    @Test
    public void magicThresholdZeroKeepsNearColourHighTakesIt() {
        a.magicButton.performClick();
        // With the default threshold, a tap on white at (10, 50) clears the white but stops at the
        // near-white row 5. Row 2 stays opaque because row 5 spans the full width and cuts it off,
        // and the red square is kept too.
        touch(MotionEvent.ACTION_DOWN, 10, 50);
        assertEquals(0, alpha(10, 50));
        assertEquals(255, alpha(10, 5));
        assertEquals(255, alpha(10, 2));
        assertEquals(255, alpha(50, 50));
        a.resetButton.performClick();
        // After a reset, progress 10 is expected to show "5". The same tap then also takes row 5
        // and the white above it, while red is still kept.
        a.autoEraseSeekBar.setProgress(10);
        assertEquals("5", a.autoEraseCountText.getText().toString());
        touch(MotionEvent.ACTION_DOWN, 10, 50);
        assertEquals(0, alpha(10, 5));
        assertEquals(0, alpha(10, 2));
        assertEquals(255, alpha(50, 50));
    }
}
