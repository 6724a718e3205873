/*
 * Callback for a checked-state change, passing the view, the new state and the item object.
 */
package com.galvanix.accesscontrol.utils;

import android.view.View;

public interface RecyclerViewCheckedListener {
    public void OnChecked(View view, boolean isChecked, Object object);

}
