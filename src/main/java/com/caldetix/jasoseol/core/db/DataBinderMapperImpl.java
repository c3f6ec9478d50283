/*
 * Serves as the data-binding mapper for the db module. It has no layouts, so both getDataBinder
 * overloads return null, and getLayoutId answers 0 for any tag. Its only dependency is the library
 * base-adapter mapper. BrIdLookup maps a four-entry id space to property names, and that numbering
 * differs from the data and model modules.
 */
package com.caldetix.jasoseol.core.db;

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
   * Empty, so get returns 0 for every layoutId and the tag guards below never throw.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One dependency. This module does not list the other core modules.
    ArrayList<DataBinderMapper> list = new ArrayList<>(1);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids outside 0 to 3 return null.
    return BrIdLookup.keys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The untagged-view exception needs a registered layout id, and none are registered.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits before the HashMap lookup and yields 0.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.keys.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check keeps views[0] from being read on an empty array.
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
     * Only four properties are known here. For example, id 3 is removeStatus, while the data
     * module gives that name id 8.
     */
    static final SparseArray<String> keys = new SparseArray<>(4);

    static {
      keys.put(0, "_all");
      keys.put(1, "gotNewMessage");
      keys.put(2, "likeCount");
      keys.put(3, "removeStatus");
    }
  }
}
