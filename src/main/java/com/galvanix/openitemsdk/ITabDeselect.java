package com.galvanix.openitemsdk;

/**
 * Callback contract for screens that need to react when their tab stops being the selected one.
 */
public interface ITabDeselect {

	/* If an activity or fragment implements one of these
	 * onTabUnSelected() methods, then that method will be
	 * called whenever another tab is selected during navigation.
	 * 
	 */	
	void onTabUnSelected();

}
