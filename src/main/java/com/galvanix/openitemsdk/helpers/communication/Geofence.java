/*
 * Stores one circular geofence in Realm: a string Id as primary key, a latitude/longitude centre
 * and an integer radius, read and written through the realmGet$/realmSet$ pairs.
 */
package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Geofence extends RealmObject
		implements com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface {
	@PrimaryKey
	public String Id;
	/**
	 * Coordinates are doubles with no range check; the setters accept any value.
	 */
	public double Latitude;
	public double Longitude;
	/**
	 * Radius is held as an int, with no check against zero or negative values.
	 */
	public int Radius;

	public Geofence() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	//region Getters / Setters
	public String realmGet$Id() {
		return Id;
	}
	public double realmGet$Latitude() {
		return Latitude;
	}
	public double realmGet$Longitude() {
		return Longitude;
	}
	public int realmGet$Radius() {
		return Radius;
	}

	public void realmSet$Id(String value) {
		Id = value;
	}
	public void realmSet$Latitude(double value) {
		Latitude = value;
	}
	public void realmSet$Longitude(double value) {
		Longitude = value;
	}
	public void realmSet$Radius(int value) {
		Radius = value;
	}
	//endregion
}
