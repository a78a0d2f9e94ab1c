package com.renbevan.mapwrapper.map.googlemodel;

/**
 * Google Directions API 返回的一条路线
 */
public class RouteInfos {
    /**
     * Field names must match the JSON keys of the response, underscores included.
     */
    public OverviewPolyline overview_polyline;
    public String summary;

    public static class OverviewPolyline {
        public String points;
    }
}
