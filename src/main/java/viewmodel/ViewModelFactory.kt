package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds a screen's view model from the ViewModel binding of the screen's subcomponent (its
 * module's create function); ViewModelProvider calls it only when the store holds none yet.
 */
class ViewModelFactory @Inject constructor(
    private val viewModelProvider: Provider<ViewModel>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T

    /** For the screen modules that ask for the factory as ViewModelProvider.Factory. */
    @Module
    interface Binding {
        @Binds
        fun bind(factory: ViewModelFactory): ViewModelProvider.Factory
    }
}
