/*
 * Captures an Android Location as rounded plain fields, stamped with the local time of capture and
 * its UTC equivalent from DateHelper. A null location leaves every number at 0 and both dates
 * null.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.location.Location;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;

import java.util.Date;

public class LocationContract {

    public Date DateTimeLocal;
    public Date DateTimeUTC;

    public double Latitude = 0;
    public double Longitude = 0;
    public double LocationAccuracy = 0;
    public double Heading = 0;
    public double SpeedKmph = 0;
    public double SpeedMperSecond = 0;

    public LocationContract(Location location) {
        if (location != null) {
            this.Latitude = JSONHelper.roundLatLong(location.getLatitude());
            this.Longitude = JSONHelper.roundLatLong(location.getLongitude());
            this.LocationAccuracy = JSONHelper.roundDouble(location.getAccuracy(), 4);
            this.Heading = JSONHelper.roundDouble(location.getBearing(), 2);
            this.SpeedMperSecond = JSONHelper.roundDouble(location.getSpeed(), 2);
            // Converts the already rounded m/s value, since 1 m/s is 3.6 km/h; for example 10.0
            // m/s gives 36.0 km/h.
            this.SpeedKmph = JSONHelper.roundDouble(this.SpeedMperSecond * 3.6, 1);
            this.DateTimeLocal = new Date();
            this.DateTimeUTC = DateHelper.getDateUTC(this.DateTimeLocal);
        }
    }
}
