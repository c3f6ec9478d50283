package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.multibindings.Multibinds
import java.util.Optional
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds a screen's view model from the ViewModel binding of the screen's subcomponent (its
 * module's create function), or from the builder that a module puts into the map under the view
 * model's class (@IntoMap @ClassKey); ViewModelProvider calls it only when the store holds none yet.
 */
class ViewModelFactory @Inject constructor(
    private val viewModelProvider: Optional<Provider<ViewModel>>,
    private val creators: Map<Class<*>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (creators[modelClass] ?: viewModelProvider.get()).get() as T

    /** For the screen modules that ask for the factory as ViewModelProvider.Factory. */
    @Module
    interface Binding {
        @Binds
        fun bind(factory: ViewModelFactory): ViewModelProvider.Factory

        /** A screen binds either a plain ViewModel, or map entries, or (a parent and its child) both. */
        @BindsOptionalOf
        fun viewModel(): ViewModel

        @Multibinds
        fun viewModels(): Map<Class<*>, ViewModel>
    }
}
