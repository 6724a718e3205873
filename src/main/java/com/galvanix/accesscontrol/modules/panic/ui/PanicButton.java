/*
 * Draws a circular panic button and reports presses to a TriggerListener. Touches go through a
 * GestureDetector: on a down the inner circle shrinks and its gradient flips, then either
 * onTrigger fires at once or, in long-press mode, an animator sweeps a progress arc while a Timer
 * fires onTrigger after the set duration. An unhandled UP or any CANCEL restores the resting
 * geometry and stops the arc, and if a hold timer exists it calls onReset and cancels that timer.
 * The rects, paints, icon bounds, animator and timer are shared fields that onMeasure and the
 * touch handlers rewrite and onDraw reads.
 */
package com.galvanix.accesscontrol.modules.panic.ui;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.res.ResourcesCompat;

import com.galvanix.accesscontrol.R;

import java.util.Timer;
import java.util.TimerTask;

public class PanicButton extends View {
    private static final String TAG = "CustomPanicButton";
    private static final String PROPERTY_START_ANGLE = "startAngle";
    private static final String PROPERTY_SWEEP_ANGLE = "sweepAngle";

    /**
     * onReset is called on release whenever a hold timer exists, including after that timer has
     * already fired onTrigger.
     */
    public interface TriggerListener {
        void onReset();

        void onTrigger();
    }

    // just some defaults
    private float progress = 0;
    private float strokeWidth = 15;
    private int min = 0;
    private int max = 0;
    /**
     * Smaller of the measured width and height; the touch handlers rebuild all geometry from it,
     * so it stays 0 until onMeasure has run.
     */
    private int calculatedSize;
    private int startAngle = -90;
    private int color = Color.parseColor("#FF7474");
    /**
     * Hold time in milliseconds, used both as the arc animation length and as the timer delay, so
     * the arc nears a full circle as onTrigger fires.
     */
    private int duration = 3000;

    private boolean doTriggerOnLongPress = false;

    /**
     * Non-null from a long-press down until release; its presence is what makes a release call
     * onReset.
     */
    private Timer triggerTimer;

    /**
     * Current sweep in degrees, 0 to 360, drawn from the top; halfway through a 3000 ms hold it is
     * 180.
     */
    private int angle = 0;

    PropertyValuesHolder propertyStartAngle =
            PropertyValuesHolder.ofInt(PROPERTY_START_ANGLE, -90);
    /**
     * Sweeps linearly from 0 to a full circle over the hold duration.
     */
    PropertyValuesHolder propertySweepAngle =
            PropertyValuesHolder.ofInt(PROPERTY_SWEEP_ANGLE, 0, 360);

    private ValueAnimator arcAnimator;

    /**
     * Field initialisers run after the super constructor call, so getContext() already returns the
     * context passed in.
     */
    private GestureDetector detector = new GestureDetector(getContext(), new PanicButtonPressListener());
    private RectF OuterCircle = new RectF();
    private RectF InnerCircle = new RectF();
    private RectF progressCircle = new RectF();
    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint foregroundPaint;
    private Paint progressPaint;
    private Paint paddingPaint;

    private Drawable ic;

    private TriggerListener onTriggerListener;

    /**
     * Construct a PanicButton
     *
     * @param context default context
     * @param attrs   default parameters
     */
    public PanicButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Keeps the RGB of color at 30% of its alpha; an alpha of 255 becomes round(76.5) = 77.
        backgroundPaint.setColor(adjustAlpha(color, 0.3f));
        backgroundPaint.setStyle(Paint.Style.FILL);

        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setDither(true);
        foregroundPaint.setShadowLayer(45, 0, 0, Color.BLACK);

