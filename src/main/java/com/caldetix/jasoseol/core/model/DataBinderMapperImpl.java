/*
 * Serves as the data-binding mapper for the model module. Like the other mappers, it holds no
 * layouts, so getDataBinder returns null after a tag guard that the empty
 * INTERNAL_LAYOUT_ID_LOOKUP keeps from firing. collectDependencies lists the base-adapter mapper
 * plus the android, db and utils module mappers. The data module's mapper is not among them.
 * BrIdLookup holds the same nine id-to-name pairs as the data module, so an id resolves to the
 * same property name in both.
 */
package com.caldetix.jasoseol.core.model;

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
   * SparseIntArray.get defaults to 0, and 0 fails the > 0 test, so no layoutId is treated as
   * local.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // There are four entries, one fewer than the data mapper, which also lists this model mapper.
    ArrayList<DataBinderMapper> list = new ArrayList<>(4);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.caldetix.jasoseol.core.android.DataBinderMapperImpl());
    list.add(new com.caldetix.jasoseol.core.db.DataBinderMapperImpl());
    list.add(new com.caldetix.jasoseol.core.utils.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for any id that is not from 0 to 8.
    return BrIdLookup.keys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The view is dereferenced only when the layout id is registered, so a null view passes here
    // without an exception.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both null and unmatched tags return 0.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdLookup.keys.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is examined, and only for a registered layout id.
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
     * The pairs match the data module's table entry for entry, for example 5 is
     * displayNameWithSpan in both.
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
