/*
 * Callback with one method that receives a single VehicleContract result.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.listeners;

import com.galvanix.openitemsdk.helpers.communication.VehicleContract;

public interface IVehicleExactSearchListener {
    void onSearchExactResult(VehicleContract vehicle);
}
