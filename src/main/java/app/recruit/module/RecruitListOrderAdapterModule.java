/*
 * Supplies the recruit list order adapter, built by RecruitListFilterModule from the fragment and
 * a Provider of RecruitOrderViewModel; the Provider, not an instance, is handed over, so order
 * view models are obtained later.
 */
package app.recruit.module;

import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterFragment;
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.adapter.RecruitListOrderAdapter;

import app.recruit.order.RecruitOrderViewModel;

public final class RecruitListOrderAdapterModule implements n9.f_2 {
    public static RecruitListOrderAdapter provideRecruitListOrderAdapter(RecruitListFilterFragment fragment,
                                                                  javax.inject.Provider<RecruitOrderViewModel> provider){
        return n9.e_2.e(RecruitListFilterModule.INSTANCE.createRecruitListOrderAdapter(fragment, provider));
    }
}
