/*
 * Stores one firearm type as an id–name pair in Realm, keyed by FirearmTypeID, with both fields
 * mapped to XML attributes by Simple XML. FirearmContract keeps its own copy of the type id and
 * name instead of referencing this object.
 */
package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.simpleframework.xml.Attribute;

public class FirearmTypeContract extends RealmObject
		implements com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface {
	/**
	 * The id is unique in Realm and doubles as an XML attribute.
	 */
	@PrimaryKey
	@Attribute
    public int FirearmTypeID;
    @Attribute
	public String FirearmTypeName;

	public FirearmTypeContract() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	//region Getters / Setters
	public int realmGet$FirearmTypeID() {
		return FirearmTypeID;
	}

	public String realmGet$FirearmTypeName() {
		return FirearmTypeName;
	}

	public void realmSet$FirearmTypeName(String value) {
		FirearmTypeName = value;
	}

	public void realmSet$FirearmTypeID(int value) {
		FirearmTypeID = value;
	}
	//endregion
}
