/*
 * Assigns each bindable property name a fixed integer id from 0 to 13; InnerBrLookup in
 * DataBinderMapperImpl maps the same ids back to these names, so both must change together.
 */
package com.dorronor.shbbiz;

public class BR {
  public static final int _all = 0;

  public static final int addressInfo = 1;

  public static final int cate_data = 3;

  public static final int enable = 9;

  public static final int goodsInfo = 12;

  public static final int item = 2;

  public static final int itemData = 8;

  public static final int photo_img = 7;

  public static final int sale_sku = 6;

  public static final int showType = 11;

  public static final int singleSpec = 10;

  public static final int spec = 5;

  public static final int spec_data = 13;

  public static final int specification = 4;
}
