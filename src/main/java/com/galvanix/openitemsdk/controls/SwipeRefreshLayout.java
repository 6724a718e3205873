package com.galvanix.openitemsdk.controls;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh container the SDK's and app's list layouts name; it is androidx's.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    /**
     * Inflating from an XML layout uses this constructor, so layouts can name this class.
     */
    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
