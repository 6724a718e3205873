/*
 * Draws a red frame around a centered region of interest, a prompt centered inside it, and any
 * detected text on a white label above its top-left corner. The frame is computed in onMeasure
 * from the display size, keeping 80% of the width and 35% of the height. getTransformedBoundingBox
 * applies the same proportions to any width and height, and the text setters trigger a redraw.
 */
package com.garbezo.rosetta.lib.passport.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garbezo.rosetta.lib.utils.StringHelper;

public class ROI extends View {

    private static final String TAG = "ROI";

    private Paint rectPaint;
    private Paint textPaint;
    private Paint labelPaint;
    private Paint detectedPaint;

    private static final float TEXT_SIZE = 54.0f;
    /**
     * Besides the frame thickness, this value serves as padding when placing the prompt and the
     * label.
     */
    private static final float STROKE_WIDTH = 16.0f;

    private static final int MARKER_COLOR = Color.RED;

    private String prompt = "Initializing Processor";
    private String detectedText = "";

    private int mLeft = 0;
    private int mTop = 0;
    private int mRight = 0;
    private int mBottom = 0;

    public ROI(Context context, AttributeSet attrs) {
        super(context, attrs);

        rectPaint = new Paint();
        textPaint = new Paint();

        labelPaint = new Paint();
        detectedPaint = new Paint();

        rectPaint.setColor(MARKER_COLOR);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(STROKE_WIDTH);

        textPaint.setColor(MARKER_COLOR);
        textPaint.setTextSize(TEXT_SIZE);

        detectedPaint.setColor(Color.BLACK);
        detectedPaint.setTextSize(TEXT_SIZE);

        labelPaint.setColor(Color.WHITE);
        labelPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Uses the full display size rather than the measured view size, so the frame lines up
        // only when the view spans the display.
        int height = getContext().getResources().getDisplayMetrics().heightPixels;
        int width = getContext().getResources().getDisplayMetrics().widthPixels;

        // Region of interest: 80% of the width, 35% of the height, centered
        int left = (int)(width * 0.20 / 2);
        // For a 1080 x 1920 display, left is 108 and top is 624, giving a frame from (108, 624) to
        // (972, 1296), which is 864 wide and 672 high.
        int top = (int)(height * 0.65 / 2);

        mLeft = left;
        mRight = width - left;
        mTop = top;
        mBottom = height - top;

    }

    /**
     * Subtracts 20% of the width, so 1080 gives 864, the same width as the frame onMeasure builds
     * for that display, up to int truncation.
     */
    public int getRoiWidth(int width) {
        int left = (int)(width * 0.20 );

        return width - left;
    }

    public int getRoiHeight(int height)  {
        int top = (int)(height * 0.65 );

        return height - top;
    }

    /**
     * Repeats the onMeasure proportions for a given width and height instead of the display's.
     */
    public RectF getTransformedBoundingBox(int width, int height) {
        int left = (int)(width * 0.20 / 2);
        int top = (int)(height * 0.65 / 2);

        return new RectF(left, top, width - left, height - top);
    }

    public void setPrompt(String value) {
        prompt = value;
        invalidate();
    }

    public String getPrompt() {
        return prompt;
    }

    public void setDetectedText(String value) {
        detectedText = value;
        invalidate();
    }

    public String getDetectedText() {
        return detectedText;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);



        // Built from the bounds stored in onMeasure, which are all zero until the view has been
        // measured.
        RectF rect = new RectF(mLeft, mTop, mRight, mBottom);

        canvas.drawRect(rect, rectPaint);

        if(!StringHelper.isNullOrEmpty(prompt)) {
            float textWidth = textPaint.measureText(prompt);

            // With the 1080 x 1920 frame the prompt is centered on x 540, and its baseline is 960
            // - 27 + 16 = 949.
            canvas.drawText(prompt, rect.left + (rect.right - rect.left )/2 - textWidth/2, rect.top + (rect.bottom - rect.top )/2 - TEXT_SIZE/2 + STROKE_WIDTH, textPaint);
        }

        if(!StringHelper.isNullOrEmpty(detectedText)) {
            float textWidth = detectedPaint.measureText(detectedText);

            // The white label starts 16 pixels left of the frame, reaches 32 pixels past the text
            // width, and rises 86 pixels above the frame top, where the text baseline sits 16
            // pixels above.
            canvas.drawRect(rect.left - STROKE_WIDTH, rect.top - (TEXT_SIZE + 2 * STROKE_WIDTH), rect.left + textWidth + 2 * STROKE_WIDTH, rect.top, labelPaint);
            canvas.drawText(detectedText, rect.left, rect.top - STROKE_WIDTH, detectedPaint);
        }

    }

}
