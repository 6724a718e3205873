package com.garbezo.openitem_facial_enrollment_sdk.lib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * View laid over the camera image. Graphics are given in image coordinates and drawn scaled to fill
 * the view (cropping the overflow evenly), mirrored when the image is flipped (front camera).
 */
public class GraphicOverlay extends View {

    /**
     * Every access locks this list, so graphics may be added from another thread while onDraw
     * iterates it.
     */
    private final List<Graphic> graphics = new ArrayList<>();

    private int imageWidth;
    private int imageHeight;
    private boolean isImageFlipped;

    /**
     * One item drawn on the overlay.
     */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float translateX(float x) {
            return overlay.translateX(x);
        }

        public float translateY(float y) {
            return overlay.translateY(y);
        }

        public void postInvalidate() {
            if (overlay != null) {
                overlay.postInvalidate();
            }
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (graphics) {
            graphics.clear();
        }
        // add does not redraw; after adding graphics, callers post an invalidate themselves.
        postInvalidate();
    }

    public void add(Graphic graphic) {
        synchronized (graphics) {
            graphics.add(graphic);
        }
    }

    /**
     * Size of the analysed image, already turned upright, and whether it is mirrored.
     */
    public void setImageSourceInfo(int imageWidth, int imageHeight, boolean isFlipped) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.isImageFlipped = isFlipped;
        postInvalidate();
    }

    private float scale() {
        // Until a size is set the scale is 1, which avoids dividing by zero.
        if (imageWidth == 0 || imageHeight == 0) {
            return 1f;
        }
        // The larger scale fills the view. E.g. view 1080x1920, image 480x640: 2.25 and 3.0, so
        // 3.0, and the image spans 1440x1920.
        return Math.max((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
    }

    float translateX(float x) {
        float scale = scale();
        // With those numbers (1440 - 1080) / 2 = 180 px is cropped on each side, so image x 60
        // maps to view x 0.
        float viewX = x * scale - (imageWidth * scale - getWidth()) / 2;
        // Mirrors about the view's vertical centre.
        return isImageFlipped ? getWidth() - viewX : viewX;
    }

    float translateY(float y) {
        float scale = scale();
        return y * scale - (imageHeight * scale - getHeight()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (graphics) {
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
