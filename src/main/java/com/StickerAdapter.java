/*
 * Binds an array of sticker drawable ids to a RecyclerView strip; each holder owns an ImageView
 * created once and rebound to whatever position it scrolls to.
 */
package com;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The sticker strip: one ImageView per sticker drawable.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    public Context context;
    public Integer[] stickers;

    public StickerAdapter(Context context, Integer[] stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // The converted 56 dp size is used for both width and height, giving square tiles.
        int size = StickerView.dpToPx(context, 56);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // setPadding takes raw pixels, so this 4 px inset is not scaled for screen density.
        imageView.setPadding(4, 4, 4, 4);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.imageView.setImageResource(stickers[position]);
    }

    @Override
    public int getItemCount() {
        return stickers.length;
    }

    /**
     * Caches the ImageView so binding needs no view lookup or cast.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public Holder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
