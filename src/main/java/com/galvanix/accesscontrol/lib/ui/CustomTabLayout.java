/*
 * Spreads tabs evenly across the screen by giving each tab view a minimum width of the display
 * width divided by the tab count before TabLayout measures itself.
 */
package com.galvanix.accesscontrol.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first child is the strip that holds the individual tab views.
        ViewGroup mainTab = (ViewGroup) getChildAt(0);
        int childCount = mainTab.getChildCount();

        // Skipping an empty strip avoids dividing by zero.
        if (childCount != 0) {
            // Uses the full display width, not this view's width; 1080 px with 3 tabs gives 360 px
            // each, and integer division drops any remainder.
            int childWidth = (getContext().getResources().getDisplayMetrics().widthPixels / childCount);

            for (int i = 0; i < childCount; i++) {
                View tabview = mainTab.getChildAt(i);

                tabview.setMinimumWidth(childWidth);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