        // Renders the view in software so the black shadow set on foregroundPaint is drawn around
        // the inner oval.
        setLayerType(View.LAYER_TYPE_SOFTWARE, foregroundPaint);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#64FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        ic = ResourcesCompat.getDrawable(getResources(), R.drawable.bell_solid, null);
    }

    public void setOnPanicListener(TriggerListener listener) {
        this.onTriggerListener = listener;
    }

    private int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public void setProgress(float prog) {
        this.progress = prog;
        invalidate();
    }

    /**
     * Produces a square view: the smaller dimension plus 16 dp of padding on each side. With a
     * minimum of 300 px at density 2, padding is 32 and the measured size is 364.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d(TAG, "On Measure");

        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        int minimum = Math.min(width, height);

        calculatedSize = minimum;

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        int measuredSize = minimum + (padding * 2);

        setMeasuredDimension(measuredSize, measuredSize);


        // Insets the inner circle by 7% on every side: 300 gives 21, so the inner oval spans 53 to
        // 311, i.e. 258 px wide.
        int innerPadding = (int) (minimum * 0.07d);
        int innerMinimum = (int) Math.floor(minimum - innerPadding);

        OuterCircle.set(padding + 0, padding + 0, minimum + padding, minimum + padding);
        InnerCircle.set(padding + innerPadding, padding + innerPadding, innerMinimum + padding, innerMinimum + padding);
        // The arc rect starts half a stroke further out on the left and top than the inner circle.
        progressCircle.set(padding + innerPadding - strokeWidth / 2, padding + innerPadding - strokeWidth / 2, innerMinimum + padding, innerMinimum + padding);

        // Vertical gradient over the inner diameter, mirrored beyond it; the touch handlers swap
        // its two colours while pressed.
        foregroundPaint.setShader(new LinearGradient(0, 0, 0, innerMinimum, Color.parseColor("#FF7474"), Color.parseColor("#A54B4B"), Shader.TileMode.MIRROR));

        // Icon bounds are derived from 65% of the minimum plus the padding.
        int sz = (int) (minimum * 0.65d);
        int oset = padding;
        ic.setBounds(oset + (minimum - sz), oset + (minimum - sz), oset + (sz), oset + (sz));
    }

    /**
     * Read when the next down starts the hold, not while one is running.
     */
    public void setTriggerDuration(int millies) {
        this.duration = millies;
    }

    public void doTriggerOnLongPress(boolean enabled) {
        doTriggerOnLongPress = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean handled = detector.onTouchEvent(event);

        // An UP the detector did not consume, or any CANCEL, releases the button.
        if ((!handled && event.getAction() == MotionEvent.ACTION_UP) || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Restores the resting geometry and gradient exactly as onMeasure computes them,
            // undoing the pressed 9% inset.
            int minimum = calculatedSize;

            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            int measuredSize = minimum + (padding * 2);

            setMeasuredDimension(measuredSize, measuredSize);

            int innerPadding = (int) (minimum * 0.07d);
            int innerMinimum = (int) Math.floor(minimum - innerPadding);

            OuterCircle.set(padding + 0, padding + 0, minimum + padding, minimum + padding);
            InnerCircle.set(padding + innerPadding, padding + innerPadding, innerMinimum + padding, innerMinimum + padding);
            progressCircle.set(padding + innerPadding - strokeWidth/2, padding + innerPadding - strokeWidth/2, innerMinimum + padding, innerMinimum + padding);

            foregroundPaint.setShader(new LinearGradient(0, 0, 0, innerMinimum, Color.parseColor("#FF7474"), Color.parseColor("#A54B4B"), Shader.TileMode.MIRROR));

            int sz = (int) (minimum * 0.65d);
            int oset = padding;
            ic.setBounds(oset + (minimum - sz), oset + (minimum - sz), oset + (sz), oset + (sz));

            // Stops the sweep and zeroes angle so the redraw below shows no arc.
            if (arcAnimator != null) {
                arcAnimator.cancel();
                arcAnimator = null;
                angle = 0;
            }

            // Only created in long-press mode; the listener is told to reset before the timer is
            // cancelled, so a hold released early never reaches onTrigger.
            if (triggerTimer != null) {
                Log.d(TAG, "Trigger Timer: " + triggerTimer.toString());
                if (onTriggerListener != null) {
                    onTriggerListener.onReset();
                }
                triggerTimer.cancel();
                triggerTimer.purge();
                triggerTimer = null;
            }

            invalidate();
            // Every release is reported as consumed.
            return true;
        }

        return handled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawOval(OuterCircle, backgroundPaint);
        canvas.drawOval(InnerCircle, foregroundPaint);

        ic.draw(canvas);

        // Drawn last so the arc overlays the circle and icon, always starting at the top (-90
        // degrees).
        canvas.drawArc(progressCircle, -90, angle, false, progressPaint);
    }

    class PanicButtonPressListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Pressed look: the same layout as at rest but with a 9% inset, so 300 px gives 27
            // instead of 21 and the inner circle shrinks.
            int minimum = calculatedSize;

            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            int measuredSize = minimum + (padding * 2);

            setMeasuredDimension(measuredSize, measuredSize);

            int innerPadding = (int) (minimum * 0.09d);
            int innerMinimum = (int) Math.floor(minimum - innerPadding);

            OuterCircle.set(padding + 0, padding + 0, minimum + padding, minimum + padding);
            InnerCircle.set(padding + innerPadding, padding + innerPadding, innerMinimum + padding, innerMinimum + padding);
            progressCircle.set(padding + innerPadding - strokeWidth/2, padding + innerPadding - strokeWidth/2, innerMinimum + padding, innerMinimum + padding);

            // Colours reversed compared with the resting gradient.
            foregroundPaint.setShader(new LinearGradient(0, 0, 0, innerMinimum, Color.parseColor("#A54B4B"), Color.parseColor("#FF7474"), Shader.TileMode.MIRROR));

            int sz = (int) (minimum * 0.65d);
            int oset = padding;
            ic.setBounds(oset + (minimum - sz), oset + (minimum - sz), oset + (sz), oset + (sz));

            // Tap mode triggers immediately on the down; in tap mode without a listener the press
            // only changes the look.
            if ( !doTriggerOnLongPress && onTriggerListener != null) {
                onTriggerListener.onTrigger();
            } else if (doTriggerOnLongPress) {
                arcAnimator = new ValueAnimator();
                arcAnimator.setValues(propertyStartAngle, propertySweepAngle);
                arcAnimator.setDuration(duration);
                arcAnimator.setInterpolator(new LinearInterpolator());

                // Copies each frame's sweep value into angle and redraws.
                arcAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        angle = (int) valueAnimator.getAnimatedValue(PROPERTY_SWEEP_ANGLE);
                        invalidate();
                    }
                });

                // A paused animation clears the arc.
                arcAnimator.addPauseListener(new Animator.AnimatorPauseListener() {
                    @Override
                    public void onAnimationPause(Animator animation) {
                        angle = 0;
                        invalidate();
                    }

                    @Override
                    public void onAnimationResume(Animator animation) {

                    }
                });

                arcAnimator.start();

                // The TimerTask runs on the Timer's own thread, so in long-press mode onTrigger is
                // called off the UI thread, unlike tap mode.
                triggerTimer = new Timer();
                triggerTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (onTriggerListener != null) {
                            onTriggerListener.onTrigger();
                        }
                    }
                }, duration);
            }

            invalidate();

            // Consuming the down keeps the detector tracking the gesture and marks the down
            // handled in onTouchEvent.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            // Returning false leaves a tap's UP unhandled, so it reaches the release branch in
            // onTouchEvent.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }
    }
}
