/*
 * A display item that also exposes a customer contact's ids, name, address, number, sequence and
 * search text.
 */
package com.galvanix.openitemsdk.helpers.communication;

public interface IContactDisplayItem extends IDisplayItem {
	String _ContactGuid();
	String _CustomerName();
	String _CustomerAddress();
	String _CustomerID();
	String _ContactName();
	int _Sequence();
	String _ContactNumber();

    String _toSearchString();

}
