/*
 * Dagger providers for the ad bottom sheet. The dialog fragment acts as both the
 * ViewModelStoreOwner and the StateSaver. AdBottomSheetViewModel is built from that StateSaver,
 * analytics and preferences. It is then looked up through a ViewModelProvider scoped to the
 * fragment, so the same instance comes back while the fragment's store lives.
 */
package app.di.adbottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import preference.PreferenceStore
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetDialogFragment
import com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetViewModel

@Module
object AdBottomSheetModule {

    @Provides
    fun getAdBottomSheetViewModel(viewModelProvider: ViewModelProvider) = viewModelProvider[AdBottomSheetViewModel::class.java]

    @Provides
    fun provideViewModelProvider(
        viewModelStoreOwner: AdBottomSheetDialogFragment,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)

    @Provides
    fun createAdBottomSheetViewModel(
        bundleDelegator: StateSaver,
        analyticsManager: AnalyticsManager,
        pref: PreferenceStore
    ): ViewModel = AdBottomSheetViewModel(bundleDelegator, analyticsManager, pref)

    /**
     * The fragment instance itself is returned as the StateSaver, so the view model's saved state
     * goes through that same dialog.
     */
    @Provides
    fun provideBundleDelegator(dialogFragment: AdBottomSheetDialogFragment): StateSaver = dialogFragment
}
