// Stand-in for AMap's location client (served jar com.amap.api:location 4.7.2), which needs a device's radios and
// AMap's servers. startLocation() reports, on the main thread, the place in the system property "amap.location"
// ("lat,lng,cityCode"; default a point in Hefei, 0551).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public static AMapLocation location() {
        String[] s = System.getProperty("amap.location", "31.8612,117.2452,0551").split(",");
        AMapLocation l = new AMapLocation("lbs");
        l.setLatitude(Double.parseDouble(s[0]));
        l.setLongitude(Double.parseDouble(s[1]));
        l.setCityCode(s[2]);
        return l;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Reports once per call, unlike AMap, which by default keeps reporting until stopLocation().
     */
    public void startLocation() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onLocationChanged(location());
            }
        });
    }

    public void stopLocation() {
    }

    public void onDestroy() {
    }
}
