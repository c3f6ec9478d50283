/*
 * Provides the view models of the applicant-info screen through stored, which keeps one instance
 * of each class in NeedUserInfoActivity's ViewModelStore. Dependencies are captured only when an
 * instance is first created; later injections get the stored instance, and their arguments go
 * unused.
 */
package com.caldetix.jasoseol.features.needuserinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.UserService
import com.caldetix.jasoseol.core.navigation.NavigationController
import dagger.Module
import dagger.Provides
import resource.ResourceProvider

/**
 * The applicant-info steps: the screen's view model and one per step, each kept in the activity's
 * store. The steps navigate through the activity and pick grades with its pickers.
 */
@Module
object NeedUserInfoModule {

    /**
     * Builds a throwaway factory that ignores modelClass and runs create. The provider asks for
     * VM::class.java, so create runs only while the store has no VM.
     */
    private inline fun <reified VM : ViewModel> NeedUserInfoActivity.stored(crossinline create: () -> VM): VM =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The cast holds because the only class ever requested is VM, so T is VM.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        })[VM::class.java]

    @Provides
    fun provideNavigationProvider(activity: NeedUserInfoActivity): NavigationController = activity

    @Provides
    fun provideNeedUserInfoViewModel(activity: NeedUserInfoActivity, resourceProvider: ResourceProvider): NeedUserInfoViewModel =
        activity.stored { NeedUserInfoViewModel(resourceProvider) }

    @Provides
    fun provideStepOneViewModel(activity: NeedUserInfoActivity, userRepository: UserService): NeedUserInfoStepOneViewModel =
        activity.stored { NeedUserInfoStepOneViewModel(userRepository) }

    /**
     * activity.delayedPicker is read only when the step is first created, from the activity
     * current at that time.
     */
    @Provides
    fun provideStepTwoViewModel(activity: NeedUserInfoActivity, userRepository: UserService): NeedUserInfoStepTwoViewModel =
        activity.stored { NeedUserInfoStepTwoViewModel(userRepository, activity.delayedPicker) }

    @Provides
    fun provideStepThreeViewModel(
        activity: NeedUserInfoActivity,
        userRepository: UserService,
        navigationProvider: NavigationController,
    ): NeedUserInfoStepThreeViewModel =
        activity.stored { NeedUserInfoStepThreeViewModel(userRepository, navigationProvider, activity.gradePicker) }

    @Provides
    fun provideStepFourViewModel(
        activity: NeedUserInfoActivity,
        userRepository: UserService,
        navigationProvider: NavigationController,
    ): NeedUserInfoStepFourViewModel =
        activity.stored { NeedUserInfoStepFourViewModel(userRepository, navigationProvider) }
}
