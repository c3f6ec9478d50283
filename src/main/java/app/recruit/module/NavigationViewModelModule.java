package app.recruit.module;

import androidx.lifecycle.ViewModel;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.core.navigation.NavigationController;

import resource.ResourceProvider;

public final class NavigationViewModelModule implements n9.f_2 {
    /**
     * Returns the employment filter view model from createVelmeVexViewModel, typed only as
     * the base ViewModel.
     */
    public static ViewModel provideNavigationViewModel(NavigationController controller, ResourceProvider provider,
                                                AnalyticsManager analyticsManager){
        return n9.e_2.e(RecruitListFilterModule.INSTANCE.createVelmeVexViewModel(controller, provider, analyticsManager));
    }
}
