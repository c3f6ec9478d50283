/*
 * Supplies AIKickViewModel for AIKickFragment. A ViewModelProvider is built from the fragment's
 * store and the ViewModelFactory, and the view model is read from it.
 */
package app.di.aikick

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickFragment
import com.caldetix.jasoseol.features.airesumecreate.aikick.AIKickViewModel
import dagger.Module
import dagger.Provides
import viewmodel.ViewModelFactory

@Module
internal object AIKickModule {

    @Provides
    fun provideAIKickViewModelProvider(
        fragment: AIKickFragment,
        viewModelFactory: ViewModelFactory
    ): ViewModelProvider = ViewModelProvider(fragment, viewModelFactory)

    /**
     * This is bound as a plain ViewModel with no map key.
     */
    @Provides
    fun createAIKickViewModel(): ViewModel {
        return AIKickViewModel()
    }

    /**
     * Returns the instance already held in the fragment's store and creates one through the
     * factory only on the first request.
     */
    @Provides
    fun getAIKickViewModel(viewModelProvider: ViewModelProvider): AIKickViewModel =
        viewModelProvider[AIKickViewModel::class.java]

}
