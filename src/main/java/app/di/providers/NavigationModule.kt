package app.di.providers

import android.content.Context
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.ui.base.HiltBaseActivity

object NavigationModule {

    
    /**
     * Context must be a HiltBaseActivity, or the cast throws ClassCastException.
     */
    fun toNavigationProvider(context: Context): NavigationController {
        return context as HiltBaseActivity
    }
}
