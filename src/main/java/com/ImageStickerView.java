package com;

import android.content.Context;

/**
 * Image sticker of ColorsView: a StickerView showing a bitmap with no text.
 */
public class ImageStickerView extends StickerView {

    public ImageStickerView(Context context) {
        super(context);
    }
}
