/*
 * Draws ML Kit text recognition results on a GraphicOverlay. The constructor builds three paints
 * (a white outline, black text and a white label fill) and posts a redraw. Each draw call walks
 * every line of every block in blocks, passes its bounding box edges through translateX and
 * translateY, and grows one rectangle to cover them all. That rectangle is outlined, and when
 * there are three or fewer lines a filled label is stacked above its top edge with text drawn over
 * it.
 */
package com.garbezo.rosetta.lib.passport.lib

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.Log
import com.google.mlkit.vision.text.Text
import java.util.Arrays

class MrzTextGraphic
    (
    overlay: GraphicOverlay?,
    private val blocks: ArrayList<Text.TextBlock>
) : GraphicOverlay.Graphic(overlay) {
    // rectPaint strokes the outline of the union rectangle, while labelPaint fills the label
    // background in the same colour.
    private val rectPaint: Paint
    private val textPaint: Paint
    private val labelPaint: Paint
    
    init {
        rectPaint = Paint()
        rectPaint.color = MARKER_COLOR
        rectPaint.style = Paint.Style.STROKE
        rectPaint.strokeWidth = STROKE_WIDTH
        textPaint = Paint()
        textPaint.color = TEXT_COLOR
        textPaint.textSize = TEXT_SIZE
        labelPaint = Paint()
        labelPaint.color = MARKER_COLOR
        labelPaint.style = Paint.Style.FILL
        // Redraw the overlay, as this graphic has been added.
        postInvalidate()
    }
    
    /**
     * Draws a box around all recognized lines and, for up to three lines, a label with the last line's text.
     */
    override fun draw(canvas: Canvas) {
        // -1 marks an edge that has not been set yet.
        val allTextRect = RectF(-1f, -1f, -1f, -1f)
        // maxWidth holds the widest line's text width as measured with textPaint, and it sets the
        // label's width.
        var maxWidth = 0f
        var lines = ""
        var linesCount = 0
        for (textBlock in blocks) {
            Log.d(TAG, "TextBlock text is: " + textBlock.text)
            Log.d(TAG, "TextBlock boundingbox is: " + textBlock.boundingBox)
            Log.d(
                TAG,
                "TextBlock cornerpoint is: " + Arrays.toString(textBlock.cornerPoints)
            )
            for (line in textBlock.lines) {
                Log.d(TAG, "Line text is: " + line.text)
                Log.d(TAG, "Line boundingbox is: " + line.boundingBox)
                Log.d(TAG, "Line cornerpoint is: " + Arrays.toString(line.cornerPoints))
                ++linesCount
                lines = line.text + "\n"
                val elementWidth = textPaint.measureText(line.text)
                if (elementWidth > maxWidth) {
                    maxWidth = elementWidth
                }
                
                // Each edge of this copy is passed through translateX or translateY before it is
                // merged into the union.
                val cornerRect = RectF(line.boundingBox)
                
                cornerRect.left = translateX(cornerRect.left)
                cornerRect.right = translateX(cornerRect.right)
                // Taking the min and max keeps the smaller x as left, whichever order translateX
                // returns the two edges in.
                val x0 = Math.min(cornerRect.left, cornerRect.right)
                val x1 = Math.max(cornerRect.left, cornerRect.right)
                // An edge at -1 means no line has been merged yet, so the first line sets it
                // directly and later lines only widen it.
                if (allTextRect.left != -1f) {
                    allTextRect.left = Math.min(allTextRect.left, x0)
                } else {
                    allTextRect.left = x0
                }
                if (allTextRect.right != -1f) {
                    allTextRect.right = Math.max(allTextRect.right, x1)
                } else {
                    allTextRect.right = x1
                }
                cornerRect.top = translateY(cornerRect.top)
                if (allTextRect.top != -1f) {
                    allTextRect.top = Math.min(allTextRect.top, cornerRect.top)
                } else {
                    allTextRect.top = cornerRect.top
                }
                cornerRect.bottom = translateY(cornerRect.bottom)
                if (allTextRect.bottom != -1f) {
                    allTextRect.bottom = Math.max(allTextRect.bottom, cornerRect.bottom)
                } else {
                    allTextRect.bottom = cornerRect.bottom
                }
            }
        }
        
        // With no lines, every edge stays at -1 and linesCount is 0, so neither rectangle has any
        // area.
        canvas.drawRect(allTextRect, rectPaint)
        // The label grows upward by TEXT_SIZE + 8 = 62 per line, so three lines span 186 above the
        // top edge. It starts one stroke left of the box and is maxWidth plus two strokes wide.
        if (linesCount <= 3) {
            canvas.drawRect(
                allTextRect.left - STROKE_WIDTH,
                allTextRect.top - (TEXT_SIZE + 8) * linesCount,
                allTextRect.left + maxWidth + 2 * STROKE_WIDTH,
                allTextRect.top,
                labelPaint
            )
            // The baseline sits STROKE_WIDTH above the box top, which places the text inside the
            // lowest row of the label.
            canvas.drawText(
                lines, allTextRect.left,
                allTextRect.top - STROKE_WIDTH, textPaint
            )
        }
    }
    
    companion object {
        private const val MARKER_COLOR = Color.WHITE
        private const val TEXT_COLOR = Color.BLACK
        private const val TEXT_SIZE = 54.0f
        private const val STROKE_WIDTH = 4.0f
        private const val TAG = "TextGraphic"
    }
    
}
