package app.alarm.di

import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.alarm.recruitlist.AlarmRecruitListActivity
import dagger.Module
import dagger.Provides

@Module
object AlarmRecruitListModule {
    /** The activity itself serves as the NavigationController of the posting rows' view models. */
    @Provides
    fun provideNavigator(activity: AlarmRecruitListActivity): NavigationController = activity
}
