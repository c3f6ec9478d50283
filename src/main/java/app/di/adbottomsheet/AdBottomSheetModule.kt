package app.di.adbottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import preference.PreferenceStore
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetDialogFragment
import com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetViewModel

object AdBottomSheetModule {

    /**
     * Returns the instance already held in the provider's store, creating one through the factory
     * only on first request.
     */
    fun getAdBottomSheetViewModel(viewModelProvider: ViewModelProvider) = viewModelProvider[AdBottomSheetViewModel::class.java]

    fun provideViewModelProvider(
        viewModelStoreOwner: AdBottomSheetDialogFragment,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)

    fun createAdBottomSheetViewModel(
        bundleDelegator: StateSaver,
        analyticsManager: AnalyticsManager,
        pref: PreferenceStore
    ): ViewModel = AdBottomSheetViewModel(bundleDelegator, analyticsManager, pref)

    /**
     * The fragment itself serves as the StateSaver.
     */
    fun provideBundleDelegator(dialogFragment: AdBottomSheetDialogFragment): StateSaver = dialogFragment
}
