package com;

import android.view.ViewTreeObserver;

import com.talteren.cuttigphoto.waterreflection.ImageEditorActivity;

/** On the first layout of the editor, removes itself and sizes the editor (setupDimensions). */
public class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public ImageEditorActivity activity;

    public LayoutChangeListener(ImageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.setupDimensions();
    }
}
