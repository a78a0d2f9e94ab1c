package com.dorronor.shbbiz.activity;

/**
 * 谷歌地图下的收货位置：与 ShopMapActivity 同一屏（WWMapView 按 MapWrapper 的地图类型选高德或谷歌）
 */
public class ShopMapActivityGMS extends ShopMapActivity {
}
