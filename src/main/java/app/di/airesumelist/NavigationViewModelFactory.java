/*
 * Builds the feature's ViewModel by passing a NavigationController and a ResumeService to
 * VeltaRoListModule.INSTANCE.createViewModel. The result comes back through
 * ProviderChecks.checkNotNull and is typed only as the base ViewModel.
 */
package app.di.airesumelist;

import androidx.lifecycle.ViewModel;

import com.caldetix.jasoseol.core.navigation.NavigationController;

import api.ResumeService;
import app.checks.ModuleMarker;
import app.checks.ProviderChecks;

public final class NavigationViewModelFactory implements ModuleMarker {

    public static ViewModel provideNavigationViewModel(
            NavigationController navigationController,
            ResumeService resumeService
    ) {
        return ProviderChecks.checkNotNull(VeltaRoListModule.INSTANCE.createViewModel(navigationController, resumeService));
    }
}
