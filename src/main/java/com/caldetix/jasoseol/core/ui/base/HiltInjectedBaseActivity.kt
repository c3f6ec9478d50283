package com.caldetix.jasoseol.core.ui.base

import androidx.databinding.ViewDataBinding

/**
 * Base of the Hilt screens: each is declared as
 * `@AndroidEntryPoint(HiltInjectedBaseActivity::class)` on its generated Hilt_ class. Everything
 * else (binding, saved state, subscriptions, navigation, user-change and network handling) is
 * BaseActivity's; only the injection differs. Hilt_ injects the fields, including BaseActivity's
 * networkProvider, permissionProvider and userRepository, when the context becomes available,
 * which is before onCreate, so nothing is injected there.
 */
abstract class HiltInjectedBaseActivity<T : ViewDataBinding> : BaseActivity<T>() {

    override fun injectMembers() {}
}
