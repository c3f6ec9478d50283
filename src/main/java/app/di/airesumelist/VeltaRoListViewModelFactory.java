/*
 * Pulls the VeltaRoListViewModel from a ViewModelProvider supplied by the caller, using
 * VeltaRoListModule.INSTANCE.getViewModel, and returns it after ProviderChecks.checkNotNull.
 */
package app.di.airesumelist;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.airesumelist.VeltaRoListViewModel;

import app.checks.ModuleMarker;
import app.checks.ProviderChecks;

public final class VeltaRoListViewModelFactory implements ModuleMarker {

    public static VeltaRoListViewModel provideVeltaRoListViewModel(
            ViewModelProvider viewModelProvider
    ) {
        return ProviderChecks.checkNotNull(VeltaRoListModule.INSTANCE.getViewModel(viewModelProvider));
    }
}
