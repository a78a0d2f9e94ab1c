// Stand-in for AMap's input tips (served jar com.amap.api:search 6.9.2), which ask AMap's servers.
// requestInputtipsAsyn() answers on the main thread, code 1000, with the PoiSearch.PLACES whose name or address
// contains the keyword (and, if a city is given, whose city code is that city), after the KEYWORDS containing it, which
// AMap answers as tips with a name only (no address, no point), like its keyword and category suggestions.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Inputtips {
    public static final List<String> KEYWORDS = Arrays.asList("美食");
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        String city = query.getCity();
        for (String k : KEYWORDS) {
            if (k.contains(query.getKeyword())) {
                Tip t = new Tip();
                t.setName(k);
                tips.add(t);
            }
        }
        for (PoiItem p : PoiSearch.PLACES) {
            if ((p.getTitle().contains(query.getKeyword()) || p.getSnippet().contains(query.getKeyword()))
                    && (city == null || city.isEmpty() || city.equals(p.getCityCode()))) {
                Tip t = new Tip();
                t.setName(p.getTitle());
                t.setAddress(p.getSnippet());
                t.setPostion(p.getLatLonPoint());
                tips.add(t);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS));
    }
}
