/*
 * Supplies the recommended-ad list adapter, built by RecruitListFilterModule from the fragment and
 * a Provider of RecommendedAdItemViewModel; the Provider, not an instance, is handed over, so item
 * view models are obtained later.
 */
package app.recruit.module;

import com.caldetix.jasoseol.features.main.recruit.listadapter.RecommendedAdListAdapter;
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterFragment;

import app.mivavio.item.RecommendedAdItemViewModel;

public final class RecommendedAdAdapterModule implements n9.f_2 {
    public static RecommendedAdListAdapter provideRecommendedAdAdapter(RecruitListFilterFragment fragment,
                                                                javax.inject.Provider<RecommendedAdItemViewModel> provider){
        return n9.e_2.e(RecruitListFilterModule.INSTANCE.createRecommendedAdListAdapter(fragment, provider));
    }
}
