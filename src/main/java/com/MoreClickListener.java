/*
 * Keeps the ColorsView panels from overlapping: it hides the opacity bar and background panel,
 * then flips the sticker strip between shown and gone.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ColorsView;

/**
 * Shows or hides the sticker strip, hiding the other panels.
 */
public class MoreClickListener implements View.OnClickListener {
    public ColorsView activity;

    public MoreClickListener(ColorsView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.opacityBar.setVisibility(View.GONE);
        activity.backgroundPanel.setVisibility(View.GONE);
        View strip = activity.stickerRecyclerView;
        // Any state other than VISIBLE, INVISIBLE included, turns the strip on.
        strip.setVisibility(strip.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
