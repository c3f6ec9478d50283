/*
 * Builds the ViewModelProvider for a VeltaRoListActivity from the activity and a ViewModelFactory,
 * via VeltaRoListModule.INSTANCE.provideViewModelProvider. The result passes
 * ProviderChecks.checkNotNull, and its type is the one VeltaRoListViewModelFactory consumes.
 */
package app.di.airesumelist;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.airesumelist.VeltaRoListActivity;

import app.checks.ModuleMarker;
import app.checks.ProviderChecks;
import viewmodel.ViewModelFactory;

public final class ViewModelProviderFactory implements ModuleMarker {

    public static ViewModelProvider provideViewModelProvider(
            VeltaRoListActivity activity,
            ViewModelFactory viewModelFactory
    ) {
        return ProviderChecks.checkNotNull(VeltaRoListModule.INSTANCE.provideViewModelProvider(activity, viewModelFactory));
    }
}
