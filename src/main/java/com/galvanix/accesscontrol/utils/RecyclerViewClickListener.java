/*
 * Click and long-click callbacks for a list item identified by its int position.
 */
package com.galvanix.accesscontrol.utils;

import android.view.View;

public interface RecyclerViewClickListener {
    public void onClick(View view, int position);
    public void onLongClick(View view, int position);
}
