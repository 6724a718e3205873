/*
 * Detects taps and long presses on a RecyclerView through a GestureDetector and reports the row
 * under the finger by its adapter position. onInterceptTouchEvent feeds touch events to the
 * detector and always returns false. As a result the list still scrolls and its rows still receive
 * their own touches.
 */
package com.galvanix.accesscontrol.modules.support.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's rows into row positions.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    private final GestureDetector mGestureDetector;
    private final ClickListener mClickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        mClickListener = clickListener;
        // Returning true from onSingleTapUp is what makes the detector's onTouchEvent return true
        // for the finishing tap, and that in turn fires onClick.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Long presses arrive from the detector rather than from onInterceptTouchEvent, so
                // the row is looked up here from the press coordinates.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null)
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The row is looked up before the detector runs, so events over empty space never reach
        // the detector and report nothing. The position can be RecyclerView.NO_POSITION when the
        // row has no known adapter position.
        if (child != null && mClickListener != null && mGestureDetector.onTouchEvent(e))
            mClickListener.onClick(child, recyclerView.getChildAdapterPosition(child));
        return false;
    }

    /**
     * Left empty, since interception is always declined and this is never handed a gesture.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
