/*
 * Dagger module that supplies the search screen's view model: a ViewModelProvider bound to
 * BraviraFragment and the injected factory, then the BraviraViewModel taken from it.
 */
package bravira.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import com.caldetix.jasoseol.features.main.bravira.BraviraFragment
import com.caldetix.jasoseol.features.main.bravira.BraviraViewModel

@Module
object BraviraViewModelFactory {
    @Provides
    fun createViewModel(): ViewModel = BraviraViewModel()

    @Provides
    fun getViewModel(viewModelProvider: ViewModelProvider) = viewModelProvider.get(BraviraViewModel::class.java)

    @Provides
    fun createViewModelProvider(viewModelStoreOwner: BraviraFragment, viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProvider(viewModelStoreOwner, viewModelFactory)

}
