/*
 * View model for one selectable name row on the search screen. Confirming a row either passes the
 * name to a callback (mode "interest_company") or finishes the hosting activity with a result
 * extra whose key depends on the mode. When the row's name equals the direct-input label, a dialog
 * first asks the user to type the name, and the typed text goes through the same mode branches.
 */
package app.main.viewmodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import app.databinding.TextInputBinding
import app.dialog.RxAlertDialogBuilder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import javax.inject.Inject
import resource.ResourceProvider

class CompanyInputViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val toastProvider: ToastPresenter
) : ObservableViewModel() {

    /**
     * Assigning a non-null group copies its companyName into name. Assigning null leaves name
     * unchanged.
     */
    private var companyGroup: CompanyGroup? by bindProperty<CompanyGroup?, CompanyInputViewModel>(null) { _, new ->
        if (new != null) {
            name = new.companyName
        }
    }

    @get:Bindable
    var name by bindProperty("")

    @get:Bindable
    var hint by bindProperty("")

    private var itemClickListener: ((String) -> Unit)? = null

    /**
     * The observable emits a Boolean that the subscriber treats as true for confirm.
     */
    private fun buildConfirmDialog(
        context: Context,
        title: String,
        innerView: View
    ) = RxAlertDialogBuilder.create(context)
        .setTitle(title)
        .setContentView(innerView)
        .buildObservable(
            R.string.confirm,
            R.string.cancel
        )

    private fun showNameInputDialog(view: View, mode: String?) {
        // The dialog layout is bound to this view model, so its field can read the bindable hint.
        val dialogBinding = DataBindingUtil.inflate<TextInputBinding>(
            LayoutInflater.from(view.context),
            R.layout.text_input,
            null,
            true
        )
        dialogBinding.setVariable(BR.viewModel, this)
        dialogBinding.executePendingBindings()
        val title: String
        val hint: String
        // "univ" uses school texts and the two major modes use major texts. Every other mode,
        // including null and "companyGroup", falls to company texts.
        when (mode) {
            "univ" -> {
                title = resourceProvider.getString(R.string.title_school_name)
                hint = resourceProvider.getString(R.string.hint_input_school_name)
            }
            "major_university", "major_graduate_school" -> {
                title = resourceProvider.getString(R.string.title_major_name)
                hint = resourceProvider.getString(R.string.hint_input_major)
            }
            else -> {
                title = resourceProvider.getString(R.string.corp_name)
                hint = resourceProvider.getString(R.string.hint_input_company)
            }
        }
        this.hint = hint

        baseSubscribe(buildConfirmDialog(view.context, title, dialogBinding.root)) {
            // The text is read on every emission but used only when the dialog reports confirm.
            val inputText = dialogBinding.inputField.text.toString()
            if (it) {
                // Empty input only shows a toast. The activity stays open and nothing is returned.
                if (inputText.isEmpty()) {
                    toastProvider.showMessage(R.string.enter_company_name)
                } else {
                    // Here the typed text goes to the row callback, and the activity is not
                    // finished.
                    if (mode == "interest_company") {
                        itemClickListener?.invoke(inputText)
                        return@baseSubscribe
                    }

                    val activity = DisplayUtils.getActivity(view)
                    val intent = Intent()
                    when (mode) {
                        "univ" -> intent.putExtra("school", inputText)
                        "major_university", "major_graduate_school" -> {
                            intent.putExtra("major", inputText)
                        }
                        "companyGroup" -> {
                            // The extra is the bound group renamed to the typed text. If no group
                            // was bound, the extra is null.
                            intent.putExtra(
                                "companyGroup",
                                companyGroup?.copy(companyName = inputText)
                            )
                        }
                        else -> intent.putExtra("company", inputText)
                    }

                    // The result must be set before finish, or the caller would not receive it.
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }

    /**
     * The group's delegate also overwrites name with the group's companyName.
     */
    fun bindCompanyGroup(companyGroup: CompanyGroup) {
        this.companyGroup = companyGroup
    }

    /**
     * A later bind replaces any name copied from bindCompanyGroup.
     */
    fun bind(item: String, itemClick: ((String) -> Unit)?) {
        name = item
        itemClickListener = itemClick
    }

    fun onConfirmClick(v: View, mode: String?) {
        // The direct-input row is recognized only by its label text. For example, a row named with
        // that label opens the dialog, while a row "X" in mode "univ" returns school=X.
        if (name == resourceProvider.getString(R.string.direct_input)) {
            showNameInputDialog(v, mode)
        } else {
            if (mode == "interest_company") {
                itemClickListener?.invoke(name)
                return
            }

            val activity = DisplayUtils.getActivity(v)
            val intent = Intent()
            when (mode) {
                "univ" -> intent.putExtra("school", name)
                "major_university", "major_graduate_school" -> {
                    intent.putExtra("major", name)
                }
                "companyGroup" -> intent.putExtra("companyGroup", companyGroup)
                else -> intent.putExtra("company", name)
            }

            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    companion object
}
