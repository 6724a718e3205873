// Stand-in for Huawei HMS Core maps (not served here): told when a MapView's map is ready.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap huaweiMap);
}
