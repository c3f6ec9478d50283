/*
 * Drives the sign-up step where the user picks one of three career types and, for two of them,
 * enters a career text. A click handler sets `loading` and `check`, then `next` writes a
 * content_id 111 spec to the server. It deletes the previously stored specs first when there are
 * any, and may write a content_id 112 spec. It then moves the parent flow to the DUTY step. After
 * each server call succeeds, the spec lists held by `SignUpViewModel` are updated in place, so
 * they mirror the server. Back press instead offers account deletion, which ends in logout and
 * closing the activity.
 */
package com.caldetix.jasoseol.features.signup.userselectcareer

import android.content.Context
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import api.ChatRepository
import api.UserService
import app.dialog.RxAlertDialogBuilder
import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.constant.SignUpType
import com.caldetix.jasoseol.core.logger.UserCancellationException
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.signup.SignUpViewModel
import com.caldetix.jasoseol.features.brivono.model.CareerType
import com.caldetix.jasoseol.newer.utils.SocialManager
import com.onesignal.OneSignal
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject
import preference.PreferenceStore
import resource.ResourceProvider

class UserSelectCareerViewModel(
    private val userRepository: UserService,
    private val chatRepository: ChatRepository,
    private val resourceProvider: ResourceProvider,
    private val pref: PreferenceStore,
    private val socialManager: SocialManager,
    private val analyticsManager: AnalyticsManager,
    private val parentViewModel: SignUpViewModel
) : BaseViewModel() {
    /**
     * Busy flag that makes clicks and back press no-ops while true; it is reset in `doFinally`, so
     * an error also releases it.
     */
    @get:Bindable
    var loading by bind(false)

    /**
     * Selected career type; `next` reads it to pick the spec text, so handlers must set it before
     * calling `next`.
     */
    @get:Bindable
    var check by bind(CareerType.NOTHING)

    @get:Bindable
    var duplicateCheck by bind(false)

    /**
     * On success, appends the specs returned by the server to the parent's list; the emitter only
     * completes through the callbacks inside `Single.create`.
     */
    private fun create(parentViewModel: SignUpViewModel, content: String): Single<Unit> {
        return Single.create { emitter ->
            userRepository.createSpecs(createUserSpec(content))
                .doOnError { emitter.onError(it) }
                .baseSubscribe {
                    parentViewModel.selectCareerInfoData.addAll(it)
                    emitter.onSuccess(Unit)
                }
        }
    }

    // Replaces the stored career type spec; for newcomers the career detail specs are removed as well
    private fun createAfterDelete(parentViewModel: SignUpViewModel, content: String): Single<Unit> {
        return Single.create { emitter ->
            val deleteData = arrayListOf<Int>().apply { parentViewModel.selectCareerInfoData.forEach { add(it.id ?: 0) } }
            val detailData = parentViewModel.careerDetailData
            // Switching to newcomer also deletes existing detail specs, e.g. info ids [5] plus
            // detail ids [7, 8] give a delete list of [5, 7, 8].
            if(content == resourceProvider.getString(R.string.item_newcomer) && detailData.isNotEmpty()) {
                detailData.forEach { deleteData.add(it.id ?: 0) }
            }
            userRepository.deleteSpec(deleteData)
                .andThen(userRepository.createSpecs(createUserSpec(content)))
                .doOnError { emitter.onError(it) }
                .baseSubscribe {
                    // Old content_id 111 entries are dropped locally before the fresh ones are
                    // added, so the list does not keep both.
                    parentViewModel.selectCareerInfoData.removeAll { data -> data.contentId == 111 }
                    parentViewModel.selectCareerInfoData.addAll(it)
                    if(content == resourceProvider.getString(R.string.item_newcomer)) {
                        // Local detail entries with content_id 112–114 are removed to match the
                        // server-side deletion for newcomers.
                        detailData.removeAll { data -> data.contentId == 112 || data.contentId == 113 || data.contentId == 114 }
                    }
                    emitter.onSuccess(Unit)
                }
        }
    }

    /**
     * Replaces the stored career text: only content_id 112 details are deleted, then one new 112
     * spec is created. When none exist, `deleteSpec` receives an empty list.
     */
    internal fun createCareer(parentViewModel: SignUpViewModel, career: String): Single<Unit> {
        return Single.create<Unit> { emitter ->
            val list = arrayListOf<Int>()
            val careerDetailData = parentViewModel.careerDetailData

            if(careerDetailData.isNotEmpty()) {
                careerDetailData.forEach {
                    if(it.contentId == 112) {
                        list.add(it.id ?: 0)
                    }
                }
            }
            val map = createCareerSpec(112, career)
            userRepository.deleteSpec(list)
                .andThen(userRepository.createSpecs(listOf(map)))
                .doOnError { emitter.onError(it) }
                .subscribeWithHandler {
                    careerDetailData.removeAll { data -> data.contentId == 112 }
                    // Only content_id 112 entries from the response are kept, so unrelated specs
                    // returned by the server are not added.
                    careerDetailData.addAll(it.filter { data ->  data.contentId == 112 } )
                    emitter.onSuccess(Unit)
                }
        }
    }

    /**
     * Builds the request body for a single spec; category and number are always 0.
     */
    private fun createCareerSpec(contentId: Int, content: String) =
        hashMapOf(
            "content_id" to contentId,
            "category" to 0,
            "number" to 0,
            "content" to content
        )

    /**
     * Same body as `createCareerSpec`, fixed to content_id 111 and wrapped in a one-element list.
     */
    private fun createUserSpec(content: String) =
        listOf(hashMapOf(
            "content_id" to 111,
            "category" to 0,
            "number" to 0,
            "content" to content
        ))

    // Signs out of the social provider the user signed in with, then clears local user data
    internal fun logout() {
        // A missing or unrecognised provider (default "") skips provider sign-out, but local data
        // is still cleared below.
        when(pref.getValue(PreferenceKeys[PreferenceKeys.SOCIAL_PROVIDER], "") as String){
            "google" -> socialManager.signOutGoogle()
            "kakao" -> socialManager.logoutKakao()
            "naver" -> socialManager.logoutNaver()
            "facebook" -> socialManager.logoutFacebook()
        }
        // The badge count is reset before `clearAll` wipes the preferences.
        pref.updateBadgeCount(CaldetixApplication.getInstance(), 0)
        pref.clearAll()
        userRepository.clearUser()
    }

    private fun makeDialog(context: Context, message: String): Observable<Boolean> {
        return RxAlertDialogBuilder.create(context)
            .setMessage(message)
            .buildObservable(R.string.cancel_membership, R.string.no)
    }

    /**
     * Steps run in order: the career-type spec, then the career detail only when `career` is
     * non-null, then navigation. `loading` is reset whether the chain succeeds or fails.
     */
    private fun next(parentViewModel: SignUpViewModel, career: String? = null) {
        val selectCareerInfoData = parentViewModel.selectCareerInfoData
        val content = when(check) {
            CareerType.NEWCOMER -> resourceProvider.getString(R.string.item_newcomer)
            CareerType.CAREER -> resourceProvider.getString(R.string.item_career)
            CareerType.EXPERIENCED_NEW -> resourceProvider.getString(R.string.item_experienced_newcomer)
            // Throws `IllegalStateException`; every click handler sets `check` before calling
            // `next`, so this branch is not reached from them.
            CareerType.NOTHING -> error("Illegal State")
        }
        // `defer` makes the empty-or-not decision when the chain is subscribed rather than when it
        // is built.
        Single.defer {
            if(selectCareerInfoData.isEmpty())  create(parentViewModel, content)
            else createAfterDelete(parentViewModel, content)
        }.flatMap {
            // The newcomer path passes no career, so this step emits `Unit` without calling the
            // server.
            career?.run {
                createCareer(parentViewModel, career)
            } ?: Single.just(Unit)
        }.doFinally {
            loading = false
        }.baseSubscribe {
            parentViewModel.fragmentState(SignUpType.DUTY)
        }
    }

    /**
     * Restores the selection from the last spec's content. An empty list leaves `check` unchanged,
     * and unknown text sets it to NOTHING.
     */
    fun bind(selectCareerInfoData: List<Spec>) {
        if(selectCareerInfoData.isEmpty()) return
        check = when(selectCareerInfoData.lastOrNull()?.content.orEmpty()) {
            resourceProvider.getString(R.string.item_newcomer) -> CareerType.NEWCOMER
            resourceProvider.getString(R.string.item_career) -> CareerType.CAREER
            resourceProvider.getString(R.string.item_experienced_newcomer) -> CareerType.EXPERIENCED_NEW
            else -> CareerType.NOTHING
        }
    }

    /**
     * The channel cache is cleared first; the two chat clears then run in parallel, and the result
     * is ignored.
     */
    fun getChatData() {
        chatRepository.clearChannelCache()
            .andThen(Completable.mergeArray(
                chatRepository.clearAllChats(),
                chatRepository.clearChatUserData()
            )).baseSubscribe {
                // nothing
            }
    }

    /**
     * A confirmed dialog deletes the account. Declining emits `UserCancellationException`, so the
     * steps after it do not run.
     */
    fun onBackPressed(requireActivity: FragmentActivity) {
        if (loading) return
        makeDialog(requireActivity, resourceProvider.getString(R.string.membership_caution))
            .doOnNext { loading = true }
            .flatMapCompletable {
                if(it) userRepository.deleteAccount("").ignoreElement()
                else Completable.error(UserCancellationException())
            }
            .andThen(Completable.create { emitter ->
                OneSignal.removeExternalUserId(object : OneSignal.OSExternalUserIdUpdateCompletionHandler {
                    override fun onSuccess(userState: JSONObject?) { logout();emitter.onComplete() }
                    override fun onFailure(error: OneSignal.ExternalIdError?) { logout();emitter.onComplete() }
                })
            }).doFinally { loading = false }
            .baseSubscribe {
                requireActivity.finish()
            }
    }

    /**
     * Like the other handlers, this sends the analytics event right after starting the request,
     * not after it succeeds.
     */
    fun onClickCareer(career: String) {
        if (loading) return
        loading = true
        check = CareerType.CAREER
        next(parentViewModel, career)
        analyticsManager.mixpanelEvent("click_signupInfoCareer", mapOf("category" to resourceProvider.getString(R.string.item_career)))
    }

    fun onClickExperiencedNew(career: String) {
        if (loading) return
        loading = true
        check = CareerType.EXPERIENCED_NEW
        next(parentViewModel, career)
        analyticsManager.mixpanelEvent("click_signupInfoCareer", mapOf("category" to resourceProvider.getString(R.string.item_experienced_newcomer)))
    }

    /**
     * Newcomers pass no career text, so `next` skips the content_id 112 step.
     */
    fun onClickNewcomer() {
        if (loading) return
        loading = true
        check = CareerType.NEWCOMER
        next(parentViewModel)
        analyticsManager.mixpanelEvent("click_signupInfoCareer", mapOf("category" to resourceProvider.getString(R.string.item_newcomer)))
    }
}
