package com;

import android.content.Context;

/**
 * Image sticker of ColorsView: a StickerView showing a bitmap with no text.
 */
public class StickerView2 extends StickerView {

    public StickerView2(Context context) {
        super(context);
    }
}
