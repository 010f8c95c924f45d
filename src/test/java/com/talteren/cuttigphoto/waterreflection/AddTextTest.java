/*
 * Runs AddTextActiity under Robolectric and checks its flow. Typed text is styled by the font
 * spinner, the colour picker and the size bar. OK returns the text area rendered as PNG bytes
 * under "overlay" with RESULT_OK, and cancel returns RESULT_CANCELED. pick drives the
 * ColorPickerBuilder dialog, whose grid it finds by tag. The main looper is idled after presses so
 * that posted work runs before the asserts.
 */
package com.talteren.cuttigphoto.waterreflection;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.widget.GridView;

import com.ColorPickerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddTextTest {
    private final AddTextActiity activity = Robolectric.buildActivity(AddTextActiity.class).setup().get();

    /** Opens the picker, taps swatch `swatch` (none if negative), presses `button`; gives the swatch's colour. */
    private int pick(int swatch, int button) {
        activity.textColorButton.performClick();
        // The dialog is shown through the main looper, so it must be idled before getLatestDialog
        // can return it.
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        GridView grid = dialog.getWindow().getDecorView().findViewWithTag(ColorPickerBuilder.GRID_TAG);
        // The picker offers 36 swatches, so any swatch index passed in must be below 36.
        assertEquals(36, grid.getCount());
        if (swatch >= 0) {
            // The same number serves as the child view index, the position and the row id, which
            // selects that swatch.
            grid.performItemClick(grid.getChildAt(swatch), swatch, swatch);
        }
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The result is the colour the adapter holds at the tapped position, or 0 when nothing was
        // tapped.
        return swatch < 0 ? 0 : (Integer) grid.getItemAtPosition(swatch);
    }

    @Test
    public void returnsStyledTextAsPng() {
        // setup() has laid the screen out, so imageLayout has a real size, which the PNG is later
        // checked against.
        assertTrue(activity.imageLayout.getWidth() > 0 && activity.imageLayout.getHeight() > 0);
        activity.textInput.setText("Hello");
        Typeface first = activity.textInput.getTypeface();
        // Selecting index 1 runs the spinner callback after the idle. The text's typeface must
        // then equal the activity's font and differ from the first one.
        activity.fontSpinner.setSelection(1);
        shadowOf(getMainLooper()).idle();
        assertNotSame(first, activity.textInput.getTypeface());
        assertSame(activity.font, activity.textInput.getTypeface());
        int color = pick(20, DialogInterface.BUTTON_POSITIVE);
        assertEquals(color, activity.textInput.getCurrentTextColor());
        float size = activity.textInput.getTextSize();
        // Progress 60 is applied as 60 sp, which is larger than the starting size read above.
        activity.textSizeSeekBar.setProgress(60);
        assertTrue(activity.textInput.getTextSize() > size);
        activity.okButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Decoding the returned bytes must give a bitmap exactly as wide and as tall as
        // imageLayout.
        byte[] png = shadowOf(activity).getResultIntent().getByteArrayExtra("overlay");
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(activity.imageLayout.getWidth(), bitmap.getWidth());
        assertEquals(activity.imageLayout.getHeight(), bitmap.getHeight());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyEmptyTextIsRefused() {
        // With no text, OK shows a toast, sets no result and leaves the screen open.
        activity.okButton.performClick();
        assertEquals("Please write text...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getResultIntent());
        assertFalse(activity.isFinishing());
        // A single space is accepted, so only an empty string is refused.
        activity.textInput.setText(" ");
        activity.okButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void cancelReturnsCanceled() {
        activity.cancelButton.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickerOkGivesChosenColourStartingAtWhite() {
        // The tapped colour reaches the text even when the negative button closes the picker.
        int tapped = pick(30, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(tapped, activity.textInput.getCurrentTextColor());
        // Reopening and confirming with no tap gives opaque white, so each opening starts from
        // white rather than from the last colour.
        pick(-1, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xFFFFFFFF, activity.textInput.getCurrentTextColor());
    }
}
