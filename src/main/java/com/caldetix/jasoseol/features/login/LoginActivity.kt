/*
 * Runs the login screen. It binds itself and an injected LoginViewModel to the layout, and passes
 * activity results and destruction on to the view model. Back navigation is blocked while the view
 * model reports loading.
 */
package com.caldetix.jasoseol.features.login

import android.content.Intent
import android.os.Bundle
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import app.databinding.LoginBinding
import javax.inject.Inject

/**
 * user 정보를 입력하는 화면.
 */
class LoginActivity(
  override val layoutId: Int = R.layout.login
) : BaseActivity<LoginBinding>() {

  @Inject
  lateinit var viewModel: LoginViewModel

  val isLoginDismissible: Boolean
    get() = false

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // The view model receives the result before the superclass handles it.
    viewModel.onActivityResult(requestCode, resultCode, data)
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onBackPressed() {
    // While loading is true, back presses are dropped, not deferred, so the screen stays until
    // loading ends.
    if (!viewModel.loading) {
      super.onBackPressed()
    }
  }

  fun reset() {
    // Clears the view model's input and alert fields.
    viewModel.email = ""
    viewModel.password = ""
    viewModel.alertMessage = ""
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding.setVariable(4, this)
    binding.setVariable(529, viewModel)

    binding.executePendingBindings()
  }

  override fun onDestroy() {
    viewModel.onDestroy()
    super.onDestroy()
  }
}
