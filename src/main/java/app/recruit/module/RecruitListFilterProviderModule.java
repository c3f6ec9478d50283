/*
 * Creates the ViewModelProvider for the recruit list filter fragment from the fragment and a
 * ViewModelProvider.Factory, delegating to RecruitListFilterModule and returning the result
 * through n9.e_2.e.
 */
package app.recruit.module;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterFragment;

public final class RecruitListFilterProviderModule implements n9.f_2 {
    public static ViewModelProvider provideRecruitListFilterViewModelProvider(RecruitListFilterFragment fragment,
                                                                       ViewModelProvider.Factory factory){
        return n9.e_2.e(RecruitListFilterModule.INSTANCE.createRecruitListFilterViewModelProvider(fragment, factory));
    }
}
