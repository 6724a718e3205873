/*
 * Common contract for listed items: label, selection text, id, label override and ordering, all
 * Serializable.
 */
package com.galvanix.openitemsdk.helpers.communication;

import java.io.Serializable;

public interface IDisplayItem extends Serializable {
	String _display();
	String _displaySelect();
	String _id();
	void _set_display(String value);
	int compareTo(IDisplayItem other);
}
