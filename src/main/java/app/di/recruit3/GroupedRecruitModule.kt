/*
 * Registers the grouped recruit list bottom sheet with Dagger, with the dialog fragment serving as
 * both the StateSaver and the ViewModelStoreOwner. Two ViewModel constructors are added to a
 * class-keyed map, and the typed ViewModels are read back through a ViewModelProvider built from
 * the fragment and an injected factory. Because every typed request goes through provider.get,
 * repeated injections share the instance held in the fragment's ViewModelStore.
 */
package app.di.recruit3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.EmploymentService
import api.UserService
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListBottomSheetDialogFragment
import com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListDialogViewModel
import com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import resource.ResourceProvider
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
object GroupedRecruitModule {

    /**
     * The fragment itself is the StateSaver, so the dialog ViewModel receives its host fragment
     * under that interface.
     */
    @Provides
    fun provideBundleDelegator(
        dialogFragment: GroupedRecruitListBottomSheetDialogFragment
    ): StateSaver = dialogFragment

    /**
     * This is added to a Map<Class, ViewModel> multibinding under this class key, and each call
     * builds a new instance.
     */
    @Provides
    @IntoMap
    @ClassKey(GroupedRecruitListDialogViewModel::class)
    fun createGroupedRecruitListDialogViewModel(
        employmentRepository: EmploymentService,
        userRepository: UserService,
        analyticsManager: AnalyticsManager,
        toastProvider: ToastPresenter,
        bundleDelegator: StateSaver
    ): ViewModel = GroupedRecruitListDialogViewModel(
        employmentRepository, userRepository, analyticsManager,
        toastProvider, bundleDelegator
    )

    @Provides
    @IntoMap
    @ClassKey(GroupedRecruitListViewModel::class)
    fun createGroupedRecruitListViewModel(
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager
    ): ViewModel = GroupedRecruitListViewModel(resourceProvider, analyticsManager)

    /**
     * get returns the instance already in the fragment's ViewModelStore if there is one, and asks
     * the factory only when it is missing.
     */
    @Provides
    fun getGroupedRecruitListViewModel(
        viewModelProvider: ViewModelProvider
    ): GroupedRecruitListViewModel =
        viewModelProvider.get(GroupedRecruitListViewModel::class.java)

    @Provides
    fun getGroupedRecruitListDialogViewModel(
        viewModelProvider: ViewModelProvider
    ): GroupedRecruitListDialogViewModel =
        viewModelProvider.get(GroupedRecruitListDialogViewModel::class.java)

    /**
     * The store is the bottom sheet fragment's, so these ViewModels live only as long as that
     * fragment's store, not the activity's.
     */
    @Provides
    fun createViewModelProvider(
        viewModelStoreOwner: GroupedRecruitListBottomSheetDialogFragment,
        viewModelFactory: ViewModelProvider.Factory
    ) = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
}
