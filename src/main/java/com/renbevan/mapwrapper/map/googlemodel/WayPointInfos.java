/*
 * Package-private holder for one geocoded waypoint in LoadResponse: its types, status and place
 * id.
 */
package com.renbevan.mapwrapper.map.googlemodel;

import java.util.List;

class WayPointInfos {
    public List<String> types;
    public String geocoder_status;
    public String place_id;
}
