/*
 * Lets the user pick an address on a map and returns it to the caller as an AddressModel under
 * RESULT_ADDRESS with RESULT_OK. On create it wires up the MapView, the two lists and the search
 * box, then starts a one-shot location request whose only use is to record the city code for
 * keyword tips. When the map's location layer reports a position, or the user taps the map,
 * addMarker moves a single marker there, and building its options also fires a nearby POI search
 * that refills the lower list. Typing in the search box requests input tips shown in a second
 * list, and choosing an item from either list ends the activity with that address.
 */
package com.renbevan.mapwrapper;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.renbevan.mapwrapper.model.AddressModel;

import java.util.List;

public class AddressChooseActivity extends AppCompatActivity implements PoiSearch.OnPoiSearchListener,
        Inputtips.InputtipsListener, AMapLocationListener {
    public static final String TAG = AddressChooseActivity.class.getSimpleName();
    /**
     * Intent extra keys: title sets the header text, and position is a LatLng the marker goes to
     * instead of the reported location.
     */
    public static final String INTENT_PARAM_TITLE = "title";
    public static final String INTENT_PARAM_POSITION = "position";
    /**
     * Key under which the chosen AddressModel is put in the result intent.
     */
    public static final String RESULT_ADDRESS = "address";

    /**
     * One-shot location client created in getLocation and stopped and destroyed in onDestroy; its
     * only output is stored in mCityCode.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * City code from the location fix; it stays null until onLocationChanged runs, and searchTip
     * then queries without a city.
     */
    private String mCityCode;

    /**
     * The single marker on the map, created by the first addMarker call and afterwards reused by
     * replacing its options.
     */
    private Marker marker;
    private AMap map;

    private MapView mvMap;
    private ImageButton ivBack;
    private TextView tvTitle;
    private TextView tvSearch;
    private EditText etSearch;
    private RecyclerView rvPoi;
    private RecyclerView rvTip;
    private TipAdapter tipAdapter;
    private PoiAdapter poiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this call comes before the
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);

        // initView must run before the title is set because it is what assigns tvTitle.
        initView(savedInstanceState);
        String title = getIntent().getStringExtra(INTENT_PARAM_TITLE);
        // A missing or empty title extra falls back to the default string resource.
        if (TextUtils.isEmpty(title)) title = getString(R.string.address_choose);
        tvTitle.setText(title);
        getLocation();
    }

    private void getLocation() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode, so the client delivers a single fix to onLocationChanged.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only the city code is kept; it scopes later input-tip queries.
        mCityCode = aMapLocation.getCityCode();
    }

    private void initView(Bundle savedInstanceState) {
        ivBack = findViewById(R.id.ib_back);
        ivBack.setOnClickListener((v) -> finish());

        tvTitle = findViewById(R.id.tv_title);
        tvSearch = findViewById(R.id.tv_search);
        etSearch = findViewById(R.id.et_search);
        mvMap = findViewById(R.id.mv_map);
        rvPoi = findViewById(R.id.rv_poi);
        rvTip = findViewById(R.id.rv_tip);

        // MapView needs the activity lifecycle forwarded to it; onCreate must run before getMap,
        // and the overrides below forward resume, pause, save and destroy.
        mvMap.onCreate(savedInstanceState);

        map = mvMap.getMap();
        initMap();
    }


    private void initMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The location layer gets a custom icon; placing the marker is left to the location change
        // listener set below.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_round)));
        map.setMyLocationStyle(myLocationStyle);
        map.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        map.getUiSettings().setZoomControlsEnabled(false);
        map.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        map.moveCamera(CameraUpdateFactory.zoomTo(15));
        // Runs each time the location layer reports a position. If the caller passed a position
        // extra the marker goes there, so the device location only decides the point when no
        // position was given.
        map.setOnMyLocationChangeListener((location)->{
            LatLng position = getIntent().getParcelableExtra(INTENT_PARAM_POSITION);
            if (position!=null) {
                addMarker(position);
            } else {
                addMarker(new LatLng(location.getLatitude(), location.getLongitude()));
            }
            Log.e(TAG, "initMap: " + location.toString() );
        });

        // Tapping the map moves the marker, which also reloads the nearby list.
        map.setOnMapClickListener((latLng)->{addMarker(latLng);});

        rvPoi.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new PoiAdapter(this);
        rvPoi.setAdapter(poiAdapter);

        rvTip.setLayoutManager(new LinearLayoutManager(this));
        tipAdapter = new TipAdapter(this);
        rvTip.setAdapter(tipAdapter);
        // Both lists end the activity through the onAddressSelect overload for their item type.
        tipAdapter.setOnItemClickListener((position, tipItem)->{onAddressSelect(tipItem);});
        poiAdapter.setOnItemClickListener((position, poiItem)->{onAddressSelect(poiItem);});


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends a tip request; empty text is dropped in searchTip, so
                // the previous tips stay in the list.
                searchTip(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The cancel text and the tip list are shown only while the search box has focus.
        etSearch.setOnFocusChangeListener((v, focus)->{
            tvSearch.setVisibility(focus ? View.VISIBLE : View.GONE);
            rvTip.setVisibility(focus ? View.VISIBLE : View.GONE);
        });

        tvSearch.setOnClickListener((v)->{
            // Clearing focus hides the tip list through the focus listener, and the emptied text
            // sends no request because searchTip ignores empty keywords.
            etSearch.clearFocus();
            etSearch.setText("");
            tipAdapter.clearData();
        });
    }

    private void searchTip(String keywords) {
        if (TextUtils.isEmpty(keywords)) return;
        // An empty city code is passed as null rather than as an empty string.
        String cityCode = TextUtils.isEmpty(mCityCode) ? null : mCityCode;
        InputtipsQuery inputQuery = new InputtipsQuery(keywords, cityCode);
        // Tips are limited to the given city.
        inputQuery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(this, inputQuery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    /**
     * Reuses the one marker when it exists; either branch calls getMarkerOptions, which also
     * starts a POI search around latLng.
     */
    private void addMarker(LatLng latLng) {
        if (marker != null)
            marker.setMarkerOptions(getMarkerOptions(latLng));
        else
            marker = map.addMarker(getMarkerOptions(latLng));
    }

    private MarkerOptions getMarkerOptions(LatLng latLng) {
        // Every marker placement starts a nearby search whose results arrive in onPoiSearched.
        searchNearbyPoi(latLng);
        MarkerOptions options = new MarkerOptions();
        options.draggable(false);//设置Marker不可拖动
        options.position(latLng);
        options.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_point)));
        options.setFlat(true);//设置marker平贴地图效果
        return options;
    }

    private void searchNearbyPoi(LatLng latLng) {
        // Empty keyword and city; the type string lists three categories separated by '|'.
        PoiSearch.Query query = new PoiSearch.Query("",
                "餐饮服务|商务住宅|生活服务", "");
        query.setCityLimit(true);//限制在当前城市
        // Only the first page of ten results is requested.
        query.setPageSize(10);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        // The search is a circle of radius 1000 centred on the marker point.
        poiSearch.setBound(new PoiSearch.SearchBound(
                new LatLonPoint(latLng.latitude, latLng.longitude), 1000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is released before the map view.
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
        mvMap.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvMap.onSaveInstanceState(outState);
    }

    //@param poiResult 所查询的周边信息返回的poiResult对象。
    @Override
    public void onPoiSearched(PoiResult poiResult, int poiResultCode) {
        Log.e(TAG, "poiResultCode: " + poiResultCode);
        // On success the list is replaced rather than appended: cleared, filled, redrawn and
        // scrolled to the top, where the adapter highlights row 0. Any other code shows a toast
        // and leaves the previous list in place.
        if (poiResultCode == AMapException.CODE_AMAP_SUCCESS) {
            poiAdapter.clearData();
            poiAdapter.addData(poiResult.getPois());
            poiAdapter.notifyDataSetChanged();
            rvPoi.scrollToPosition(0);
        } else {
            Toast.makeText(this, R.string.no_result, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rcode) {

    }

    //获取到输入提示信息。
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // The tip list is shown even without focus, and results replace the old ones; a null or
        // empty list leaves it empty because addData ignores both.
        rvTip.setVisibility(View.VISIBLE);
        tipAdapter.clearData();
        tipAdapter.addData(list);
        tipAdapter.notifyDataSetChanged();
        rvTip.scrollToPosition(0);
    }

    /**
     * The address text comes from the tip's address. Tips with no point, such as keyword or
     * category suggestions, return without setting a result, so the user stays on the screen.
     */
    private void onAddressSelect(Tip tipItem) {
        AddressModel address = new AddressModel();
        address.setAddress(tipItem.getAddress());
        LatLonPoint latLonPoint = tipItem.getPoint();
        if (latLonPoint == null) return;//关键字、类别等提示没有坐标
        address.setLatitude(latLonPoint.getLatitude());
        address.setLongitude(latLonPoint.getLongitude());
        Intent intent = new Intent();
        intent.putExtra(RESULT_ADDRESS, address);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Uses the POI snippet as the address text and the POI's coordinates, then returns RESULT_OK
     * and finishes.
     */
    private void onAddressSelect(PoiItem poiItem) {
        AddressModel address = new AddressModel();
        address.setAddress(poiItem.getSnippet());
        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
        address.setLatitude(latLonPoint.getLatitude());
        address.setLongitude(latLonPoint.getLongitude());
        Intent intent = new Intent();
        intent.putExtra(RESULT_ADDRESS, address);
        setResult(RESULT_OK, intent);
        finish();
    }
}
