/*
 * An EditText that reports taps on its right compound drawable to a DrawableClickListener.
 * setCompoundDrawables remembers the right drawable, and onTouchEvent hit-tests each finger-down
 * against it; a hit calls the listener with RIGHT and the down never reaches EditText, while every
 * other touch is handled as usual.
 */
package com.galvanix.accesscontrol.lib.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class SearchBoxWidget extends EditText {

    private Drawable drawableRight;

    private DrawableClickListener clickListener;

    private Menu menu;

    /**
     * This class only ever reports RIGHT.
     */
    public enum DrawablePosition { TOP, BOTTOM, LEFT, RIGHT };

    // Constructor
    public SearchBoxWidget(Context context) {
        super(context);
    }
    public SearchBoxWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public SearchBoxWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hold the coordinates of the latest finger-down.
     */
    int actionX, actionY;

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // A null right drawable leaves the previously stored one in place.
        if(right != null) {
            drawableRight = right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            actionX = (int) event.getX();
            actionY = (int) event.getY();
            if(drawableRight != null) // Handle Right Clicks
            {

                Rect bounds = null;
                bounds = drawableRight.getBounds();

                // The hit area spans the drawable's width plus the right padding from the right
                // edge; with a width of 600, a 48 px drawable and 16 px padding, any x of 536 or
                // more counts.
                if(event.getX() >= getWidth() - (bounds.width() + getPaddingRight())) {

                    // click
                    if (clickListener != null) clickListener.onClick(this, DrawablePosition.RIGHT);

                    // Changes positions of cursor
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    // The event becomes a cancel and false is returned, so EditText never handles
                    // the down and the cursor does not move.
                    return false;

                } else {
                    return super.onTouchEvent(event);
                }

            } else {
                return super.onTouchEvent(event);
            }

        }
        return super.onTouchEvent(event);
    }


    // Listens to some click activity on the drawables
    public void setDrawableClickListener(DrawableClickListener listener) {
        this.clickListener = listener;
    }

    public interface DrawableClickListener
    {
        void onClick(View target, DrawablePosition position);
    }

}
