/*
 * Connects this module's data-binding layouts to their binding classes. getDataBinder turns an
 * R.layout id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag string and constructs the matching binding. getLayoutId goes the other way, from tag
 * string to R.layout id, and convertBrIdToString turns BR ids back into names. Both directions
 * rest on the same six tag strings, so the switch cases and InnerLayoutIdLookup must list the same
 * layouts, and collectDependencies adds the base adapters library mapper so its bindings are
 * consulted too.
 */
package com.dorronor.shbbiz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.databinding.ActivityEditAddressBindingImpl;
import com.dorronor.shbbiz.databinding.ActivityGoodsDetailBindingImpl;
import com.dorronor.shbbiz.databinding.ItemSpecManagerLayoutBindingImpl;
import com.dorronor.shbbiz.databinding.ListItemAddressLayoutBindingImpl;
import com.dorronor.shbbiz.databinding.ListItemEmtpyLayoutBindingImpl;
import com.dorronor.shbbiz.databinding.ListLayoutGoodsLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0
   * checks in both getDataBinder methods treat 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYEDITADDRESS = 1;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 2;

  private static final int LAYOUT_ITEMSPECMANAGERLAYOUT = 3;

  private static final int LAYOUT_LISTITEMADDRESSLAYOUT = 4;

  private static final int LAYOUT_LISTITEMEMTPYLAYOUT = 5;

  private static final int LAYOUT_LISTLAYOUTGOODSLAYOUT = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spec_manager_layout, LAYOUT_ITEMSPECMANAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_address_layout, LAYOUT_LISTITEMADDRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_emtpy_layout, LAYOUT_LISTITEMEMTPYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_layout_goods_layout, LAYOUT_LISTLAYOUTGOODSLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.activity_goods_detail yields 2 and goes to the second case, while any
    // unlisted layout id yields 0 and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A binding layout's root view carries a tag such as layout/activity_edit_address_0; without
      // one the layout cannot be matched, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITADDRESS: {
          // The tag must equal this string exactly; any other value, such as another layout's tag,
          // throws with the received tag in the message.
          if ("layout/activity_edit_address_0".equals(tag)) {
            return new ActivityEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPECMANAGERLAYOUT: {
          if ("layout/item_spec_manager_layout_0".equals(tag)) {
            return new ItemSpecManagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spec_manager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADDRESSLAYOUT: {
          if ("layout/list_item_address_layout_0".equals(tag)) {
            return new ListItemAddressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_address_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEMTPYLAYOUT: {
          if ("layout/list_item_emtpy_layout_0".equals(tag)) {
            return new ListItemEmtpyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_emtpy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTLAYOUTGOODSLAYOUT: {
          if ("layout/list_layout_goods_layout_0".equals(tag)) {
            return new ListLayoutGoodsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_layout_goods_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The early return keeps views[0] from being read on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout with a tagged first view still reaches return
      // null; only the missing-tag check can throw here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example layout/list_item_address_layout_0 maps to R.layout.list_item_address_layout; the
    // null check comes before unboxing so an unknown tag returns 0 rather than throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * These nested holders are initialized on first access to sKeys, so each table is built only
   * when its lookup is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Each entry mirrors a BR constant; a new bindable property needs an entry here with the
      // same id.
      sKeys.put(0, "_all");
      sKeys.put(1, "addressInfo");
      sKeys.put(2, "item");
      sKeys.put(3, "cate_data");
      sKeys.put(4, "specification");
      sKeys.put(5, "spec");
      sKeys.put(6, "sale_sku");
      sKeys.put(7, "photo_img");
      sKeys.put(8, "itemData");
      sKeys.put(9, "enable");
      sKeys.put(10, "singleSpec");
      sKeys.put(11, "showType");
      sKeys.put(12, "goodsInfo");
      sKeys.put(13, "spec_data");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings that getDataBinder compares against, so a new layout needs its tag
     * here and a matching case there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_edit_address_0", com.dorronor.shbbiz.R.layout.activity_edit_address);
      sKeys.put("layout/activity_goods_detail_0", com.dorronor.shbbiz.R.layout.activity_goods_detail);
      sKeys.put("layout/item_spec_manager_layout_0", com.dorronor.shbbiz.R.layout.item_spec_manager_layout);
      sKeys.put("layout/list_item_address_layout_0", com.dorronor.shbbiz.R.layout.list_item_address_layout);
      sKeys.put("layout/list_item_emtpy_layout_0", com.dorronor.shbbiz.R.layout.list_item_emtpy_layout);
      sKeys.put("layout/list_layout_goods_layout_0", com.dorronor.shbbiz.R.layout.list_layout_goods_layout);
    }
  }
}
