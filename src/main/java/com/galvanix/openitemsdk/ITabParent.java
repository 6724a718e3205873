/*
 * Lets a tab host report whether the tab with a given tag is selected.
 */
package com.galvanix.openitemsdk;

public interface ITabParent {

	public boolean isTabSelected(String tag);


}
