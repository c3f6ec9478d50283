/*
 * Supplies the all-employments list adapter by handing the fragment and a Provider of
 * MivaVioItemViewModel to RecruitListFilterModule, returning the result through n9.e_2.e; the
 * Provider itself, not an item view model, is passed on.
 */
package app.recruit.module;

import com.caldetix.jasoseol.features.main.recruit.listadapter.AllEmploymentsListAdapter;
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterFragment;

import app.mivavio.item.MivaVioItemViewModel;

public final class AllEmploymentsAdapterModule implements n9.f_2 {
    public static AllEmploymentsListAdapter provideAllEmploymentsListAdapter(RecruitListFilterFragment fragment,
                                                                      javax.inject.Provider<MivaVioItemViewModel> provider){
        return n9.e_2.e(RecruitListFilterModule.INSTANCE
                .createAllEmploymentsListAdapter(fragment, provider));
    }
}
