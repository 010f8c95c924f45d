/*
 * Turns taps on a RecyclerView into ClickListener calls with the tapped child and its adapter
 * position, leaving scrolling to the RecyclerView; a GestureDetector decides which event completes
 * a tap.
 */
package com;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on an item of the RecyclerView, with its view and adapter position.
 */
public class StickerRecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector gestureDetector;
    public ClickListener clickListener;

    public StickerRecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener clickListener) {
        this.clickListener = clickListener;
        // Only onSingleTapUp reports true, so the detector returns true for the up event ending a
        // tap and false for downs, scrolls and flings.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The child is found first, so the detector only sees events that land on an item, and
        // onClick fires on the tap's up event.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Never intercepting means onTouchEvent here is never called and the list keeps scrolling
        // normally.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Gets the tapped item.
     */
    public interface ClickListener {
        void onClick(View view, int position);
    }
}
