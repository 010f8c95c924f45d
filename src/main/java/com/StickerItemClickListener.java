/*
 * Receives the strip's tap position, decodes that entry of the activity's stickers array to a
 * bitmap and passes it with the activity to ColorsView.addStickerTo.
 */
package com;

import android.graphics.BitmapFactory;
import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ColorsView;

/**
 * Adds the tapped strip sticker to the draw area.
 */
public class StickerItemClickListener implements StickerRecyclerTouchListener.ClickListener {
    public ColorsView activity;

    public StickerItemClickListener(ColorsView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, int position) {
        ColorsView.addStickerTo(activity, BitmapFactory.decodeResource(activity.getResources(), activity.stickers[position]));
    }
}
