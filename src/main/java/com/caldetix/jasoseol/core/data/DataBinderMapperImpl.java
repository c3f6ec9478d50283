/*
 * Serves as the data-binding mapper for this module. It owns no layouts, so every binder request
 * returns null, and the tag check guarding that return cannot fire while INTERNAL_LAYOUT_ID_LOOKUP
 * is empty. It resolves binding resource ids to property names through a static table in
 * BrIdLookup. collectDependencies returns the mappers of five other modules, so the binding
 * framework can ask them about layouts and ids this module lacks. Both lookup tables sit in nested
 * holder classes, which are loaded and filled on first access.
 */
package com.caldetix.jasoseol.core.data;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds the layout ids this module binds, and it is empty. SparseIntArray.get returns 0 for a
   * missing key, so every layoutId reads as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the five mappers added below. The library base-adapter mapper goes
    // first, then the core modules.
    ArrayList<DataBinderMapper> list = new ArrayList<>(5);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.caldetix.jasoseol.core.android.DataBinderMapperImpl());
    list.add(new com.caldetix.jasoseol.core.db.DataBinderMapperImpl());
    list.add(new com.caldetix.jasoseol.core.model.DataBinderMapperImpl());
    list.add(new com.caldetix.jasoseol.core.utils.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id missing from the table, for example 9 or -1.
    return BrIdLookup.keys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The throw needs a layout id registered in INTERNAL_LAYOUT_ID_LOOKUP and an untagged view, so
    // null is the only outcome here.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the result that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.keys.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The check runs only on views[0]. A null or empty array skips it and returns null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  // Layout tag to layout id; this module has no layouts of its own.
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<>(0);
  }

  // Binding resource id to property name.
  private static class BrIdLookup {
    /**
     * Ids 0 to 8 are dense and sorted by name. These numbers are specific to this module: db maps
     * likeCount to 2, not 7.
     */
    static final SparseArray<String> keys = new SparseArray<>(9);

    static {
      keys.put(0, "_all");
      keys.put(1, "checked");
      keys.put(2, "chipState");
      keys.put(3, "count");
      keys.put(4, "displayName");
      keys.put(5, "displayNameWithSpan");
      keys.put(6, "gotNewMessage");
      keys.put(7, "likeCount");
      keys.put(8, "removeStatus");
    }
  }
}
