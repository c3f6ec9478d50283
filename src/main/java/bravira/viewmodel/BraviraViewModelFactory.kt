package bravira.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caldetix.jasoseol.features.main.bravira.BraviraFragment
import com.caldetix.jasoseol.features.main.bravira.BraviraViewModel

object BraviraViewModelFactory {
    /**
     * Builds a fresh instance outside any ViewModelStore.
     */
    fun createViewModel(): ViewModel = BraviraViewModel()

    /**
     * Returns the provider's stored instance, creating it on first request.
     */
    fun getViewModel(viewModelProvider: ViewModelProvider) = viewModelProvider.get(BraviraViewModel::class.java)

    /**
     * Instances live in this fragment's ViewModelStore.
     */
    fun createViewModelProvider(viewModelStoreOwner: BraviraFragment, viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProvider(viewModelStoreOwner, viewModelFactory)

}
