/*
 * Supplies the AI experience history dialog's view models to Dagger. The screen's
 * AIExperienceHistoryViewModel is fetched through a ViewModelProvider bound to the dialog fragment
 * and the injected ViewModelFactory, so it lives in that fragment's store. Item view models are
 * built directly, each wired to the fragment's update, delete and date-picker callbacks.
 */
package app.di.aiexperience

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.UserService
import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.AIExperienceHistoryDialogFragment
import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.AIExperienceHistoryViewModel
import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.adapter.viewmodel.AIExperienceHistoryItemViewModel
import dagger.Module
import dagger.Provides
import viewmodel.ViewModelFactory

/**
 *
 * AI 경험 기록 화면에서 사용하는 ViewModel 관련 의존성 주입
 *
 */
@Module
object AIExperienceHistoryModule {

    @Provides
    fun provideAIExperienceHistoryViewModel(
        userRepository: UserService
    ): ViewModel {
        return AIExperienceHistoryViewModel(userRepository = userRepository)
    }

    /**
     * Asks the fragment-bound provider for the view model, so repeated injections share the
     * instance held in the dialog's store.
     */
    @Provides
    fun getAIExperienceHistoryViewModel(viewModelProvider: ViewModelProvider): AIExperienceHistoryViewModel {
        return viewModelProvider.get(AIExperienceHistoryViewModel::class.java)
    }

    @Provides
    fun provideAIExperienceHistoryProvider(
        fragment: AIExperienceHistoryDialogFragment,
        viewModelFactory: ViewModelFactory
    ): ViewModelProvider {
        return ViewModelProvider(fragment, viewModelFactory)
    }

    @Provides
    fun provideAIExperienceHistoryItemViewModel(
        fragment: AIExperienceHistoryDialogFragment
    ): AIExperienceHistoryItemViewModel {
        // The fragment's callback properties are read when this runs, so they must already be set
        // when an item view model is injected.
        return AIExperienceHistoryItemViewModel(
            onUpdateUserSpec = fragment.onUpdateSpec,
            onDeleteUserSpec = fragment.onDeleteSpecs,
            onShowDatePicker = fragment.onShowDatePicker
        )
    }
}
