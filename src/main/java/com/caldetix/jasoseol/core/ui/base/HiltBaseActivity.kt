/*
 * Base activity that binds a data-binding layout, restores and saves bundle state, pads the root
 * for edge-to-edge system bars, and forwards navigation calls to Navigator. onCreate restores
 * state from the saved bundle, or from the launch intent extras when there is none, before the
 * subclass hook runs. It then binds the layout and starts two observers: user changes through a
 * lifecycle-aware subscription, and network state through a flow collected only while resumed.
 * onDestroy disposes subscriptions and unbinds before the subclass cleanup hook runs.
 */
package com.caldetix.jasoseol.core.ui.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import databinding.ClickBindingComponent
import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.core.android.LifeCycleAwareDisposable
import com.caldetix.jasoseol.core.model.model.UserChange
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.newer.utils.provider.impl.TerminalDelegatorImpl
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.Navigator
import network.NetworkProvider
import app.permission.PermissionRequester
import app.savedstate2.BundleStateSaver
import app.savedstate2.StateSaver
import terminal.TerminalDelegation
import api.UserService

/**
 * Each instance gets its own terminal delegate and bundle saver, and restoreState and saveState
 * below go through that saver.
 */
@Suppress("CheckResult")
abstract class HiltBaseActivity<T : ViewDataBinding>
    : AppCompatActivity(),
      TerminalDelegation by TerminalDelegatorImpl(),
      StateSaver by BundleStateSaver(),
      NavigationController {

    @Inject lateinit var networkProvider: NetworkProvider
    @Inject lateinit var permissionProvider: PermissionRequester
    @Inject lateinit var userRepository: UserService

    // Data Binding
    protected lateinit var binding: T

    // When set, it is invoked instead of applying the default system bar padding
    open val readyCallback: (() -> Unit)? = null

    /**
     * Layout passed to DataBindingUtil.setContentView. It must be a data-binding layout whose
     * generated binding class is T.
     */
    protected abstract val layoutId: Int

    open fun onBeforeCreate() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state wins over intent extras, so values passed at launch seed the same
        // restoreState path only on a fresh start.
        Logger.d("onCreate")
        (savedInstanceState ?: intent?.extras)?.let { restoreState(it) }

        // Runs before super.onCreate, so the binding and views do not exist yet.
        onBeforeCreate()

        super.onCreate(savedInstanceState)
        val clickBinding = ClickBindingComponent()

        binding = DataBindingUtil.setContentView<T>(this, layoutId, clickBinding).apply {
            lifecycleOwner = this@HiltBaseActivity
        }

        // Ties the click component handed to the generated binding to this activity's lifecycle.
        clickBinding.bindLifecycle(lifecycle)

        enableEdgeToEdge(
            SystemBarStyle.a(
                resources.getColor(2131100354, null),
                resources.getColor(2131099804, null)
            ),
            SystemBarStyle.a(
                resources.getColor(2131100354, null),
                resources.getColor(2131099803, null)
            )
        )
        // A supplied readyCallback replaces the default insets listener entirely. Because invoke
        // returns Unit, the elvis branch runs only when the callback is null.
        readyCallback?.invoke() ?: ViewCompat.setOnApplyWindowInsetsListener(binding.root) { rootView, insets ->
            applySystemBarInsets(rootView, insets)
        }

        // The activity is held weakly, and the filters drop events once it is finishing or
        // destroyed, so onUserChange is not reached during teardown.
        LifeCycleAwareDisposable(WeakReference(this))
            .apply {
                userRepository.observeUserChange()
                    .filter { _ -> !isFinishing }
                    .filter { _ -> !isDestroyed }
                    .addSubscription(
                        this@HiltBaseActivity::handleUserChange,
                        this@HiltBaseActivity::logError
                    )
            }


        lifecycleScope.launch {
            // Below RESUMED the collection is paused, so a disconnect shows a message only while
            // the activity is in the foreground. A true value does nothing.
            networkProvider.observeNetworkState().flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collectFlow { isConnected ->
                when (isConnected) {

                    true -> { }
                    false -> CaldetixApplication.getAppComponent().getUserService().getMessageProvider().showMessageWithOffset(2131887185)
                }
            }
        }
    }


    override fun onDestroy() {
        // Subscriptions are disposed first so no callback touches the binding after unbind.
        // Subclass cleanup runs before super.onDestroy.
        disposeSubscriptions()
        binding.unbind()
        onDestroyCleanup()
        super.onDestroy()
    }



    open fun onDestroyCleanup() {

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.d("onNewIntent")
        val extras = intent.extras
        // A reused activity feeds the new extras through restoreState again instead of being
        // recreated.
        extras?.let { restoreState(it) }
    }

    /**
     * The toolbar home button acts as back
     */
    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }


    /*** Save Instance state **/
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Logger.d("onSaveInstanceState")
        // Writes into the same outState after the framework has added its own entries.
        saveState(outState, false)
    }

    override fun observeActivityEvents() = Navigator.observeActivityEvents(this)

    override fun navigationFragmentManager(): FragmentManager = supportFragmentManager

    override fun navigate(
        navigationTarget: NavigationTargets,
        args: Bundle,
        flags: Int,
        requireResult: Boolean
    ) = Navigator.navigate(this, navigationTarget, args, flags, requireResult)

    override fun handleDeepLink(link: Uri): Boolean = Navigator.handleDeepLink(this, link)

    /**
     * With withResult set, RESULT_OK is returned with an intent that intentAction may fill.
     * Otherwise the activity finishes without setting a result here.
     */
    override fun finishNavigation(withResult: Boolean, intentAction: ((Intent) -> Unit)?) {
        if (withResult) {
            setResult(RESULT_OK, Intent().apply { intentAction?.invoke(this) })
        }
        finish()
    }

    override fun childNavigationFragmentManager(): FragmentManager {
        // Always throws, because this host exposes only navigationFragmentManager.
        throw IllegalStateException()
    }

    override fun isActivity(): Boolean = true

    private fun logError(error: Throwable) {
        Logger.e(error)
    }

    open fun onUserChange(userChange: UserChange) {

    }


    /**
     * Private bridge used as the error-paired method reference; subclasses override onUserChange
     * instead.
     */
    private fun handleUserChange(change: UserChange) {
        onUserChange(change)
    }


    companion object {
        init {
            // Runs once when the class is loaded, before any instance exists, and the setting
            // applies to the whole process.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        }

        /**
         * Keeps left and right padding and replaces top and bottom with the combined inset sizes.
         * For example, insets of top 24 and bottom 48 give padding 24 and 48. Values are set, not
         * added, so repeated dispatches do not stack, and the insets are returned unconsumed for
         * children.
         */
        private fun applySystemBarInsets(rootView: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.e() or WindowInsetsCompat.Type.a()
            )

            rootView.setPadding(
                rootView.paddingLeft,
                systemBars.top,
                rootView.paddingRight,
                systemBars.bottom
            )
            return insets
        }
    }
}
