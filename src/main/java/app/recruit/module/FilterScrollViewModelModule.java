/*
 * Obtains the horizontal scroll filter view model by passing a ViewModelProvider to
 * RecruitListFilterModule.getVelmeVexViewModel, then returns it through n9.e_2.e.
 */
package app.recruit.module;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel;

public final class FilterScrollViewModelModule implements n9.f_2 {
    public static VelmeVexHorizontalScrollViewModel provideFilterScrollViewModel(ViewModelProvider provider){
        return n9.e_2.e(RecruitListFilterModule.INSTANCE.getVelmeVexViewModel(provider));
    }
}
