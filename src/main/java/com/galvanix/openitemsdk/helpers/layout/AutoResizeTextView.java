/*
 * Keeps a text view's text within its width and line limit by shrinking the font one pixel at a
 * time. The size set through setTextSize or the layout is kept as the ceiling. Each change of text
 * or width runs the fit again from that ceiling, so text that gets shorter grows back.
 */
package com.galvanix.openitemsdk.helpers.layout;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A title text view that shrinks its text, down to MIN_TEXT_SIZE_SP, until the text fits its width
 * on the lines allowed (maxLines, or two lines when unlimited). Growing back is up to the size set
 * in the layout.
 */
public class AutoResizeTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 10f;
    private static final int DEFAULT_MAX_LINES = 2;

    /**
     * Ceiling in pixels for fit; only setTextSize calls from outside fit change it, because fit
     * sets the size through super.
     */
    private float maxTextSize;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width affects how the text wraps, so a change of height alone does not run the
        // fit.
        if (w != oldw) {
            fit(w);
        }
    }

    private void fit(int width) {
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        CharSequence text = getText();
        if (available <= 0 || text == null || maxTextSize <= 0) {
            return;
        }
        // getMaxLines gives -1 or Integer.MAX_VALUE when no line limit is set; both fall back to
        // two lines.
        int maxLines = getMaxLines() <= 0 || getMaxLines() == Integer.MAX_VALUE ? DEFAULT_MAX_LINES : getMaxLines();
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // Example: ceiling 24 px, floor 20 px (10 sp at density 2); sizes 24, 23, 22 and 21 are
        // tried and, if none fits, the loop leaves at 20, which is used untested.
        while (size > minSize) {
            paint.setTextSize(size);
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, available)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
            if (layout.getLineCount() <= maxLines) {
                break;
            }
            size -= 1f;
        }
        // Calls super rather than this.setTextSize so the ceiling is kept, and skips an unchanged
        // size to avoid a needless relayout.
        if (Math.max(size, minSize) != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minSize));
        }
    }
}
