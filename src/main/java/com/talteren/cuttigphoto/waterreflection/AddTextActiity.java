/*
 * Text editor screen that lets the user type text, style it and return it to the caller as a PNG
 * image. onCreate registers this activity as the click listener and sets up a font spinner and a
 * size seek bar. onClick dispatches by view id to alignment, style, color and finish actions. The
 * OK path draws the image layout into a bitmap, compresses it and returns the bytes as the
 * "overlay" extra with RESULT_OK, while cancel returns RESULT_CANCELED with no data. Font, color
 * and size changes arrive through listener objects that are given this activity.
 */
package com.talteren.cuttigphoto.waterreflection;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.BaseActivity;
import com.CancelColorListener;
import com.ColorPickerBuilder;
import com.ColorSelectListener;
import com.ColorShape;
import com.FontSelectListener;
import com.OkColorListener;
import com.TextSizeChangeListener;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

public class AddTextActiity extends BaseActivity implements View.OnClickListener {
    /**
     * Typeface that the style buttons combine with bold, italic or normal. It stays null until
     * something assigns it.
     */
    public Typeface font;
    public ImageView alignLeftButton;
    public ImageView alignRightButton;
    public ImageView boldItalicButton;
    public ImageView boldButton;
    public ImageView centerButton;
    public ImageView cancelButton;
    public SeekBar textSizeSeekBar;
    public ImageView textColorButton;
    public EditText textInput;
    public Spinner fontSpinner;
    public ImageView italicButton;
    public RelativeLayout imageLayout;
    public ImageView normalButton;
    public ImageView okButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_text_activity);
        // The same list backs both the adapter and the selection listener, so a spinner position
        // maps to the same font name in each.
        List<String> fontCategory = Arrays.asList(getResources().getStringArray(R.array.fontcategory));
        this.imageLayout = (RelativeLayout) findViewById(R.id.imglayout);
        this.okButton = (ImageView) findViewById(R.id.llokbutton);
        this.textInput = (EditText) findViewById(R.id.tatootext);
        this.textColorButton = (ImageView) findViewById(R.id.imgtextcolor);
        this.cancelButton = (ImageView) findViewById(R.id.llcancelbutton);
        this.boldButton = (ImageView) findViewById(R.id.textstypebold);
        this.italicButton = (ImageView) findViewById(R.id.textstypeitalik);
        this.boldItalicButton = (ImageView) findViewById(R.id.textstypebolditalik);
        this.normalButton = (ImageView) findViewById(R.id.textstypenormal);
        this.alignLeftButton = (ImageView) findViewById(R.id.alignleft);
        this.centerButton = (ImageView) findViewById(R.id.acenter);
        this.alignRightButton = (ImageView) findViewById(R.id.aright);
        this.fontSpinner = (Spinner) findViewById(R.id.buttonchange);
        this.fontSpinner.setAdapter(new FontAdapter(this, fontCategory));
        this.fontSpinner.setOnItemSelectedListener(new FontSelectListener(this, fontCategory));
        this.alignRightButton.setOnClickListener(this);
        this.alignLeftButton.setOnClickListener(this);
        this.centerButton.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.textColorButton.setOnClickListener(this);
        this.boldButton.setOnClickListener(this);
        this.italicButton.setOnClickListener(this);
        this.boldItalicButton.setOnClickListener(this);
        this.normalButton.setOnClickListener(this);
        this.textSizeSeekBar = (SeekBar) findViewById(R.id.seekbarbrightness);
        // The starting size is set before the listener is attached, so this initial value does not
        // reach TextSizeChangeListener.
        this.textSizeSeekBar.setProgress(25);
        this.textSizeSeekBar.setOnSeekBarChangeListener(new TextSizeChangeListener(this));
    }

    public void showColorPicker() {
        ColorPickerBuilder colorPicker = ColorPickerBuilder.with(this);
        colorPicker.setTitle("Choose color");
        colorPicker.setDefaultColor(Color.WHITE);
        colorPicker.setShape(ColorShape.Type.CIRCLE);
        colorPicker.setDensity(12);
        colorPicker.setColorSelectListener(new ColorSelectListener(this));
        colorPicker.setPositiveButton("ok", new OkColorListener(this));
        colorPicker.setNegativeButton("cancel", new CancelColorListener(this));
        colorPicker.build().show();
    }

    /**
     * Static entry point that forwards to applyTextColor on the given activity; a null activity
     * throws.
     */
    public static void setTextColor(AddTextActiity activity, int color) {
        activity.applyTextColor(color);
    }

    public final void applyTextColor(int color) {
        this.textInput.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view's id, and an id that matches none of them does
        // nothing.
        if (v.getId() == R.id.aright) {
            this.textInput.setGravity(Gravity.RIGHT);
        } else if (v.getId() == R.id.alignleft) {
            this.textInput.setGravity(Gravity.LEFT);
        } else if (v.getId() == R.id.acenter) {
            this.textInput.setGravity(Gravity.CENTER);
        } else if (v.getId() == R.id.llokbutton) {
            // Only a fully empty text is rejected; whitespace-only text passes.
            if (this.textInput.getText().toString().equals("")) {
                Toast.makeText(this, "Please write text...", Toast.LENGTH_LONG).show();
                return;
            }
            // The caret is turned off before the layout is drawn and is not turned back on, since
            // the activity finishes right after.
            this.textInput.setCursorVisible(false);
            Bitmap renderedBitmap = renderText(
                    this.textInput.getText().toString(),
                    this.textInput.getTextSize(),
                    this.textInput.getCurrentTextColor(),
                    this.textInput.getTypeface());
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality of 100 does not change the output, and the whole
            // image travels in the result intent as bytes.
            renderedBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Intent intent = new Intent();
            intent.putExtra("overlay", byteArray);
            // The result is set before finish so that the caller receives it.
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.llcancelbutton) {
            // No intent is attached, so the caller gets RESULT_CANCELED with null data.
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == R.id.imgtextcolor) {
            showColorPicker();
        } else if (v.getId() == R.id.textstypebold) {
            // With a null font, Android uses the default family in that style.
            this.textInput.setTypeface(this.font, Typeface.BOLD);
        } else if (v.getId() == R.id.textstypeitalik) {
            this.textInput.setTypeface(this.font, Typeface.ITALIC);
        } else if (v.getId() == R.id.textstypebolditalik) {
            this.textInput.setTypeface(this.font, Typeface.BOLD_ITALIC);
        } else if (v.getId() == R.id.textstypenormal) {
            this.textInput.setTypeface(this.font, Typeface.NORMAL);
        }
    }

    /**
     * Returns imageLayout drawn onto an ARGB_8888 bitmap of the layout's current width and height.
     * Before layout has run both are 0, and createBitmap then throws IllegalArgumentException.
     */
    public Bitmap renderText(String text, float textSize, int textColor, Typeface typeface) {
        Bitmap bitmap = Bitmap.createBitmap(this.imageLayout.getWidth(), this.imageLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.imageLayout.draw(canvas);
        return bitmap;
    }

    /**
     * Spinner adapter over font file names, in which each row previews its own font.
     */
    private class FontAdapter extends BaseAdapter {
        public AddTextActiity activity;
        public List<String> fonts;

        public FontAdapter(AddTextActiity activity, List<String> fonts) {
            this.activity = activity;
            this.fonts = fonts;
        }

        @Override
        public int getCount() {
            return this.fonts.size();
        }

        @Override
        public Object getItem(int position) {
            return this.fonts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position also serves as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(this.activity).inflate(R.layout.spinneritem, null);
            TextView textView = (TextView) view.findViewById(R.id.txttype);
            textView.setText("Abc");
            // Each row shows the fixed sample "Abc" in the typeface loaded from the assets under
            // fonts/ plus the list entry, so the entry "x.ttf" loads "fonts/x.ttf". A name with no
            // matching asset makes createFromAsset throw.
            textView.setTypeface(Typeface.createFromAsset(AddTextActiity.this.getAssets(), "fonts/" + this.fonts.get(position)));
            return view;
        }
    }
}
