// Stand-in for the colour-picker library's builder: an AlertDialog with a grid of colour swatches.
package com;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

public class ColorPickerBuilder {
    /** Tag of the swatch GridView in the built dialog. */
    public static final String GRID_TAG = "colorGrid";

    public interface OnColorSelectListener {
        void onColorSelected(int color);
    }

    public interface ButtonListener {
        void onClick(Dialog dialog, int color);
    }

    public Context context;
    public String title;
    /** The chosen colour: the default until a swatch is tapped. */
    public int color;
    public ColorShape.Type shape = ColorShape.Type.CIRCLE;
    public int density = 6;
    public OnColorSelectListener selectListener;
    public String positiveText;
    public String negativeText;
    public ButtonListener positiveListener;
    public ButtonListener negativeListener;

    public static ColorPickerBuilder with(Context context) {
        ColorPickerBuilder builder = new ColorPickerBuilder();
        builder.context = context;
        return builder;
    }

    public ColorPickerBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerBuilder setDefaultColor(int color) {
        this.color = color;
        return this;
    }

    public ColorPickerBuilder setShape(ColorShape.Type shape) {
        this.shape = shape;
        return this;
    }

    public ColorPickerBuilder setDensity(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerBuilder setColorSelectListener(OnColorSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    public ColorPickerBuilder setPositiveButton(String text, ButtonListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public ColorPickerBuilder setNegativeButton(String text, ButtonListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public Dialog build() {
        // 12 greys from white to black, then 12 hues bright and 12 dark.
        final int[] colors = new int[36];
        for (int i = 0; i < 36; i++) {
            colors[i] = i < 12 ? Color.HSVToColor(new float[] {0, 0, 1 - i / 11f})
                    : Color.HSVToColor(new float[] {(i % 12) * 30, 1, i < 24 ? 1 : 0.55f});
        }
        final int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        final GridView grid = new GridView(context);
        grid.setTag(GRID_TAG);
        grid.setNumColumns(density);
        final BaseAdapter adapter = new BaseAdapter() {
            public int getCount() {
                return colors.length;
            }

            public Object getItem(int position) {
                return colors[position];
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                // CIRCLE (the only shape) is an oval in a square; the chosen colour gets a thick ring.
                GradientDrawable swatch = new GradientDrawable();
                swatch.setShape(GradientDrawable.OVAL);
                swatch.setColor(colors[position]);
                swatch.setSize(size, size);
                swatch.setStroke(colors[position] == color ? size / 8 : 1, Color.GRAY);
                ImageView view = new ImageView(context);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                view.setImageDrawable(swatch);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            color = colors[position];
            adapter.notifyDataSetChanged();
            if (selectListener != null) {
                selectListener.onColorSelected(color);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setView(grid);
        if (positiveListener != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> positiveListener.onClick((Dialog) dialog, color));
        }
        if (negativeListener != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> negativeListener.onClick((Dialog) dialog, color));
        }
        return builder.create();
    }
}
