/*
 * Hosts the duty-modification screen. The base class provides binding for layoutId, and onCreate
 * hands the injected view model to the layout as its viewModel variable.
 */
package com.caldetix.jasoseol.features.userdutymodification

import android.os.Bundle
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import app.databinding.UserDutyModificationBinding
import javax.inject.Inject

class UserDutyModificationActivity(
    override val layoutId: Int = R.layout.user_duty_modification
) : BaseActivity<UserDutyModificationBinding>() {

    @Inject
    lateinit var viewModel: UserDutyModificationViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            // viewModel must be injected before this line, since reading an unset lateinit
            // property throws.
            setVariable(BR.viewModel, viewModel)
            // Flushes pending bindings now so the first frame already reflects view-model state.
            executePendingBindings()
        }
    }
}
