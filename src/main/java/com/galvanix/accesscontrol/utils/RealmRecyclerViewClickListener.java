/*
 * Click and long-click callbacks for a list item, passing the view and its bound object.
 */
package com.galvanix.accesscontrol.utils;

import android.view.View;

public interface RealmRecyclerViewClickListener {
    public void onClick(View view, Object object);
    public void onLongClick(View view, Object object);
}
