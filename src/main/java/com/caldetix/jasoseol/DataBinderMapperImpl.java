/*
 * Maps the app module's layout resource ids to factories that create their data bindings, and maps
 * a root view's tag back to its layout id. The static blocks run once, in textual order, when the
 * class is initialized: they fill BINDINGS and LAYOUT_IDS through the layout and merge helpers,
 * and then fill BR_NAMES from the public int fields of BindingIds. Most entries name their binding
 * class in a string and resolve it by reflection, so a class that cannot be found leaves its
 * layout unregistered instead of stopping the load; a few entries use constructor references
 * instead. getDataBinder checks the root's tag against the stored "layout/<name>_0" before it
 * creates a binding, and returns null for ids it does not hold.
 */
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
    /**
     * Implemented by constructor references for bindings built from one root view, and by the
     * reflective lambda in layout(int, String, String).
     */
    ViewDataBinding create(DataBindingComponent component, View root);
  }

  /** Creates the binding of a {@code <merge>} layout from its root views. */
  interface ViewsFactory {
    /**
     * The merge counterpart; when the single-view getDataBinder reaches a merge entry, it wraps
     * its one root in a one-element array before calling this.
     */
    ViewDataBinding create(DataBindingComponent component, View[] roots);
  }

  /**
   * One registration. tag is the tag the inflated root must carry, and the helpers set exactly one
   * of single or merge, so the two getDataBinder overloads can tell a plain layout from a merge
   * layout by which of the two is non-null.
   */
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

  /**
   * These tables must stay declared above the static blocks. Java runs static initializers in
   * textual order, so a block placed before them would call put on a null field and the class
   * would fail to initialize.
   */
  private static final SparseArray<Entry> BINDINGS = new SparseArray<>();
  /**
   * The reverse of BINDINGS, used by getLayoutId. It is keyed by the tag string, so two
   * registrations that build the same tag leave the tag mapped to whichever ran last.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();
  /**
   * Filled by the last static block and read only by convertBrIdToString.
   */
  private static final SparseArray<String> BR_NAMES = new SparseArray<>();

  /**
   * Builds the tag from the name: for example, "splash" gives "layout/splash_0". The name has to
   * match the tag that the layout's inflated root carries, or getDataBinder rejects every
   * inflation. SparseArray.put and HashMap.put replace earlier values, so if an id is registered
   * again, only the last factory is kept.
   */
  private static void layout(int layoutId, String name, ViewFactory factory) {
    BINDINGS.put(layoutId, new Entry("layout/" + name + "_0", factory, null));
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
  }

  /**
   * Same as the single-root helper, but the factory is stored as merge, so this entry serves both
   * getDataBinder overloads.
   */
  private static void merge(int layoutId, String name, ViewsFactory factory) {
    BINDINGS.put(layoutId, new Entry("layout/" + name + "_0", null, factory));
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
  }

  static {
    // These four entries use constructor references, which are checked at compile time, so their
    // binding classes must exist in every build. Each inflation calls the constructor directly,
    // with no reflection and no chance of being skipped.
    layout(R.layout.edit_text_frame, "edit_text_frame", app.databinding.EditTextFrameBindingImpl::new);
    layout(R.layout.simple_card, "simple_card", app.databinding.BadgeBindingImpl::new);
    layout(R.layout.item_search_keyword, "item_search_keyword", app.databinding.SearchKeywordItemBinding::new);
    layout(R.layout.chip_saved_keyword, "chip_saved_keyword", app.databinding.SavedKeywordChipBinding::new);
  }

  /**
   * Registers a binding named by its class: while its screen is not in the build (the screens wait
   * for the navigation scaffold), the class is absent and the layout stays unregistered.
   */
  private static void layout(int layoutId, String name, String bindingClass) {
    // The constructor is looked up once, here, and reused for every inflation of the layout.
    // Class.forName also loads and initializes the binding class at this point, while this mapper
    // is itself still initializing.
    final Constructor<?> constructor;
    try {
      constructor = Class.forName(bindingClass).getConstructor(DataBindingComponent.class, View.class);
    } catch (ReflectiveOperationException e) {
      // Class.forName throws ClassNotFoundException for an absent class, and getConstructor throws
      // NoSuchMethodException when there is no public (DataBindingComponent, View) constructor.
      // Both end here, and neither table gets an entry. getDataBinder then returns null for the
      // id, and getLayoutId returns 0 for the tag.
      return;
    }
    // The lambda runs on each inflation, not at registration, so a failure in the binding's
    // constructor surfaces only when the layout is bound.
    layout(layoutId, name, (component, root) -> {
      try {
        return (ViewDataBinding) constructor.newInstance(component, root);
      } catch (InvocationTargetException e) {
        // newInstance wraps whatever the binding's constructor throws in an
        // InvocationTargetException. An unchecked cause is rethrown as it is, so callers see the
        // original exception. A checked exception or an Error thrown by the constructor is wrapped
        // in IllegalStateException.
        throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
      } catch (ReflectiveOperationException e) {
        // Other reflective failures at call time, such as InstantiationException for an abstract
        // class, also become IllegalStateException, because the lambda can throw only unchecked
        // exceptions.
        throw new IllegalStateException(e);
      }
    });
  }

  // shared list rows of the UI base (divider gap)
  static {
    // Strings are fully qualified class names. A name that resolves to no class is skipped in the
    // same way as a screen that is not in the build, so a mistyped string shows up only as a null
    // binding for that layout.
    layout(R.layout.item_color, "item_color", "app.databinding.PaddedBackgroundBinding");
  }

  // resume list tab, resume search and correction, writing agreement, AI resume screens
  static {
    // Each line registers on its own, so a missing class drops only its own layout and leaves the
    // rest of the block registered.
    layout(R.layout.resume_list, "resume_list", "app.databinding.ResumeListBindingImpl");
    layout(R.layout.item_resume, "item_resume", "app.databinding.ResumeItemBinding");
    layout(R.layout.item_resume_category_filter, "item_resume_category_filter", "app.databinding.ResumeFilterChipBinding");
    // The string only has to resolve on the classpath, so a class outside app.databinding
    // registers in the same way.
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

  // AI resume creation: the steps, their rows, the kick, experiences and creation dialogs
  static {
    // The same two-step pattern applies here: the resource id is checked at compile time through
    // R.layout, while the binding class is only checked when this block runs.
    layout(R.layout.activity_ai_resume_create, "activity_ai_resume_create", "app.databinding.VeltaRoCreateBindingImpl");
    layout(R.layout.r_layout_ai_industry_fragment, "r_layout_ai_industry_fragment", "app.databinding.AiDutyFormBinding");
    layout(R.layout.item_veltaro_duty_pager, "item_veltaro_duty_pager", "app.databinding.AiSubDutyBinding");
    layout(R.layout.item_veltaro_search_card, "item_veltaro_search_card", "app.databinding.AiDutyItemBinding2");
    layout(R.layout.fragment_ai_duty_strength, "fragment_ai_duty_strength", "app.databinding.AIDutyStrengthBinding2");
    layout(R.layout.item_duty_group_strength, "item_duty_group_strength", "app.databinding.ElvaTroItemBinding");
    layout(R.layout.fragment_aikick, "fragment_aikick", "app.databinding.AiKickContentBindingImpl");
    layout(R.layout.dialog_ai_kick, "dialog_ai_kick", "app.databinding.AIKickInputBinding");
    layout(R.layout.a_i_resume_history, "a_i_resume_history", "app.databinding.VeltaRoHistoryBindingImpl");
    layout(R.layout.item_ai_bachelors, "item_ai_bachelors", "app.databinding.AiBachelorsBindingImpl");
    layout(R.layout.item_ai_graduate_schools, "item_ai_graduate_schools", "app.databinding.GraduateSchoolsBindingImpl");
    layout(R.layout.item_ai_language_exams, "item_ai_language_exams", "app.databinding.AILanguageExamsBinding");
    layout(R.layout.item_ai_certificate_exams, "item_ai_certificate_exams", "app.databinding.CertificateExamsBinding");
    layout(R.layout.item_ai_experiences, "item_ai_experiences", "app.databinding.ExperienceListBinding");
    layout(R.layout.r_layout_ai_alarm_setting_fragment, "r_layout_ai_alarm_setting_fragment", "app.databinding.ContentTextBinding");
    layout(R.layout.ai_experience_history_dialog, "ai_experience_history_dialog", "app.databinding.AIExperienceHistoryDialogBindingImpl");
    layout(R.layout.item_user_experience, "item_user_experience", "app.databinding.AIExperienceHistoryItemBindingImpl");
    layout(R.layout.a_i_resume_dialog, "a_i_resume_dialog", "app.databinding.VeltaRoCreationDialogBinding");
    layout(R.layout.chip_ai_duty_tab, "chip_ai_duty_tab", "app.databinding.ChipDutyGroupTabBindingImpl");
  }

  /** Like {@link #layout(int, String, String)}, for a {@code <merge>} layout bound from its root views. */
  private static void merge(int layoutId, String name, String bindingClass) {
    // The reflective lookup differs from the single-root helper only in the constructor signature
    // it asks for, (DataBindingComponent, View[]). A binding that has only the single-view
    // constructor is skipped here.
    final Constructor<?> constructor;
    try {
      constructor = Class.forName(bindingClass).getConstructor(DataBindingComponent.class, View[].class);
    } catch (ReflectiveOperationException e) {
      // As in the single-root helper, a missing class or constructor leaves the merge layout out
      // of both tables.
      return;
    }
    // This lambda runs on each inflation and receives every root view, or a one-element array when
    // the single-view getDataBinder handles a merge entry.
    merge(layoutId, name, (component, roots) -> {
      try {
        return (ViewDataBinding) constructor.newInstance(component, roots);
      } catch (InvocationTargetException e) {
        // The same unwrapping as in the single-root helper: the original unchecked exception
        // reaches the caller, and anything else is wrapped in IllegalStateException.
        throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
      } catch (ReflectiveOperationException e) {
        // Any other reflective failure is wrapped as well.
        throw new IllegalStateException(e);
      }
    });
  }

  // splash and sign screens, the sign screen's permission rationale
  static {
    // For example, this stores the tag "layout/splash_0" for R.layout.splash, so only a root
    // tagged exactly that way can be bound through this entry.
    layout(R.layout.splash, "splash", "app.databinding.SplashScreenBinding");
    layout(R.layout.sign, "sign", "app.databinding.SignBindingImpl");
    // Unlike its neighbours, card_button uses a constructor reference, so its binding class is
    // required at compile time and this entry is never skipped.
    layout(R.layout.card_button, "card_button", app.databinding.CardButtonBindingImpl::new);
  }

  // login, sign-up, settings, account and web view screens
  static {
    // Each entry's name is used only to build the tag, so a binding class whose name differs from
    // its layout's name, as on most lines here, is fine.
    layout(R.layout.login, "login", "app.databinding.LoginActivityBinding");
    layout(R.layout.sign_up, "sign_up", "app.databinding.SignUpBinding2");
    layout(R.layout.sign_up_email, "sign_up_email", "app.databinding.SignUpEmailFragmentBinding");
    layout(R.layout.sign_up_terms, "sign_up_terms", "app.databinding.SignUpTermsAgreementBinding");
    layout(R.layout.fragment_user_select_career, "fragment_user_select_career", "app.databinding.UserSelectCareerBinding");
    layout(R.layout.user_interest_duty, "user_interest_duty", "app.databinding.UserInterestDutyBinding2");
    layout(R.layout.item_anchor_chip, "item_anchor_chip", "app.databinding.DutyItemBinding2");
    layout(R.layout.item_duty_chip_group, "item_duty_chip_group", "app.databinding.DutyGroupItemBinding2");
    layout(R.layout.item_duty_group_chip, "item_duty_group_chip", "app.databinding.DutyGroupItemBinding");
    layout(R.layout.item_duty_node, "item_duty_node", "app.databinding.DutyItemBinding");
    layout(R.layout.activity_user_career_duty, "activity_user_career_duty", "app.databinding.UserCareerDutyBinding2");
    layout(R.layout.user_academic_info, "user_academic_info", "app.databinding.UserAcademicInfoBinding2");
    // Each of the validate_mobile layouts gets its own id, its own tag and its own binding class,
    // so a root inflated from one of them cannot be bound through another's entry.
    layout(R.layout.validate_mobile, "validate_mobile", "app.databinding.ValidateMobileBinding8");
    layout(R.layout.activity_validate_mobile, "activity_validate_mobile", "app.databinding.ValidateMobileBinding6");
    layout(R.layout.validate_mobile_form, "validate_mobile_form", "app.databinding.ValidateMobileBindingImpl");
    layout(R.layout.validate_mobile_change_form, "validate_mobile_change_form", "app.databinding.ValidateMobileBindingImpl2");
    layout(R.layout.validate_mobile_kakao, "validate_mobile_kakao", "app.databinding.ValidateMobileBindingImpl3");
    layout(R.layout.marketing_agreement, "marketing_agreement", "app.databinding.TellaNixBindingImpl");
    layout(R.layout.search_academic_info, "search_academic_info", "app.databinding.PrivoNexInfoBinding2");
    layout(R.layout.item_simple_text, "item_simple_text", "app.databinding.TitleTextBinding3");
    layout(R.layout.activity_education_input_dialog, "activity_education_input_dialog", "app.databinding.EducationInputDialogBinding");
    layout(R.layout.education_input_final, "education_input_final", "app.databinding.EducationInputBindingImpl");
    layout(R.layout.education_input_high_school, "education_input_high_school", "app.databinding.EducationInputDialogBindingImpl");
    layout(R.layout.education_input_search, "education_input_search", "app.databinding.EducationInputSearchBindingImpl");
    layout(R.layout.education_input_search_major, "education_input_search_major", "app.databinding.EducationInputMajorSearchBindingImpl");
    layout(R.layout.item_search, "item_search", "app.databinding.ItemSearchBindingImpl");
    layout(R.layout.web_view, "web_view", "app.databinding.WebViewBinding3");
    layout(R.layout.account_info, "account_info", "app.databinding.AccountInfoBinding2");
    layout(R.layout.activity_base, "activity_base", "app.databinding.ChangePasswordBinding2");
    layout(R.layout.delete_account, "delete_account", "app.databinding.DeleteAccountBindingImpl");
    layout(R.layout.activity_setting, "activity_setting", "app.databinding.SettingActivityBinding");
    layout(R.layout.include_setting, "include_setting", "app.databinding.ClickableTextBinding2");
    layout(R.layout.setting_menu, "setting_menu", "app.databinding.SettingMenuItemBinding");
    layout(R.layout.setting_menu_2, "setting_menu_2", "app.databinding.SettingMenuBindingImpl");
  }

  // recruit list, calendar, search, more lists and recruit detail screens
  static {
    // The layout id, the name and the class are independent arguments: the helper never derives
    // one from another, so a layout whose name or class differs in spelling is registered exactly
    // as written.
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
    layout(R.layout.chip_tag, "chip_tag", "app.databinding.ChipBurningChatBindingImpl");
    layout(R.layout.item_snackbar_action, "item_snackbar_action", "app.databinding.ItemSnackbarActionBinding");
    layout(R.layout.recruit_detail_web, "recruit_detail_web", "app.databinding.RecruitDetailBinding3");
    layout(R.layout.preview_channel, "preview_channel", "app.databinding.PreviewChannelListBinding");
    layout(R.layout.item_chat, "item_chat", "app.databinding.ItemChatBinding");
    layout(R.layout.item_chat_notice, "item_chat_notice", "app.databinding.ChatMessageBinding2");
    layout(R.layout.item_chat_reaction, "item_chat_reaction", "app.databinding.ChatMessageItemBindingImpl");
    layout(R.layout.item_divider, "item_divider", "app.databinding.ItemDividerBinding");
    layout(R.layout.item_preview_blurred_transparency, "item_preview_blurred_transparency", "app.databinding.ItemPreviewBlurredTransparencyBinding");
    layout(R.layout.recruit_qna_dialog, "recruit_qna_dialog", "app.databinding.GarveRixDialogBinding2");
    layout(R.layout.item_recruit_field, "item_recruit_field", "app.databinding.RecruitFieldBinding2");
    layout(R.layout.item_employment_question, "item_employment_question", "app.databinding.SpannedTextBinding2");
    layout(R.layout.item_color, "item_color", "app.databinding.PaddedBackgroundBinding");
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
    // The picker and dialog layouts in this block are registered the same way as the screen
    // layouts around them. Nothing ties an entry to a screen, so a layout is available wherever it
    // is inflated.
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
    layout(R.layout.alarm, "alarm", "app.databinding.AlarmBinding2");
    layout(R.layout.alarm_recruit_list, "alarm_recruit_list", "app.databinding.AlarmRecruitListBinding2");
    layout(R.layout.user_career_input_step1, "user_career_input_step1", "app.databinding.BrivoNoStep1Binding");
    layout(R.layout.user_career_input_step2, "user_career_input_step2", "app.databinding.BrivoNoStep2Binding2");
    layout(R.layout.user_career_input_step3, "user_career_input_step3", "app.databinding.CareerInputStep3BindingImpl");
    layout(R.layout.search_interest_company, "search_interest_company", "app.databinding.SearchInterestCompanyBinding2");
    // The two chip layouts share one binding class. Each still has its own id and tag, so the same
    // constructor is given whichever of the two roots was inflated.
    layout(R.layout.chip_tag_selectable, "chip_tag_selectable", "app.databinding.ItemViewBinding");
    layout(R.layout.chip_removable, "chip_removable", "app.databinding.ItemViewBinding");
    layout(R.layout.user_duty_modification, "user_duty_modification", "app.databinding.UserDutyModificationBinding2");
    layout(R.layout.activity_inquiry, "activity_inquiry", "app.databinding.ActivityInquiryBinding");
    layout(R.layout.list_item_pic_empty, "list_item_pic_empty", "app.databinding.InquiryItemBinding");
    layout(R.layout.list_item_upload_pic, "list_item_upload_pic", "app.databinding.ImageItemBinding");
    layout(R.layout.education_survey, "education_survey", "app.databinding.EducationSurveyFragmentBinding");
    layout(R.layout.education_survey_result, "education_survey_result", "app.databinding.EducationSurveyBindingImpl");
    layout(R.layout.education_ineligible_reason_item, "education_ineligible_reason_item", "app.databinding.SimpleTextBinding");
    layout(R.layout.education_survey_dialog, "education_survey_dialog", "app.databinding.EducationSurveyDialogBinding2");
    layout(R.layout.need_user_info, "need_user_info", "app.databinding.NeedUserInfoBinding2");
    layout(R.layout.need_user_info_step_one, "need_user_info_step_one", "app.databinding.NeedUserInfoStepOneBinding2");
    layout(R.layout.need_user_info_step_two, "need_user_info_step_two", "app.databinding.NeedUserInfoStepTwoBinding");
    layout(R.layout.need_user_info_step_three, "need_user_info_step_three", "app.databinding.NeedUserInfoStepThreeBinding2");
    layout(R.layout.need_user_info_step_four, "need_user_info_step_four", "app.databinding.NeedUserInfoStepFourBindingImpl");
    layout(R.layout.need_user_info_step_five, "need_user_info_step_five", "app.databinding.NeedUserInfoBindingImpl");
    layout(R.layout.screen, "screen", "app.databinding.ActionItemBinding");
    layout(R.layout.option_cards, "option_cards", "app.databinding.InputFormBinding");
    layout(R.layout.need_user_info_bottom_sheet, "need_user_info_bottom_sheet", "app.databinding.CardButtonBinding");
    layout(R.layout.user_info_modification, "user_info_modification", "app.databinding.UserInfoModificationBindingImpl");
    layout(R.layout.user_historical_info, "user_historical_info", "app.databinding.UserHistoricalInfoBinding2");
    layout(R.layout.fragment_user_interest_company, "fragment_user_interest_company", "app.databinding.UserInterestCompanyBinding2");
  }

  // main screen: bottom navigation, tabs and their dialogs
  static {
    // The registrations in this block follow the same rules: a later put for the same id replaces
    // an earlier one, and a missing class leaves only its own line out.
    layout(R.layout.main, "main", "app.databinding.MainBottomNavBinding");
    layout(R.layout.bravira, "bravira", "app.databinding.BraviraBinding2");
    layout(R.layout.profile_image, "profile_image", "app.databinding.ShapeableCardBinding");
    layout(R.layout.home, "home", "app.databinding.HomeBinding3");
    layout(R.layout.toolbar_home, "toolbar_home", "app.databinding.HomeAppBarBindingImpl");
    layout(R.layout.item_main_banner, "item_main_banner", "app.databinding.CarouselCardBinding");
    layout(R.layout.item_line_banner, "item_line_banner", "app.databinding.CarouselBindingImpl");
    layout(R.layout.item_sub_banner, "item_sub_banner", "app.databinding.BannerItemBinding");
    layout(R.layout.holder_banner_list, "holder_banner_list", "app.databinding.BannerBindingImpl");
    layout(R.layout.item_banner_compact_list, "item_banner_compact_list", "app.databinding.BannerItemBindingImpl");
    layout(R.layout.holder_banner_item, "holder_banner_item", "app.databinding.BannerImageBindingImpl");
    layout(R.layout.holder_banner_item_compact, "holder_banner_item_compact", "app.databinding.BannerImageBinding5");
    layout(R.layout.item_banner_card, "item_banner_card", "app.databinding.BannerImageBinding7");
    layout(R.layout.holder_banner_item_small, "holder_banner_item_small", "app.databinding.BannerImageBinding6");
    layout(R.layout.item_carousel_image_only, "item_carousel_image_only", "app.databinding.BannerImageBinding3");
    layout(R.layout.dialog_main_popup_banner, "dialog_main_popup_banner", "app.databinding.BannerItemBinding2");
    layout(R.layout.ad_bottom_sheet, "ad_bottom_sheet", "app.databinding.AdBottomSheetBinding2");
    layout(R.layout.item_home_burning_chats, "item_home_burning_chats", "app.databinding.BurningChatBinding");
    layout(R.layout.item_home_company_curation, "item_home_company_curation", "app.databinding.CompanyCurationItemBindingImpl");
    layout(R.layout.item_home_company_stories, "item_home_company_stories", "app.databinding.CompanyStoriesBinding2");
    layout(R.layout.item_home_company_story, "item_home_company_story", "app.databinding.CompanyStoryBinding");
    layout(R.layout.item_home_datalab, "item_home_datalab", "app.databinding.DatalabListBinding");
    layout(R.layout.item_datalab, "item_datalab", "app.databinding.CompanyInfoBinding");
    layout(R.layout.item_home_recruit, "item_home_recruit", "app.databinding.MivaVioItemBinding");
    layout(R.layout.item_home_end_soon_employments, "item_home_end_soon_employments", "app.databinding.MivaVioItemBindingImpl");
    layout(R.layout.item_home_recent_employments, "item_home_recent_employments", "app.databinding.CompanyCardBinding");
    layout(R.layout.item_home_premium_company_groups, "item_home_premium_company_groups", "app.databinding.PremiumCompanyGroupItemBindingImpl");
    layout(R.layout.item_home_premium_company, "item_home_premium_company", "app.databinding.HomeItemBinding2");
    layout(R.layout.item_top_duty_employment_pager, "item_top_duty_employment_pager", "app.databinding.PopularEmploymentsBinding");
    layout(R.layout.item_home_training_banner, "item_home_training_banner", "app.databinding.TrainingBannerBinding");
    layout(R.layout.item_home_trainings, "item_home_trainings", "app.databinding.GeneralListBinding2");
    layout(R.layout.item_icon, "item_icon", "app.databinding.ViewBackgroundBinding");
    layout(R.layout.item_home_section_recommended, "item_home_section_recommended", "app.databinding.RecommendedTabsBinding");
    layout(R.layout.item_home_recommended_row, "item_home_recommended_row", "app.databinding.SectionRecommendedRowsBindingImpl");
    layout(R.layout.item_home_recommended_employment, "item_home_recommended_employment", "app.databinding.ChannelCardBindingImpl");
    // The three message layouts share MessageItemBinding8. Each keeps its own tag, so the class is
    // constructed for whichever of the three roots it receives.
    layout(R.layout.item_message_left, "item_message_left", "app.databinding.MessageItemBinding8");
    layout(R.layout.item_message_right, "item_message_right", "app.databinding.MessageItemBinding8");
    layout(R.layout.item_message_shuffle_question, "item_message_shuffle_question", "app.databinding.MessageItemBinding8");
    // Merge entries are reachable through both getDataBinder overloads: the array overload checks
    // the tag of the first root only, and the single-view overload wraps its view in an array.
    merge(R.layout.indicator_carousel, "indicator_carousel", "app.databinding.CarouselIndicatorBindingImpl");
    merge(R.layout.button_image, "button_image", "app.databinding.ToolbarItemBinding");
  }

  // chat channel list tab, chat room, search channel and previous-message screens
  static {
    // The registrations in this block follow the same rules as the others; only lines whose class
    // resolves appear in the tables.
    layout(R.layout.fragment_channel_list, "fragment_channel_list", "app.databinding.ChannelListTabBinding");
    layout(R.layout.channel_list, "channel_list", "app.databinding.ChannelListBinding2");
    layout(R.layout.channel_topic, "channel_topic", "app.databinding.ChannelTopicBinding2");
    layout(R.layout.my_channel_list, "my_channel_list", "app.databinding.MyChannelListBindingImpl");
    layout(R.layout.channel_select_dialog, "channel_select_dialog", "app.databinding.ChannelSelectDialogBinding2");
    layout(R.layout.layout_recommend_managers_channelflow, "layout_recommend_managers_channelflow", "app.databinding.ChannelCardBinding");
    layout(R.layout.layout_recent_active_channels, "layout_recent_active_channels", "app.databinding.ChannelListItemBinding");
    layout(R.layout.layout_survey_ad, "layout_survey_ad", "app.databinding.SurveyCtaBindingImpl");
    layout(R.layout.layout_popular_employments_channelflow, "layout_popular_employments_channelflow", "app.databinding.PopularChannelsBindingImpl");
    layout(R.layout.item_create_channel_chat_topic, "item_create_channel_chat_topic", "app.databinding.ChannelTopicChipBinding");
    layout(R.layout.item_create_channel_chat, "item_create_channel_chat", "app.databinding.ItemCreateChannelChatBindingImpl");
    layout(R.layout.item_famous_channel_header, "item_famous_channel_header", "app.databinding.ItemFamousChannelHeaderBindingImpl");
    layout(R.layout.layout_channel_flow, "layout_channel_flow", "app.databinding.LayoutChannelFlowBindingImpl");
    layout(R.layout.item_channel_list, "item_channel_list", "app.databinding.ChannelItemBindingImpl");
    layout(R.layout.item_channel, "item_channel", "app.databinding.ChannelItemBinding4");
    layout(R.layout.item_channel_preview, "item_channel_preview", "app.databinding.ChannelItemBinding6");
    layout(R.layout.item_search_channel, "item_search_channel", "app.databinding.ChannelItemBinding8");
    layout(R.layout.item_search_recent_employments, "item_home_recent_employments", "app.databinding.CompanyCardBinding");
    layout(R.layout.channel_activity, "channel_activity", "app.databinding.ChannelActivityBinding2");
    layout(R.layout.item_message, "item_message", "app.databinding.MessageItemBinding3");
    layout(R.layout.item_channel_create_message, "item_channel_create_message", "app.databinding.MessageItemBinding5");
    layout(R.layout.item_message_notice, "item_message_notice", "app.databinding.TextLabelBinding");
    layout(R.layout.current_time_item, "current_time_item", "app.databinding.TextLabelBinding");
    layout(R.layout.dialog_message_report, "dialog_message_report", "app.databinding.MessageReportDialogBinding");
    layout(R.layout.dialog_buttons, "dialog_buttons", "app.databinding.CardActionBinding");
    layout(R.layout.icon_text_dialog, "icon_text_dialog", "app.databinding.HeaderTitleBarBinding");
    layout(R.layout.result_previous_channel, "result_previous_channel", "app.databinding.ResultPreviousChannelBinding2");
    layout(R.layout.message_item, "message_item", "app.databinding.MessageItemBindingImpl");
    layout(R.layout.card_barrier, "card_barrier", "app.databinding.ChatMessageItemBinding");
    layout(R.layout.chat_search_item, "chat_search_item", "app.databinding.ItemStatusBindingImpl");
    layout(R.layout.activity_channel_create, "activity_channel_create", "app.databinding.ChannelCreateBinding2");
    layout(R.layout.search_previous_messages, "search_previous_messages", "app.databinding.SearchPreviousMessagesBinding2");
    layout(R.layout.activity_search_channel, "activity_search_channel", "app.databinding.SearchChannelActivityBinding2");
    layout(R.layout.layout_search_channel_edit_text, "layout_search_channel_edit_text", "app.databinding.SearchInputBinding");
    layout(R.layout.layout_search_channels_edit_text, "layout_search_channels_edit_text", "app.databinding.SearchChannelBindingImpl");
    layout(R.layout.search_channel, "search_channel", "app.databinding.SearchChannelBinding2");
    layout(R.layout.layout_search_channel_default, "layout_search_channel_default", "app.databinding.SearchChannelRecentBinding");
    layout(R.layout.layout_search_channel_result, "layout_search_channel_result", "app.databinding.SearchResultBindingImpl");
    layout(R.layout.layout_search_channel_empty, "layout_search_channel_empty", "app.databinding.SearchEmptyBindingImpl");
    layout(R.layout.search_channels, "search_channels", "app.databinding.SearchChannelsBinding2");
    layout(R.layout.chip_channel_topic, "chip_channel_topic", "app.databinding.ChipFilterItemBinding2");
    layout(R.layout.chip_search_keyword, "chip_search_keyword", "app.databinding.CounterCardBinding");
    layout(R.layout.chip_burning_chat, "chip_burning_chat", "app.databinding.ChipBurningChatBindingImpl");
    layout(R.layout.chip_home_burning_chat, "chip_home_burning_chat", "app.databinding.ChipBurningChatBindingImpl");
    layout(R.layout.chip_duty_group_tab, "chip_duty_group_tab", "app.databinding.ChipDutyGroupTabBindingImpl");
    layout(R.layout.item_load_more, "item_load_more", "app.databinding.ItemLoadMoreBindingImpl");
    layout(R.layout.item_view, "item_view", "app.databinding.ItemViewBinding");
    layout(R.layout.item_search_recent, "item_search_recent", "app.databinding.ItemViewBinding");
    layout(R.layout.item_burning_chat, "item_burning_chat", "app.databinding.BurningChatBinding3");
  }

  // company information and company search screens
  static {
    // The last block of layouts. The BR_NAMES block after it does not depend on these tables, so
    // it may stay last.
    layout(R.layout.company_information, "company_information", "app.databinding.CompanyInformationBinding4");
    layout(R.layout.company_information_recruit_list, "company_information_recruit_list", "app.databinding.CompanyInformationRecruitListBinding");
    layout(R.layout.nested_web_view, "nested_web_view", "app.databinding.NestedWebViewBinding2");
    layout(R.layout.company_information_reviews, "company_information_reviews", "app.databinding.ConcatRecyclerBinding");
    layout(R.layout.company_information_summary, "company_information_summary", "app.databinding.CompanyInformationSummaryBindingImpl");
    layout(R.layout.chip_company_keyword, "chip_company_keyword", "app.databinding.PlaceholderBinding");
    layout(R.layout.item_company_detail_review, "item_company_detail_review", "app.databinding.CardItemBinding3");
    layout(R.layout.item_company_comparison_competitor, "item_company_comparison_competitor", "app.databinding.TrainingCardBinding");
    layout(R.layout.item_company_final_review, "item_company_final_review", "app.databinding.BottomBannerBinding");
    layout(R.layout.company_information_recruit_list_item, "company_information_recruit_list_item", "app.databinding.ItemViewBindingImpl");
    layout(R.layout.item_placeholder, "item_placeholder", "app.databinding.PlaceholderBinding");
    layout(R.layout.layout_spannable_text_card, "layout_spannable_text_card", "app.databinding.SpannableTextBindingImpl");
    layout(R.layout.activity_search_company, "activity_search_company", "app.databinding.SearchCompanyBinding2");
    layout(R.layout.item_search_company, "item_search_company", "app.databinding.TitleTextBinding3");
    layout(R.layout.text_input, "text_input", "app.databinding.HintEditTextBinding");
  }

  static {
    // Every public static int field of BindingIds, including inherited ones, becomes an entry
    // mapping the field's value to the field's name; fields of any other type are ignored.
    for (Field field : BindingIds.class.getFields()) {
      if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
        try {
          // getInt(null) reads a static field without an instance. If two fields share a value,
          // whichever one the loop reaches later keeps the id, and getFields returns fields in no
          // particular order.
          BR_NAMES.put(field.getInt(null), field.getName());
        } catch (IllegalAccessException e) {
          // An exception thrown here escapes the static initializer, so the class fails to
          // initialize with ExceptionInInitializerError, and every later use of it throws
          // NoClassDefFoundError.
          throw new IllegalStateException(e);
        }
      }
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below. The data-binding library also loads
    // these mappers and asks them for layouts that this mapper returns null for.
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
    // An id with no entry returns null instead of throwing, so the library can go on to the
    // dependency mappers.
    Entry entry = BINDINGS.get(layoutId);
    if (entry == null || (entry.single == null && entry.merge == null)) {
      return null;
    }
    // Only the root view's tag is read, and a root without a tag cannot be matched to any layout,
    // so this throws rather than returning null.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // For example, a view tagged "layout/login_0" that is passed with R.layout.splash fails here,
    // because the entry for that id expects "layout/splash_0".
    if (!entry.tag.equals(tag)) {
      throw new IllegalArgumentException("The tag for " + entry.tag + " is invalid. Received: " + tag);
    }
    // A merge layout inflated with a single root comes here too: its binding takes the roots.
    return entry.single != null ? entry.single.create(component, view) : entry.merge.create(component, new View[] {view});
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so that views[0] below is never read from an empty or null array.
    if (views == null || views.length == 0) {
      return null;
    }
    Entry entry = BINDINGS.get(layoutId);
    // A single-root entry cannot be built from several roots, so here it counts as not registered
    // and null is returned.
    if (entry == null || entry.merge == null) {
      return null;
    }
    // Only the first root's tag is compared; the other roots are passed to the factory without a
    // check.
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
    // A null tag and an unknown tag both give 0, which is never a valid resource id, so callers
    // can treat 0 as meaning no layout.
    Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id with no matching field in BindingIds.
    return BR_NAMES.get(id);
  }
}
