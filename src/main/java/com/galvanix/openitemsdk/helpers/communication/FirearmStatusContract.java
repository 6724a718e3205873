/*
 * Stores one firearm status as an id–name pair in Realm, keyed by FirearmStatusID; Simple XML also
 * maps both fields to and from XML attributes.
 */
package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.simpleframework.xml.Attribute;

public class FirearmStatusContract extends RealmObject
		implements com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface {
	/**
	 * The id is both the Realm primary key and an XML attribute, so a second status with the same
	 * id cannot be inserted as a new object.
	 */
	@PrimaryKey
	@Attribute
    public int FirearmStatusID;
    @Attribute
	public String FirearmStatusName;

	public FirearmStatusContract() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	//region Getters / Setters
	public int realmGet$FirearmStatusID() {
		return FirearmStatusID;
	}
	public String realmGet$FirearmStatusName() {
		return FirearmStatusName;
	}
	public void realmSet$FirearmStatusName(String value) {
		FirearmStatusName = value;
	}
	public void realmSet$FirearmStatusID(int value) {
		FirearmStatusID = value;
	}
	//endregion
}
