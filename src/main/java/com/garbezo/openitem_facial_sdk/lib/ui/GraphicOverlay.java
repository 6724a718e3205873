package com.garbezo.openitem_facial_sdk.lib.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The enrolment SDK's camera overlay, under the name this SDK's processors use.
 */
public class GraphicOverlay extends com.garbezo.openitem_facial_enrollment_sdk.lib.ui.GraphicOverlay {

    /**
     * Only forwards; drawing and coordinate mapping are inherited.
     */
    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
