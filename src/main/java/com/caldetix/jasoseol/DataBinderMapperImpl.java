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
    layout(R.layout.simple_card, "simple_card", app.databinding.BadgeBindingImpl::new);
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

  // login, sign-up, settings, account and web view screens
  static {
    layout(R.layout.login, "login", "app.databinding.LoginActivityBinding");
  }

  // recruit list, calendar, search, more lists and recruit detail screens
  static {
    layout(R.layout.recruit_list, "recruit_list", "app.databinding.RecruitListBinding4");
    layout(R.layout.recruit_list_total, "recruit_list_total", "app.databinding.RecruitListTotalBindingImpl");
    layout(R.layout.recruit_list_filter, "recruit_list_filter", "app.databinding.RecruitListBinding");
    layout(R.layout.chip_apply_filter_outside, "chip_apply_filter_outside", "app.databinding.VelmeVexChipBindingImpl");
    layout(R.layout.chip_employment_filter_outside, "chip_employment_filter_outside", "app.databinding.VelmeVexChipBinding2");
    layout(R.layout.recruit_calendar, "recruit_calendar", "app.databinding.CalteNixBinding3");
    layout(R.layout.toolbar_recruit_calendar, "toolbar_recruit_calendar", "app.databinding.CalteNixFilterBindingImpl");
    layout(R.layout.layout_recruit_calendar, "layout_recruit_calendar", "app.databinding.CalteNixBinding");
    layout(R.layout.calendar_day_header, "calendar_day_header", "app.databinding.LinearContainerBinding");
    layout(R.layout.item_recruit, "item_recruit", "app.databinding.ResumeFilterItemBindingImpl");
    layout(R.layout.item_employment, "item_employment", "app.databinding.EmploymentItemBinding");
    layout(R.layout.item_grouped_recruit, "item_grouped_recruit", "app.databinding.RecruitCardBinding");
    layout(R.layout.item_recommended_ad, "item_recommended_ad", "app.databinding.RecommendedAdBinding2");
    layout(R.layout.item_grouped_recruit_company, "item_grouped_recruit_company", "app.databinding.MivaVioItemBinding2");
    layout(R.layout.item_select_recruit_order, "item_select_recruit_order", "app.databinding.RecruitListHeaderBinding");
    layout(R.layout.employment_filter_dialog, "employment_filter_dialog", "app.databinding.VelmeVexDialogBinding2");
    layout(R.layout.employment_filter_page, "employment_filter_page", "app.databinding.DutyListBinding");
    layout(R.layout.grouped_recruit_list, "grouped_recruit_list", "app.databinding.GroupedRecruitListDialogBinding");
    layout(R.layout.dialog_schedule, "dialog_schedule", "app.databinding.ScheduleDialogBinding");
    layout(R.layout.search_header, "search_header", "app.databinding.SelectableTextBinding");
    layout(R.layout.dialog_schedule_list_item, "dialog_schedule_list_item", "app.databinding.ItemCardBindingImpl2");
    layout(R.layout.fragment_favorite_calendar, "fragment_favorite_calendar", "app.databinding.CalendarBinding");
    layout(R.layout.toolbar_calendar, "toolbar_calendar", "app.databinding.CalendarBindingImpl");
    layout(R.layout.recruit_detail, "recruit_detail", "app.databinding.RecruitDetailBindingImpl");
    layout(R.layout.layout_company_insights, "layout_company_insights", "app.databinding.RecruitInsightsBinding2");
    layout(R.layout.row_company_insight, "row_company_insight", "app.databinding.ImageCardBinding");
    layout(R.layout.popup_capture_share, "popup_capture_share", "app.databinding.CardSectionBinding");
    layout(R.layout.image_card_item, "image_card_item", "app.databinding.CardItemBindingImpl");
    layout(R.layout.recruit_detail_web, "recruit_detail_web", "app.databinding.RecruitDetailBinding3");
    layout(R.layout.preview_channel, "preview_channel", "app.databinding.PreviewChannelListBinding");
    layout(R.layout.recruit_qna_dialog, "recruit_qna_dialog", "app.databinding.GarveRixDialogBinding2");
    layout(R.layout.item_recruit_field, "item_recruit_field", "app.databinding.RecruitFieldBinding2");
    layout(R.layout.activity_search_recruit, "activity_search_recruit", "app.databinding.FragmentSearchRecruitBinding");
    layout(R.layout.fragment_search_recruit_result_card_group, "fragment_search_recruit_result_card_group", "app.databinding.ProceedingRecruitListBinding");
    layout(R.layout.fragment_closed_company_group_list, "fragment_closed_company_group_list", "app.databinding.ClosedCompanyGroupListBinding2");
    layout(R.layout.item_closed_company, "item_closed_company", "app.databinding.CompanyGroupItemBinding2");
    layout(R.layout.more_content, "more_content", "app.databinding.MoreContentBinding2");
    layout(R.layout.more_swipeable_contents, "more_swipeable_contents", "app.databinding.MoreSwipeableContentsBinding2");
    layout(R.layout.abstract_closed_recruit_list, "abstract_closed_recruit_list", "app.databinding.ClosedRecruitListBinding");
    layout(R.layout.interested_employment, "interested_employment", "app.databinding.InterestedEmploymentBinding2");
    layout(R.layout.user_career_input, "user_career_input", "app.databinding.BrivoNoBinding2");
    layout(R.layout.activity_schedule_detail, "activity_schedule_detail", "app.databinding.ScheduleDetailBinding2");
  }

  // alarm, alarm settings, profile and spec editing, inquiry, survey screens and the shared pickers
  static {
    layout(R.layout.bottom_picker, "bottom_picker", "app.databinding.BottomPickerBinding2");
    layout(R.layout.item_picker_option, "item_picker_option", "app.databinding.AnchorTextBinding");
    layout(R.layout.date_picker_dialog, "date_picker_dialog", "app.databinding.DatePickerBinding");
    layout(R.layout.dialog_text_buttons, "dialog_text_buttons", "app.databinding.SimpleDialogBinding");
    layout(R.layout.alarm_setting, "alarm_setting", "app.databinding.AlarmSettingBinding2");
    layout(R.layout.search_certificate, "search_certificate", "app.databinding.SearchCertificateBindingImpl");
    layout(R.layout.search_language_exam, "search_language_exam", "app.databinding.SearchLanguageExamBinding2");
    layout(R.layout.item_resume_certificate, "item_resume_certificate", "app.databinding.CertificateItemBinding2");
    layout(R.layout.item_resume_language_exam, "item_resume_language_exam", "app.databinding.LanguageExamItemBinding");
    layout(R.layout.toolbar_web_view, "toolbar_web_view", "app.databinding.ToolbarWebViewBindingImpl");
    layout(R.layout.alarm_list_item, "alarm_list_item", "app.databinding.NotificationItemBinding");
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
