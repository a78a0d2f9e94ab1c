/*
 * Static entry point that holds the chosen map type and a context, and for the GAODE_MAP type
 * builds the address chooser intent and reads its result. init must run first, because
 * getAddressChooser and parseAddress both branch on currentMap.
 */
package com.renbevan.mapwrapper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.renbevan.mapwrapper.location.LocationClientProvider;
import com.renbevan.mapwrapper.location.WWLocationClient;
import com.renbevan.mapwrapper.model.AddressModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class MapWrapper {
    private static int currentMap;
    private static Context context;

    /**
     * Stores both values in static fields shared by all callers; a later call overwrites them.
     */
    public static void init(Context appContext, @MapType int map) {
        currentMap = map;
        context = appContext;
    }

    public static int getCurrentMap() {
        return currentMap;
    }

    public static Context getContext() {
        return context;
    }

    public static WWLocationClient getLocationClient() {
        return LocationClientProvider.getLocationClient();
    }

    /**
     * Returns null unless currentMap is GAODE_MAP. An empty title is not added, so the activity
     * shows its default title.
     */
    public static Intent getAddressChooser(Context context, String title) {
        Intent intent = null;
        if (currentMap == MapType.GAODE_MAP) {
            intent = new Intent(context, AddressChooseActivity.class);
            if (!TextUtils.isEmpty(title))
            intent.putExtra(AddressChooseActivity.INTENT_PARAM_TITLE, title);
        }
        return intent;
    }

    /**
     * Returns null when another map type is current or when the result carries no address extra.
     */
    public static AddressModel parseAddress(Intent data) {
        AddressModel address = null;
        if (currentMap == MapType.GAODE_MAP) {
            address = (AddressModel) data.getSerializableExtra(AddressChooseActivity.RESULT_ADDRESS);
        }
        return address;
    }


    /**
     * Source-only int constants that lint checks on parameters such as the map argument of init.
     */
    @IntDef({MapType.GAODE_MAP, MapType.GOOGLE_MAP})
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER})
    public @interface MapType {
        //  高德地图
        int GAODE_MAP = 0x231;
        int GOOGLE_MAP = 0x232;
    }
}
