// Stand-in for AMap's route search (served jar com.amap.api:search 6.9.2), which asks AMap's servers for the route.
// calculateRideRouteAsyn() answers on the main thread, code 1000, with one ride path straight from the query's start
// to its end, its length the distance between them (the jar's RideRouteResult, RidePath and RideStep kept).
package com.amap.api.services.route;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;

public class RouteSearch {
    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int code);

        void onDriveRouteSearched(DriveRouteResult result, int code);

        void onWalkRouteSearched(WalkRouteResult result, int code);

        void onRideRouteSearched(RideRouteResult result, int code);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        float[] meters = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), meters);
        RideStep step = new RideStep();
        step.setPolyline(Arrays.asList(from, to));
        step.setDistance(meters[0]);
        RidePath path = new RidePath();
        path.setSteps(Collections.singletonList(step));
        path.setDistance(meters[0]);
        RideRouteResult result = new RideRouteResult();
        result.setPaths(Collections.singletonList(path));
        result.setStartPos(from);
        result.setTargetPos(to);
        new Handler(Looper.getMainLooper()).post(() -> listener.onRideRouteSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }
}
