/*
 * Wires the question-and-answer dialog for dependency injection, using the dialog itself as both
 * the state saver and the view model store owner. The provider built from that store is how the
 * dialog's view model is reached. So the view model lives in the dialog's store rather than being
 * rebuilt each time. The field list adapter is seeded from the dialog's own field list and click
 * handler. A separate constructor-style method builds a fresh view model from the services.
 */
package garverix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.EmploymentService
import api.ResumeService
import app.savedstate2.StateSaver
import preference.PreferenceStore
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.model.model.RecruitField
import com.caldetix.jasoseol.features.recruitdetail.qnadialog.GarveRixDialog
import com.caldetix.jasoseol.features.recruitdetail.qnadialog.GarveRixDialogViewModel
import com.caldetix.jasoseol.features.recruitdetail.qnadialog.adapter.recruitfield.RecruitFieldListAdapter
import resource.ResourceProvider
import ui.livedata.DefaultSnackbarPresenter
import ui.livedata.SnackbarPresenter
import dagger.Module
import dagger.Provides

@Module
object GarveRixModule {
    @Provides
    fun provideSnackbarPresenter(): SnackbarPresenter = DefaultSnackbarPresenter()

    @Provides
    fun provideBundleDelegator(
        dialog: GarveRixDialog,
    ): StateSaver {
        // The dialog is returned as itself, so it must implement StateSaver for this to compile.
        return dialog
    }

    @Provides
    fun provideViewModelProvider(
        viewModelStoreOwner: GarveRixDialog,
        viewModelFactory: ViewModelProvider.Factory,
    ): ViewModelProvider {
        // Scoping the provider to the dialog ties every view model it hands out to the dialog's
        // lifetime.
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    @Provides
    fun provideViewModel(
        viewModelProvider: ViewModelProvider,
    ): GarveRixDialogViewModel {
        // The provider returns the instance already held in the dialog's store if there is one,
        // otherwise it asks the injected factory to make it.
        return viewModelProvider[GarveRixDialogViewModel::class.java]
    }

    @Provides
    fun provideFieldAdapter(
        dialog: GarveRixDialog,
    ): RecruitFieldListAdapter {
        return RecruitFieldListAdapter(
            listData = observableListOf<RecruitField>(),
            recruitFieldClickListener = dialog.fieldClickHandler,
        ).apply {
            // Copies the dialog's fieldList entries into the adapter's data once, at the moment
            // the adapter is provided.
            data.addAll(dialog.fieldList)
        }
    }

    @Provides
    fun createViewModel(
        bundleDelegator: StateSaver,
        resumeRepository: ResumeService,
        employmentRepository: EmploymentService,
        resourceProvider: ResourceProvider,
        pref: PreferenceStore,
        analyticsManager: AnalyticsManager,
    ): ViewModel {
        // Each call builds a new instance and exposes it only as the base ViewModel type, without
        // going through the store.
        return GarveRixDialogViewModel(
            bundleDelegator = bundleDelegator,
            resumeRepository = resumeRepository,
            employmentRepository = employmentRepository,
            resourceProvider = resourceProvider,
            pref = pref,
            analyticsManager = analyticsManager,
        )
    }
}
