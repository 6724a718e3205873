/*
 * Draws a horizontal divider drawable under each visible RecyclerView row except the last one,
 * using either the theme's listDivider or a given drawable resource. It paints in onDraw, beneath
 * the rows. Because it adds no item offsets, the divider draws into whatever space lies below each
 * row's bottom margin.
 */
package com.galvanix.accesscontrol.modules.booking.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

  private static final int[] ATTRS = new int[]{
      android.R.attr.listDivider
  };

  private Drawable divider;

  /**
   * Default divider will be used
   */
  public DividerItemDecoration(Context context) {
    // Index 0 refers to listDivider, the only entry in ATTRS; the TypedArray is recycled once the
    // drawable has been read.
    final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
    divider = styledAttributes.getDrawable(0);
    styledAttributes.recycle();
  }

  /**
   * Custom divider will be used
   */
  public DividerItemDecoration(Context context, int resId) {
    divider = ContextCompat.getDrawable(context, resId);
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    final int left = parent.getPaddingLeft();
    // The divider spans the parent's width inside its left and right padding.
    final int right = parent.getWidth() - parent.getPaddingRight();
    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);

      // Don't add the border to the last item.
      if (i != childCount - 1) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // For example, a child bottom of 200, a bottomMargin of 8 and an intrinsic height of 2
        // give divider bounds from 208 to 210.
        final int top = child.getBottom() + params.bottomMargin;
        final int bottom = top + divider.getIntrinsicHeight();

        divider.setBounds(left, top, right, bottom);
        divider.draw(c);
      }
    }
  }
}
