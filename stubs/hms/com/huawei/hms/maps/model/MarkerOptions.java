// Stand-in for Huawei HMS Core maps (not served here): what a new marker looks like (its position).
package com.huawei.hms.maps.model;

public class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
