/*
 * Static setters put dependencies into NeedUserInfoActivity's fields, one field per setter:
 * analytics, the overall view model and one view model for each step from one to four. No setter
 * checks its argument, so a null is stored as given and a repeated call replaces the earlier
 * value. Each setter writes a different field, so they can run in any order.
 */
package com.caldetix.jasoseol.features.needuserinfo;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;

public final class NeedUserInfoActivityInjector {
    /**
     * Writes the activity's analyticsManager field; this plain assignment compiles only while that
     * field is not private and can be reached from this package.
     */
    public static void injectAnalyticsManager(NeedUserInfoActivity needUserInfoActivity, AnalyticsManager analyticsManager) {
        needUserInfoActivity.analyticsManager = analyticsManager;
    }

    public static void injectStepFourViewModel(NeedUserInfoActivity needUserInfoActivity, NeedUserInfoStepFourViewModel needUserInfoStepFourViewModel) {
        needUserInfoActivity.stepFourViewModel = needUserInfoStepFourViewModel;
    }

    public static void injectStepOneViewModel(NeedUserInfoActivity needUserInfoActivity, NeedUserInfoStepOneViewModel needUserInfoStepOneViewModel) {
        needUserInfoActivity.stepOneViewModel = needUserInfoStepOneViewModel;
    }

    public static void injectStepThreeViewModel(NeedUserInfoActivity needUserInfoActivity, NeedUserInfoStepThreeViewModel needUserInfoStepThreeViewModel) {
        needUserInfoActivity.stepThreeViewModel = needUserInfoStepThreeViewModel;
    }

    public static void injectStepTwoViewModel(NeedUserInfoActivity needUserInfoActivity, NeedUserInfoStepTwoViewModel needUserInfoStepTwoViewModel) {
        needUserInfoActivity.stepTwoViewModel = needUserInfoStepTwoViewModel;
    }

    public static void injectViewModel(NeedUserInfoActivity needUserInfoActivity, NeedUserInfoViewModel needUserInfoViewModel) {
        needUserInfoActivity.viewModel = needUserInfoViewModel;
    }
}
