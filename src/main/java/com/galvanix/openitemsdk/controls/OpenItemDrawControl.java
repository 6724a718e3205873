/*
 * Provides a freehand drawing input backed by a SignaturePad and reports what is drawn as Base64
 * image text. The constructor inflates the layout, and initAfterInflate connects the pad's
 * callbacks to the validity check and, when the pad reports a signature, to the inherited change
 * listener. When the control is attached to a window, it loads the current work item's background
 * image once, sized to the pad after layout. Validity depends on visibility, the required flag and
 * whether anything has been drawn.
 */
package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class OpenItemDrawControl extends OpenItemInputControl {
    private static final String TAG = "OpenItemDrawControl";

    public SignaturePad drawPad;

    /**
     * Set on the first attach that finds a background URL, before the pad is checked, so later
     * detach and reattach cycles never request the image again for this instance.
     */
    protected boolean didLoadBackground = false;

    public OpenItemDrawControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        self = this;

        // Get values passed from Xml layout file
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.OpenItemDrawControl, 0, 0);
        a.recycle();

        // Runs after self is assigned, because the onSigned callback wired in initAfterInflate
        // passes self to the listener.
        init(context);
    }

    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the inflated views become children of this control, so
        // findViewById on this finds the pad as well as view.findViewById does.
        View view = inflater.inflate(R.layout.openitem_draw, this, true);

        tvValueLabel = (TextView) view.findViewById(R.id.tv_value_label);
        tvValueValid = (TextView) view.findViewById(R.id.tv_value_tick);
        drawPad = (SignaturePad) findViewById(R.id.draw_pad);

        initAfterInflate();
    }

    public void clearDrawing() {
        drawPad.clear();
    }

    public void initAfterInflate() {
        super.initAfterInflate();
        // Set a listener
        if(drawPad != null) {
            // onSigned refreshes validity and pushes the new Base64 value with true, while onClear
            // only refreshes validity, so listeners are not told when the pad is cleared.
            drawPad.setOnSignedListener(new SignaturePad.OnSignedListener() {
                @Override
                public void onStartSigning() {

                }

                @Override
                public void onSigned() {
                    updateValidity();
                    if(openItemInputControlListener != null) {
                        openItemInputControlListener.onOpenItemInputControlValueChanged(self, getDrawingBase64String(), true);
                    }
                }

                @Override
                public void onClear() {
                    updateValidity();
                }
            });
        }
        self.setEnabled(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Each link of the chain is null-checked, and any exception from here or from setting
            // up the load goes to ExceptionHelper so attaching the view is not interrupted.
            if (OpenItemData.getInstance() != null
                    && OpenItemData.getInstance().currentWorkItem != null
                    && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.backgroudImageUrl())
                    && !didLoadBackground) {
                didLoadBackground = true;

                if (drawPad != null) {
                    // Waiting for the first pre-draw means the pad has been measured, so getWidth
                    // and getHeight give real sizes for the Glide target, where at attach time
                    // they can still be zero.
                    drawPad.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    // Removed at once so the load request is issued only on the
                                    // first pre-draw.
                                    drawPad.getViewTreeObserver().removeOnPreDrawListener(this);
                                    Glide.with(self.getContext())
                                            .load(OpenItemData.getInstance().currentWorkItem.workItemListItem.backgroudImageUrl())
                                            .asBitmap()
                                            .into(new SimpleTarget<Bitmap>(drawPad.getWidth(), drawPad.getHeight()) {
                                                @Override
                                                public void onResourceReady(Bitmap bitmap,
                                                                            GlideAnimation<? super Bitmap> glideAnimation) {
                                                    BitmapDrawable background = new BitmapDrawable(bitmap);
                                                    // setBackground exists only from API 16, so on older
                                                    // devices the bitmap is loaded but never applied.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                                        drawPad.setBackground(background);
                                                    }
                                                }
                                            });
                                    // Returning false cancels this one drawing pass, and the next
                                    // frame draws normally because the listener is already gone.
                                    return false;
                                }
                            });
                }
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(getContext(), ex);
        }
    }

    @Override
    public boolean isValid() {
        // If control is visible then continue
        if(getVisibility() != View.GONE && required) {
            // Checked only when the control is not GONE (INVISIBLE still counts) and is required,
            // so a GONE or optional control is always valid.
            return !drawPad.isEmpty();
        }
        return true;
    }

    public String getDrawingBase64String() {
        if(drawPad.isEmpty()) {
            // An empty pad yields an empty string rather than an encoded blank image.
            return "";
        } else {
            // Passing true asks the pad to trim the blank margin around the strokes before the
            // bitmap is encoded.
            Bitmap blackDrawing = drawPad.getTransparentSignatureBitmap(true);
            return PhotoHelper.bitmapToBase64(blackDrawing);
        }
    }
}
