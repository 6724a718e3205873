package com.galvanix.accesscontrol.modules.settings.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.openitemsdk.helpers.UIHelper;

public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private int top;
    private int bottom;
    private int left;
    private int right;

    /**
     * Margins are given in dp and converted to pixels once; they stay zero when the context is
     * unusable or metrics are missing.
     */
    public MarginItemDecoration(Context ctx, int left, int top, int right, int bottom)
    {
        // Make sure the context is valid
        if(ctx==null || UIHelper.isFinishingOrNull(ctx)) return;

        // Get device display properties
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        // Make sure we could get display metrics
        if(metrics!=null) {
            // Apply the margins
            this.left = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)left, metrics);
            // With a density of 2.0, a value of 8 dp becomes 16 px; the cast truncates any
            // fraction.
            this.top = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)top, metrics);
            this.right = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)right, metrics);
            this.bottom = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)bottom, metrics);
        }
    }

    /**
     * Only the first adapter position gets a top margin, so items are not doubly spaced; every
     * item gets sides and bottom.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Return if the parent/ view are null
        if(parent==null || view==null) return;

        // Check if this is the first item
        if(parent.getChildAdapterPosition(view)==0) {
            // Apply top margin to top item
            outRect.top = top;
        }

        // Apply bottom and side margins to all items
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
    }
}
