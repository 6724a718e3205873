/*
 * Adds the same gap below every RecyclerView item by setting the bottom offset to the height given
 * at construction.
 */
package com.galvanix.accesscontrol.controls.access;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpacingDecorator extends RecyclerView.ItemDecoration {

    private int height;

    public VerticalSpacingDecorator(int spacingHeight) {
	height = spacingHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
	// The other sides are left as passed in.
	outRect.bottom = height;
    }
}
