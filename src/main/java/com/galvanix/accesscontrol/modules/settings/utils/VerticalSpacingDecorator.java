/*
 * Adds the same bottom gap below every RecyclerView item, using the given height as raw pixels,
 * and leaves the top and side offsets unchanged.
 */
package com.galvanix.accesscontrol.modules.settings.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpacingDecorator extends RecyclerView.ItemDecoration {
    private int mVerticalSpaceHeight;

    public VerticalSpacingDecorator(int height) {
        mVerticalSpaceHeight = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = mVerticalSpaceHeight;
    }
}
