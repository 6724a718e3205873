/*
 * Finds the first vehicle whose registration number, barcode or VIN equals the given value
 * ignoring case, and returns a detached copy after calling ensureVehicleContract on it. The
 * listener receives the vehicle or null, but only when a non-empty value was searched; an empty
 * value returns null with no callback.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.communication.realm.listeners.IVehicleExactSearchListener;

import io.realm.Case;
import io.realm.Realm;

public class FindVehicleByVehicleRegOrBarcodeOrVIN<T> implements Query {

    private IVehicleExactSearchListener listener;
    private String value;

    public FindVehicleByVehicleRegOrBarcodeOrVIN(String value, IVehicleExactSearchListener listener) {
        this.value = value;
        this.listener = listener;
    }

    @Override
    public T query(Realm realm) {
        VehicleContract vehicle = null;
        // A null or empty value skips both the query and the listener.
        if (StringHelper.isNullOrEmpty(value) == false) {
            // The three conditions are joined with or(), so a value matching any one field is
            // enough.
            vehicle = realm.where(VehicleContract.class)
                    .equalTo("VehicleRegNo", value, Case.INSENSITIVE)
                    .or().equalTo("Barcode", value, Case.INSENSITIVE)
                    .or().equalTo("VIN", value, Case.INSENSITIVE)
                    .findFirst();

            if (vehicle != null) {
                vehicle = (realm.copyFromRealm(vehicle));
                // Called on the copy, so whatever it changes does not touch the stored record.
                vehicle.ensureVehicleContract();
            }
            // Both branches pass the current vehicle value, which is null on a miss.
            if (this.listener != null) {
                if (vehicle != null) {
                    listener.onSearchExactResult(vehicle);
                } else {
                    listener.onSearchExactResult(null);
                }
            }
        }
        return (T) vehicle;
    }
}
