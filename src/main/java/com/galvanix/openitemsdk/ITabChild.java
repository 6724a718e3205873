/*
 * Callbacks for a tab's content when its tab is selected or deselected.
 */
package com.galvanix.openitemsdk;

public interface ITabChild {
    void onTabSelected();
    void onTabDeselected();
}
