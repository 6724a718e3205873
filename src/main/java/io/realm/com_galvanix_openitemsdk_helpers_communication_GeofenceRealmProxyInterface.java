/*
 * Exposes the accessor pairs Realm's proxy uses for the geofence model's stored fields. Id is a
 * nullable String, while the position and Radius are primitives that never return null.
 */
package io.realm;

public interface com_galvanix_openitemsdk_helpers_communication_GeofenceRealmProxyInterface {
    public String realmGet$Id();
    public double realmGet$Latitude();
    public double realmGet$Longitude();
    /**
     * Radius is an int, so only whole-number values can be stored.
     */
    public int realmGet$Radius();
    public void realmSet$Id(String value);
    public void realmSet$Latitude(double value);
    public void realmSet$Longitude(double value);
    public void realmSet$Radius(int value);
}
