/*
 * Obtains RecruitListFilterViewModel by handing a ViewModelProvider to
 * RecruitListFilterModule.getRecruitListFilterViewModel, returning the result through n9.e_2.e.
 */
package app.recruit.module;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterViewModel;

public final class RecruitListFilterViewModelModule implements n9.f_2 {
    public static RecruitListFilterViewModel provideRecruitListFilterViewModel(ViewModelProvider provider){
        return n9.e_2.e(RecruitListFilterModule.INSTANCE.getRecruitListFilterViewModel(provider));
    }
}
