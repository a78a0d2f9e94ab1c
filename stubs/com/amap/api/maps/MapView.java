// Stand-in for AMap's MapView (served jar com.amap.api:3dmap 6.9.4), whose renderer is native code Robolectric can't
// load. An empty view holding one stand-in AMap (markers, polylines, camera); the lifecycle calls do nothing.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public final void onCreate(Bundle state) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
    }

    public final void onLowMemory() {
    }

    public final void onSaveInstanceState(Bundle state) {
    }
}
