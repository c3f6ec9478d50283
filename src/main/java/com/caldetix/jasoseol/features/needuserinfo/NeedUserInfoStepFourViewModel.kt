/*
 * Backs the certificate step of the user-info flow. It holds a bindable list of certificate items,
 * a hasNothing toggle and a goodToGo flag. Certificates arrive from the SearchCertificate screen
 * through onClickAdd and leave through each item's remove callback. Both paths, and every change
 * to hasNothing, recompute goodToGo with validate. onClickNext hands a saving Single to the parent
 * NeedUserInfoViewModel, has the parent run its savers, and then advances to step five. That
 * Single saves one spec per certificate, then records whether any certificate exists under a
 * separate content id.
 */
package com.caldetix.jasoseol.features.needuserinfo

import androidx.databinding.Bindable
import androidx.databinding.ObservableList
import api.UserService
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.model.model.Certificate
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.viewmodels.items.CertificateItemViewModel
import nav.result.NavigationResult

class NeedUserInfoStepFourViewModel(
    private val userRepository: UserService,
    private val navigationProvider: NavigationController,
) : BaseViewModel(), ItemInfoSource {

    val certificateInfo = observableListOf<CertificateItemViewModel>()

    @get:Bindable
    var goodToGo : Boolean by bind(false)

    @get:Bindable
    var loading: Boolean by bind(false)

    @get:Bindable
    var hasNothing: Boolean by bind(false) { _, _ ->
        goodToGo = validate()
    }

    private fun addItem(cert: Certificate) {
        val uiComp = makeUiComponent(cert)
        certificateInfo.add(uiComp)
    }

    /**
     * Each item removes itself from the list and revalidates. Removing the last item makes
     * goodToGo false unless hasNothing is set.
     */
    private fun makeUiComponent(cert: Certificate): CertificateItemViewModel {
        val component = CertificateItemViewModel { it ->
            certificateInfo.remove(it)
            goodToGo = validate()
        }
        component.bindCertificate(cert)
        return component
    }

    /**
     * The hasNothing branch is chosen when this method is called, but the list is iterated only
     * when the Single is subscribed. With certificates A and B, two createSpecs calls are made
     * (content id 30, category 4). toList waits for both, and a failure in either fails the whole
     * Single before the flag is written as 1.
     */
    private fun createUserSpec(): Single<Any> = if (hasNothing.not()) {
        Observable
            .fromIterable(if (hasNothing) emptyList() else certificateInfo)
            // one save request per certificate
            .flatMap { certificate ->
                userRepository.createSpecs(
                    listOf(
                        makeSpec(
                            USER_SPEC_CONTEND_ID_FOR_CERTIFICATE,
                            certificate.name,
                            4
                        )
                    )
                ).toObservable()
            }.toList().flatMap {
                updateUserSpecHasCertificate(
                    1
                )
            }
    } else updateUserSpecHasCertificate(0)

    /**
     * Looks up the has-certificate spec and creates it if absent, otherwise updates it, with
     * content "1" or "0". toSingleDefault turns the update's completion into a Single so both
     * branches have the same type.
     */
    private fun updateUserSpecHasCertificate(hasAny: Int): Single<Any> {
        return userRepository
            .getUserSpec(listOf(USER_SPEC_CONTEND_ID_FOR_HAS_CERTIFICATE))
            .flatMap {
                if (it.specs.isEmpty()) {
                    userRepository.createSpecs(
                        listOf(
                            mapOf(
                                "content_id" to USER_SPEC_CONTEND_ID_FOR_HAS_CERTIFICATE,
                                "content" to hasAny.toString(),
                                "category" to 4,
                                "number" to 0
                            )
                        )
                    )
                } else {
                    userRepository.updateSpec(
                        mapOf(
                            "content_id" to USER_SPEC_CONTEND_ID_FOR_HAS_CERTIFICATE,
                            "content" to hasAny.toString(),
                            "category" to 4,
                            "number" to 0
                        )
                    ).toSingleDefault(Unit)
                }
            }
    }

    /**
     * Unlike the has-certificate entries, these maps carry no "number" key.
     */
    private fun makeSpec(contentId: Int, content: String, category: Int): Map<String, Any> {
        return mapOf(
            "content_id" to contentId,
            "content" to content,
            "category" to category
        )
    }

    /**
     * A list of ["A", ""] fails because one item has an empty name; an empty list fails unless
     * hasNothing is set.
     */
    private fun validate(): Boolean {
        if (hasNothing) return true

        if (certificateInfo.isEmpty()) return false

        certificateInfo.forEach { item ->
            if (item.name.isEmpty()) return false
        }
        return true
    }

    /**
     * Cancelled searches are filtered out, yet doFinally still revalidates. A certificate whose
     * name is already listed is ignored.
     */
    fun onClickAdd() {
        baseSubscribe(
            navigationProvider.navigateTo(
                NavigationTargets.SearchCertificate,
                requireResult = true
            ).filter { it.success }.doFinally {
                goodToGo = validate()
            }
        ) { result: NavigationResult ->
            val cert =
                result.intent.getParcelableExtra<Certificate>(KEY_CERTIFICATE)
            if (cert != null && certificateInfo.find { it.name == cert.name } == null) {
                addItem(cert)
            }
        }
    }

    /**
     * The saver is registered under step 4 before createOrUpdateUserSpecs is called. loading stays
     * true until the parent's callback completes the Single, which also moves the flow to STEP_5.
     */
    fun onClickNext(parentViewModel: NeedUserInfoViewModel) {
        if (!validate()) return

        parentViewModel.onReceiveSavingMethod(
            4,
            createUserSpec()
        )
        baseSubscribe(
            Single.create<Boolean> {
                parentViewModel.createOrUpdateUserSpecs { result ->
                    it.onSuccess(result)
                    parentViewModel.updateStep(
                        StepData(
                            Step.STEP_5,
                            2131886705,
                            100
                        )
                    )
                }
            }.doOnSubscribe {
                loading = true
            }.doFinally {
                loading = false
            }
        ) { }
    }

    /**
     * The cast is unchecked, so callers must ask for CertificateItemViewModel elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> getItemInfoList(): ObservableList<T> {
        return certificateInfo as ObservableList<T>
    }

    companion object {
        private const val KEY_CERTIFICATE = "CERTIFICATE"
        /**
         * Content id 30 holds each certificate name; content id 102 holds the 0 or 1 flag for
         * whether any certificate exists.
         */
        private const val USER_SPEC_CONTEND_ID_FOR_CERTIFICATE = 30
        private const val USER_SPEC_CONTEND_ID_FOR_HAS_CERTIFICATE = 102
    }
}
