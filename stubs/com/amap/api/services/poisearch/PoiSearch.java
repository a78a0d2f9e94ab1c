// Stand-in for AMap's POI search (served jar com.amap.api:search 6.9.2), which asks AMap's servers. searchPOIAsyn()
// answers on the main thread, code 1000, with the PLACES within the bound's radius (the jar's PoiItem/PoiResult kept).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    /** The places the search and the input tips know (city code 0551). */
    public static final List<PoiItem> PLACES = Arrays.asList(
            place("黄山路5号小区", 31.8456, 117.2501, "合肥市蜀山区黄山路5号"),
            place("长江西路美食城", 31.8630, 117.2440, "合肥市蜀山区长江西路100号"),
            place("天鹅湖万达广场", 31.8200, 117.2200, "合肥市政务区天鹅湖路1号"),
            place("淮河路步行街", 31.8701, 117.2870, "合肥市庐阳区淮河路8号"));

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private int pageSize = 20;

        /**
         * Keyword, category and city are ignored here, so a search filters by distance only,
         * whereas AMap matches them.
         */
        public Query(String keyword, String category, String city) {
        }

        public void setCityLimit(boolean limit) {
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        /**
         * The page number is ignored, so results always come back as page 1.
         */
        public void setPageNum(int page) {
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem p : PLACES) {
            if (bound == null || meters(bound.center, p.getLatLonPoint()) <= bound.range) {
                found.add(p);
            }
        }
        PoiResult result = PoiResult.createPagedResult(query, bound, Collections.emptyList(), Collections.emptyList(),
                query.pageSize, 1, found);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    private static PoiItem place(String title, double lat, double lng, String address) {
        PoiItem p = new PoiItem(title, new LatLonPoint(lat, lng), title, address);
        p.setCityCode("0551");
        return p;
    }

    private static double meters(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude()), dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
