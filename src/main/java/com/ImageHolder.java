package com;

import android.graphics.Bitmap;

/**
 * Images and flags handed from one screen to the next.
 */
public class ImageHolder {
    public static Bitmap croppedBitmap;
    public static Bitmap frameBitmap;
    public static Bitmap overlayBitmap;
    public static boolean backPressed;
    public static boolean exitRequested;
}
