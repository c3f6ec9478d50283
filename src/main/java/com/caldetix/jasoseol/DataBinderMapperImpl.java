package com.caldetix.jasoseol;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the app module: layout id -> binding class of that layout, for the layouts whose
 * root is tagged {@code layout/<name>_0}, and the module mappers it builds on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /** Creates the binding of a layout from its root view. */
  interface ViewFactory {
    ViewDataBinding create(DataBindingComponent component, View root);
  }

  /** Creates the binding of a {@code <merge>} layout from its root views. */
  interface ViewsFactory {
    ViewDataBinding create(DataBindingComponent component, View[] roots);
  }

  private static final class Entry {
    final String tag;
    final ViewFactory single;
    final ViewsFactory merge;

    Entry(String tag, ViewFactory single, ViewsFactory merge) {
      this.tag = tag;
      this.single = single;
      this.merge = merge;
    }
  }

  private static final SparseArray<Entry> BINDINGS = new SparseArray<>();
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();
  private static final SparseArray<String> BR_NAMES = new SparseArray<>();

  private static void layout(int layoutId, String name, ViewFactory factory) {
    BINDINGS.put(layoutId, new Entry("layout/" + name + "_0", factory, null));
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
  }

  private static void merge(int layoutId, String name, ViewsFactory factory) {
    BINDINGS.put(layoutId, new Entry("layout/" + name + "_0", null, factory));
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
  }

  static {
    layout(R.layout.edit_text_frame, "edit_text_frame", app.databinding.EditTextFrameBindingImpl::new);
  }

  /**
   * Registers a binding named by its class: while its screen is not in the build (the screens wait
   * for the navigation scaffold), the class is absent and the layout stays unregistered.
   */
  private static void layout(int layoutId, String name, String bindingClass) {
    final Constructor<?> constructor;
    try {
      constructor = Class.forName(bindingClass).getConstructor(DataBindingComponent.class, View.class);
    } catch (ReflectiveOperationException e) {
      return;
    }
    layout(layoutId, name, (component, root) -> {
      try {
        return (ViewDataBinding) constructor.newInstance(component, root);
      } catch (InvocationTargetException e) {
        throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    });
  }

  // resume list tab, resume search and correction, writing agreement, AI resume screens
  static {
    layout(R.layout.resume_list, "resume_list", "app.databinding.ResumeListBindingImpl");
    layout(R.layout.item_resume, "item_resume", "app.databinding.ResumeItemBinding");
    layout(R.layout.item_resume_category_filter, "item_resume_category_filter", "app.databinding.ResumeFilterChipBinding");
    layout(R.layout.holder_resume_order, "holder_resume_order", "com.caldetix.jasoseol.databinding.HolderResumeOrderBindingImpl");
    layout(R.layout.item_ai_card, "item_ai_card", "app.databinding.AICardItemBinding2");
    layout(R.layout.item_ai_folder, "item_ai_folder", "app.databinding.AiFolderItemBinding2");
    layout(R.layout.card_pair, "card_pair", "app.databinding.ListCardBindingImpl");
    layout(R.layout.search_input, "search_input", "app.databinding.EditTextBinding2");
    layout(R.layout.search_resume, "search_resume", "app.databinding.SearchResumeBinding2");
    layout(R.layout.item_search_resume, "item_search_resume", "app.databinding.SearchResumeItemBindingImpl");
    layout(R.layout.resume_correction, "resume_correction", "app.databinding.ResumeCorrectionBinding2");
    layout(R.layout.activity_resume_writing_agreement_dialog, "activity_resume_writing_agreement_dialog", "app.databinding.ResumeWritingAgreementBinding2");
    layout(R.layout.activity_ai_resume_list, "activity_ai_resume_list", "app.databinding.VeltaRoListBindingImpl");
    layout(R.layout.ai_resume_list_resume_item, "ai_resume_list_resume_item", "app.databinding.ResumeTitleBinding");
    layout(R.layout.resume, "resume", "app.databinding.ResumeAnswerBinding");
    layout(R.layout.item_question_indicator, "item_question_indicator", "app.databinding.ResumeIndicatorBinding");
  }

  // login, sign-up, settings, account and web view screens
  static {
    layout(R.layout.login, "login", "app.databinding.LoginActivityBinding");
  }

  static {
    for (Field field : BindingIds.class.getFields()) {
      if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
        try {
          BR_NAMES.put(field.getInt(null), field.getName());
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> list = new ArrayList<>(6);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.caldetix.jasoseol.core.android.DataBinderMapperImpl());
    list.add(new com.caldetix.jasoseol.core.data.DataBinderMapperImpl());
    list.add(new com.caldetix.jasoseol.core.db.DataBinderMapperImpl());
    list.add(new com.caldetix.jasoseol.core.model.DataBinderMapperImpl());
    list.add(new com.caldetix.jasoseol.core.utils.DataBinderMapperImpl());
    return list;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Entry entry = BINDINGS.get(layoutId);
    if (entry == null || entry.single == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!entry.tag.equals(tag)) {
      throw new IllegalArgumentException("The tag for " + entry.tag + " is invalid. Received: " + tag);
    }
    return entry.single.create(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    Entry entry = BINDINGS.get(layoutId);
    if (entry == null || entry.merge == null) {
      return null;
    }
    Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!entry.tag.equals(tag)) {
      throw new IllegalArgumentException("The tag for " + entry.tag + " is invalid. Received: " + tag);
    }
    return entry.merge.create(component, views);
  }

  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int id) {
    return BR_NAMES.get(id);
  }
}
