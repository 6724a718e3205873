/*
 * Holds one event registration as a display item, and checks its token against a case's token.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

public class EventSpaceDelegateContract implements IDisplayItem {

	public static final String c_EventSpace = "EventSpace";


	public String attendance;

	public String digest_key;

	public String email;

	public String event;

	public long event_id;

	public long id;

	public String lastname;

	public String name;

	public String seat_number;

	public String time_registered;

	public String token;

	// ---------------------------------
	// METHODS TO SUPPORT IDISPLAY ITEM
	// ---------------------------------
	@Override
	public String _id() {

		// Prefixes the numeric id, so id 42 gives "EventSpace42".
		return c_EventSpace + id;
	}

	@Override
	public String _display() {

		return _displaySelect();
	}

	@Override
	public void _set_display(String display) {

	}

	@Override
	public String _displaySelect() {

		// Builds a multi-line summary in which empty event, attendance and email lines are
		// skipped.
		String display = "";

		if (!StringHelper.isNullOrEmpty(event))
			display += "event:" + event + "\r\n\r\n";
		// Always added; a null name or lastname prints as "null".
		display += name + " " + lastname + "\r\n";
		if (!StringHelper.isNullOrEmpty(attendance))
			display += "attendance:" + attendance + "\r\n";
		if (!StringHelper.isNullOrEmpty(email))
			display += "email:" + email + "\r\n";

		return display;
    }

	@Override
	public int compareTo(IDisplayItem iDisplayItem) {
		return 0;
	}

	/**
	 * Tokens match when both are null, or when both are set and equal ignoring case. A token only
	 * on the case gives false, and a token only on this delegate also gives false, because
	 * equalsIgnoreCase(null) is false.
	 */
	public boolean isValidCaseContract(CaseContract caseContract) {

		boolean noTokenExpected = caseContract.realmGet$Token() == null && token == null;

		if (noTokenExpected)
			return true;
		else if (token == null)
			return false; // ONLY THE CASE HAS A TOKEN

		return token.equalsIgnoreCase(caseContract.realmGet$Token());

	}
}
