/*
 * View model for one certificate row. bindCertificate sets a private property whose change
 * callback copies the certificate name into the bindable name. The remove click hands this
 * instance to the owner's callback.
 */
package app.viewmodels.items

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.model.model.Certificate
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class CertificateItemViewModel(
    private val onClickRemove: (CertificateItemViewModel) -> Unit
) : ObservableViewModel() {
    private var certificate by bindProperty(null, ::onCertificateChanged)

    @get:Bindable
    var name by bindProperty("")
        private set

    private fun onCertificateChanged(old: Certificate?, new: Certificate?) {
        // A null certificate leaves the current name untouched.
        if (new == null) return
        name = new.name
    }

    fun bindCertificate(certificate: Certificate) {
        this.certificate = certificate
    }

    fun onRemoveClick() {
        onClickRemove.invoke(this)
    }
}
