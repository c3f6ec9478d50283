package app.recruit.module;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.ConcatAdapter;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.features.main.recruit.listadapter.AllEmploymentsListAdapter;
import com.caldetix.jasoseol.features.main.recruit.listadapter.RecommendedAdListAdapter;
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.adapter.RecruitListOrderAdapter;
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.DividerAdapter;

import preference.PreferenceStore;
import resource.ResourceProvider;

public final class RecruitListViewModelModule implements n9.f_2 {
    /**
     * Builds the recruit list filter view model, exposed as plain ViewModel. It gets the
     * ConcatAdapter's config and the four section adapters, which its ConcatAdapter joins. It also gets preferences, analytics and resources, all forwarded in the order they
     * arrive.
     */
    public static ViewModel provideRecruitListViewModel(RecruitListOrderAdapter recruitListOrderAdapter,
                                                 RecommendedAdListAdapter recommendedAdListAdapter,
                                                 AllEmploymentsListAdapter allEmploymentsListAdapter,
                                                 DividerAdapter dividerAdapter, ConcatAdapter.Config config,
                                                 PreferenceStore preferenceStore, AnalyticsManager analyticsManager,
                                                 ResourceProvider resourceProvider){
        return n9.e_2.e(RecruitListFilterModule.INSTANCE
                .createRecruitListFilterViewModel(recruitListOrderAdapter, recommendedAdListAdapter, allEmploymentsListAdapter,
                        dividerAdapter, config, preferenceStore, analyticsManager, resourceProvider));
    }
}
