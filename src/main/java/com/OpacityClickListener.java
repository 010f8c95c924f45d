/*
 * Mirrors MoreClickListener for the opacity bar: the sticker strip and background panel are
 * hidden, then the bar flips, so after a click at most one of the three is open.
 */
package com;

import android.view.View;

import com.talteren.cuttigphoto.waterreflection.ColorsView;

/**
 * Shows or hides the opacity bar, hiding the other panels.
 */
public class OpacityClickListener implements View.OnClickListener {
    public ColorsView activity;

    public OpacityClickListener(ColorsView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stickerRecyclerView.setVisibility(View.GONE);
        activity.backgroundPanel.setVisibility(View.GONE);
        View bar = activity.opacityBar;
        // Anything other than VISIBLE, INVISIBLE included, counts as hidden.
        bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
