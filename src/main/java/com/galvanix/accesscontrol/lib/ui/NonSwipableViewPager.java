/*
 * Replaces swiping with page changes made only in code. The pager still lays out and shows its
 * pages as usual.
 */
package com.galvanix.accesscontrol.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that changes page only through setCurrentItem (the tabs), never by swiping.
 */
public class NonSwipableViewPager extends ViewPager {

    public NonSwipableViewPager(Context context) {
        super(context);
    }

    public NonSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false never takes touches away from child views, so controls inside a page
        // still get taps and scrolls.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pager consumes no touch itself, so a drag never turns the page.
        return false;
    }
}
