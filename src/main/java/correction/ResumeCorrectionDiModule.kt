/*
 * Dagger module wiring the resume-correction bottom sheet: the fragment itself is supplied as the
 * StateSaver, createViewModel builds a ResumeCorrectionViewModel from that saver plus service,
 * toast and analytics dependencies, and a ViewModelProvider built from the fragment and
 * ViewModelFactory hands out the fragment-scoped instance. Requests for ResumeCorrectionViewModel
 * go through that provider rather than calling createViewModel directly, so repeated requests
 * within the fragment's lifetime receive the same stored instance.
 */
package correction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ResumeService
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.features.resume.resumecorrection.ResumeCorrectionBottomSheetDialogFragment
import com.caldetix.jasoseol.features.resume.resumecorrection.ResumeCorrectionViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.Module
import dagger.Provides
import viewmodel.ViewModelFactory

/**
 * ResumeCorrectionBottomSheetDialogFragment 전용 DI 모듈
 */
@Module
object ResumeCorrectionDiModule {
    /**
     * Fragment를 StateSaver로 제공하는 Provider
     * Fragment 자체가 StateSaver 인터페이스를 구현하고 있습니다.
     */
    @Provides
    fun provideBundleDelegator(
        fragment: ResumeCorrectionBottomSheetDialogFragment,
    ): StateSaver = fragment

    /**
     * ViewModel을 생성하는 Provider
     */
    @Provides
    fun createViewModel(
        bundleDelegator: StateSaver,
        resumeRepository: ResumeService,
        toastProvider: ToastPresenter,
        analyticsManager: AnalyticsManager,
    ): ViewModel {
        return ResumeCorrectionViewModel(
            bundleDelegator,
            resumeRepository,
            toastProvider,
            analyticsManager,
        )
    }

    /**
     * ViewModelProvider에서 ResumeCorrectionViewModel 인스턴스를 가져옵니다.
     */
    @Provides
    fun provideResumeCorrectionViewModel(
        viewModelProvider: ViewModelProvider,
    ): ResumeCorrectionViewModel {
        // get returns the instance already kept for this class in the fragment's ViewModelStore
        // and asks the factory to create one only when none exists.
        return viewModelProvider.get(ResumeCorrectionViewModel::class.java)
    }

    @Provides
    fun provideViewModelProvider(
        fragment: ResumeCorrectionBottomSheetDialogFragment,
        viewModelFactory: ViewModelFactory,
    ): ViewModelProvider {
        return ViewModelProvider(fragment, viewModelFactory)
    }
}
