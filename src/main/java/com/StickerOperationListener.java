/*
 * Acts on callbacks for one ImageStickerView of ColorsView: a drag start makes it the active
 * sticker, the top handle raises it above its siblings, and delete takes it off screen. Each
 * callback uses the stored sticker, not the view argument.
 */
package com;

import com.talteren.cuttigphoto.waterreflection.ColorsView;

/**
 * Handles a ColorsView sticker's delete, drag start and top handle.
 */
public class StickerOperationListener implements StickerView.OperationListener {
    public ColorsView activity;
    public ImageStickerView stickerView;

    public StickerOperationListener(ColorsView activity, ImageStickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onDragStart(StickerView view) {
        activity.setActiveSticker(stickerView);
    }

    @Override
    public void onTop(StickerView view) {
        stickerView.bringToFront();
    }

    @Override
    public void onTouchUp(StickerView view) {
    }

    @Override
    public void onDelete() {
        activity.drawArea.removeView(stickerView);
        // Removing it from the static list as well keeps that list in step with the views on
        // screen.
        ColorsView.stickerViews.remove(stickerView);
    }
}
