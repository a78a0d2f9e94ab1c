/*
 * Data holder for the route response that ApiService returns: the routes, a status string and
 * geocoded waypoints.
 */
package com.renbevan.mapwrapper.map.googlemodel;

import java.util.List;

public class LoadResponse {
    public List<RouteInfos> routes;
    public String status;
    public List<WayPointInfos> geocoded_waypoints;
}
