// Stand-in for Huawei HMS Core maps (not served here): a marker on the in-memory HuaweiMap.
package com.huawei.hms.maps.model;

import com.huawei.hms.maps.HuaweiMap;

public class Marker {
    private final HuaweiMap map;
    private final LatLng position;

    public Marker(HuaweiMap map, LatLng position) {
        this.map = map;
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        map.removeMarker(this);
    }
}
