/*
 * Supplies each activity-scoped graph with a NavigationController by returning the hosting
 * activity itself, so navigation calls go straight to that activity.
 */
package app.di.providers

import android.content.Context
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ActivityContext

@Module
@InstallIn(ActivityComponent::class)
object NavigationModule {

    
    /**
     * Context must be a HiltInjectedBaseActivity, or the cast throws ClassCastException.
     */
    @Provides
    fun provideNavigationController(@ActivityContext context: Context): NavigationController {
        // No new object is created, so the controller lives exactly as long as its activity.
        return context as HiltInjectedBaseActivity<*>
    }
}
