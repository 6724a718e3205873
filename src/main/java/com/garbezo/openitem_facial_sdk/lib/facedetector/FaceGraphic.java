/*
 * Draws one detected face's bounding box as a white outline, mapping its image coordinates to
 * overlay coordinates through the inherited translate methods.
 */
package com.garbezo.openitem_facial_sdk.lib.facedetector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.garbezo.openitem_facial_sdk.lib.ui.GraphicOverlay;
import com.google.mlkit.vision.face.Face;

/**
 * Outlines a detected face on the overlay.
 */
public class FaceGraphic extends GraphicOverlay.Graphic {

    /**
     * Outline thickness in pixels.
     */
    private static final float STROKE_WIDTH = 5.0f;

    private final Face mFace;
    private final Paint mBoxPaint = new Paint();

    public FaceGraphic(GraphicOverlay overlay, Face face) {
        super(overlay);
        mFace = face;
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(STROKE_WIDTH);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect box = mFace.getBoundingBox();
        float left = translateX(box.left);
        float right = translateX(box.right);
        // The smaller translated x becomes the left edge, so the rectangle stays well formed even
        // if translateX reverses horizontal order.
        canvas.drawRect(Math.min(left, right), translateY(box.top), Math.max(left, right), translateY(box.bottom), mBoxPaint);
    }
}
