/*
 * Backs an inquiry form: it sets the inquiry type from a saved-state category, fills the content
 * with that type's default text and shows a matching FAQ entry, tracks attached media against a 20
 * MB budget, and sends the inquiry. The type LiveData drives everything else. A mediator rewrites
 * the content and FAQ on each type change, and the hint is mapped from it. Sending is one Rx
 * chain: validation, then a progress dialog around the upload, then a success dialog. listData and
 * selectedFilesSizeRaw are kept in step by onMediaSelected and computeRemainingSize. onCreate must
 * run for the saved category to take effect.
 */
package com.caldetix.jasoseol.features.inquiry

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.Bindable
import androidx.databinding.ObservableList
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import api.InquiryService
import api.SettingsRepository
import api.UserService
import app.dialog.ProgressDialogBuilder
import app.dialog.RxAlertDialogBuilder
import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.bottompicker.RxBottomPicker
import com.caldetix.jasoseol.core.android.ImageHelper
import com.caldetix.jasoseol.core.android.activity
import com.caldetix.jasoseol.core.android.hideKeyboard
import com.caldetix.jasoseol.core.android.isValidEmail
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.android.toArrayList
import com.caldetix.jasoseol.core.constant.InquiryType
import com.caldetix.jasoseol.core.db.entity.User
import com.caldetix.jasoseol.core.model.model.FaqItem
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import resource.ResourceProvider
import okhttp3.ResponseBody

@HiltViewModel
class InquiryViewModel @Inject constructor(
        private val inquiryRepository: InquiryService,
        private val userRepository: UserService,
        configRepository: SettingsRepository,
        private val resourceProvider: ResourceProvider,
        private val toastProvider: ToastPresenter,
        savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * The order of this array sets the picker's order, and its titles are the keys used to map a
     * picked title back to a type.
     */
    private val inquiryTypes by lazy { InquiryType.values() }
    /**
     * Running byte total of the attached files, checked against 20 * 1024 * 1024 = 20,971,520 in
     * onMediaSelected.
     */
    private var selectedFilesSizeRaw: Long = 0
    // The first item is a placeholder; the selected files follow it.
    val listData: ObservableList<Uri> = observableListOf<Uri>().apply { add(Uri.EMPTY) }
    /**
     * Matched against each type's category in bindItem. When it is null, the type stays NA.
     */
    private val inquiryCategory = savedStateHandle.get<String>("InquiryType")
    /**
     * Sent with the inquiry only when the current type is RecruitInquiry; otherwise null is
     * passed.
     */
    private val ecId: Int? = savedStateHandle.get("mivaVioId")
    /**
     * Starts as an empty list. If the type is set before the items arrive, setFaq finds nothing
     * and faq becomes "".
     */
    @get:Bindable private val faqs by configRepository.getFaqItems().asBindingProperty(emptyList<FaqItem>())

    @get:Bindable var checked: Boolean by bind(false)
    @get:Bindable var descVisibility: Boolean by bind(false)
    @get:Bindable var faq: String by bind("")

    /**
     * A MediatorLiveData forwards source changes only while it has an active observer, so both
     * mediators get a no-op observeForever in init, which onCleared removes.
     */
    private val userMediator = MediatorLiveData<User>()
    private val _user = MutableLiveData<User>()
    private val _inquiryType = MutableLiveData<InquiryType>(InquiryType.NA)
    val inquiryType: LiveData<InquiryType> = _inquiryType
    val inquiryContent = MutableLiveData<String>()
    val email = MutableLiveData("")
    private val inquiryContentMediator = MediatorLiveData<Unit>()
    private val _selectedFilesSizeFormatted = MutableLiveData("0MB")
    private val observer: (Unit) -> Unit = { }
    private val userObserver: (User) -> Unit = { }
    val hint: LiveData<String> = inquiryType.map { getHint(it) }

    val user: LiveData<User> get() = _user
    val selectedFilesSizeFormatted: LiveData<String> get() = _selectedFilesSizeFormatted

    init {
        // _user has no value until bindItem runs, so email stays "" until then.
        userMediator.addSource(user) { email.value = it.email }
        userMediator.observeForever(userObserver)
        // _inquiryType already holds NA, so this fires once on activation with NA. After that,
        // every type change overwrites whatever the user typed, which is why onClickInquiryType
        // asks before switching.
        inquiryContentMediator.addSource(_inquiryType) { type ->
            inquiryContent.value = resourceProvider.getString(getDefaultContentPlaceHolder(type))
            setFaq(type)
        }
        inquiryContentMediator.observeForever(observer)
    }

    override fun onCreate() {
        super.onCreate()
        bindItem(inquiryCategory)
    }

    override fun onCleared() {
        userMediator.removeObserver(userObserver)
        inquiryContentMediator.removeObserver(observer)
        super.onCleared()
    }

    private fun bindItem(category: String?) {
        if (category == null) return
        // Any exception from getUserEntity is swallowed, leaving the user unset and the email
        // empty for manual entry.
        try { _user.value = userRepository.getUserEntity() } catch (_: Exception) { }

        // Only these two categories map to a type. Any other string, including other types'
        // categories, gives NA and fails validation until the user picks a type.
        when (category) {
            InquiryType.AccountLostInquiry.category -> _inquiryType.value = InquiryType.AccountLostInquiry
            InquiryType.RecruitInquiry.category -> _inquiryType.value = InquiryType.RecruitInquiry
            else -> _inquiryType.value = InquiryType.NA
        }
    }

    /**
     * True only when the content still equals the current type's default text and listData holds
     * just the placeholder. One attached file makes the size 2, which returns false.
     */
    fun canGoBack() = resourceProvider.getString(getDefaultContentPlaceHolder(inquiryType.value ?: InquiryType.NA)) == inquiryContent.value && listData.size < 2

    /**
     * Rejects a missing type, null or empty content, and content still equal to the default text.
     */
    private fun contentValidation(content: String?, inquiryType: InquiryType?): Boolean = inquiryType != null && !content.isNullOrEmpty() && resourceProvider.getString(getDefaultContentPlaceHolder(inquiryType)) != content

    /**
     * Types without their own text share the generic default. That covers NA too, which is why NA
     * is the fallback at the call sites.
     */
    private fun getDefaultContentPlaceHolder(inquiryType: InquiryType): Int {
        return when (inquiryType) {
            InquiryType.AccountLostInquiry -> R.string.msg_inquiry_account_lost_content
            InquiryType.RecruitInquiry -> R.string.msg_inquiry_recruit_content
            InquiryType.ServiceErrorInquiry -> R.string.msg_inquiry_service_error_content
            else -> R.string.msg_default_inquiry_content
        }
    }

    /**
     * Callers must pass the same size that was added for the removed file. Otherwise the total
     * drifts from the files actually listed.
     */
    fun computeRemainingSize(size: Long) {
        selectedFilesSizeRaw -= size
        _selectedFilesSizeFormatted.value = resourceProvider.formatFileSize2(selectedFilesSizeRaw)
    }

    /**
     * Types not listed here get an empty hint.
     */
    private fun getHint(value: InquiryType): String {
        return when (value) {
            InquiryType.ServiceImprovementInquiry -> resourceProvider.getString(R.string.msg_default_expert_content)
            InquiryType.CalteNixInquiry,
            InquiryType.EtcInquiry -> resourceProvider.getString(R.string.msg_default_inquiry_title)
            else -> ""
        }
    }

    private fun makeAlertDialog(context: Context, @StringRes messageId: Int): Observable<Boolean> {
        return RxAlertDialogBuilder.create(context)
                .setCancelable(true)
                .setMessage(messageId)
                .buildObservable(null, 2131886368)
    }

    private fun setFaq(inquiryType: InquiryType) {
        // Takes the first FAQ item whose type equals the given type.
        val faqItem = faqs.find { it.type == inquiryType }
        faq = faqItem?.text ?: ""
    }

    /**
     * Splits the files by MIME type. A type containing "video" is sent as video. Everything else
     * is treated as an image and rewritten through saveRotatedPhoto into filesDir. That rewrite
     * runs while the Single is being built, before it is subscribed.
     */
    private fun uploadInquiry(
            activity: Activity,
            inquiryType: String,
            email: String,
            content: String,
            files: List<Uri>
    ): Single<ResponseBody> {
        val videoList = arrayListOf<Uri>()
        val imageList = arrayListOf<Uri>()

        for (uri in files) {
            val mimeType = activity.contentResolver.getType(uri)!!
            if (mimeType.contains("video")) videoList.add(uri) else imageList.add(uri)
        }

        val imageFiles = imageList.map {
            ImageHelper.saveRotatedPhoto(CaldetixApplication.getInstance(), activity.filesDir, it)
        }

        // this.inquiryType is the LiveData, not the category-string parameter, so the ecId gate
        // checks the type actually selected.
        return inquiryRepository.sendInquiry(inquiryType, ecId.takeIf { this.inquiryType.value is InquiryType.RecruitInquiry }, email, content, videoList, imageFiles)
    }

    private fun showUploadingDialog(
            activity: Activity,
            inquiryType: String,
            email: String,
            content: String,
            files: List<Uri>
    ): Single<ResponseBody> {
        // The dialog cannot be cancelled, so the user cannot dismiss it while the upload Single is
        // running.
        return ProgressDialogBuilder.create(activity)
                .setCancelable(false)
                .setMessage(resourceProvider.getString(R.string.msg_uploading_files))
                .wrap(uploadInquiry(activity, inquiryType, email, content, files))
    }

    private fun showSendingSuccessDialog(activity: Activity): Single<Boolean> {
        return RxAlertDialogBuilder.create(activity)
                .setCancelable(false)
                .setTitle(resourceProvider.getString(R.string.msg_inquiry_success))
                .buildSingle(2131886368)
    }

    /**
     * The checks run in order and the first failure returns its alert: type, content, empty email,
     * email format, then agreement. An email that is only whitespace passes the empty check but
     * fails the format check, because only the format check trims.
     */
    private fun validateBeforeSending(context: Context): Observable<Boolean> {
        return when {
            _inquiryType.value == InquiryType.NA -> {
                makeAlertDialog(context, R.string.msg_inquiry_key)
            }
            !contentValidation(inquiryContent.value, inquiryType.value) -> {
                makeAlertDialog(context, R.string.msg_inquiry_content)
            }
            email.value.isNullOrEmpty() -> {
                makeAlertDialog(context, R.string.msg_inquiry_email_null)
            }
            !email.value?.trim().isValidEmail() -> {
                makeAlertDialog(context, R.string.msg_inquiry_email)
            }
            !checked -> {
                makeAlertDialog(context, R.string.msg_inquiry_agreement)
            }
            else ->
                Observable.just(true)
        }
    }

    fun onClickCheck() {
        checked = !checked
    }

    fun onClickShowDesc() {
        descVisibility = !descVisibility
    }

    fun onClickInquiryType(view: View) {
        hideKeyboard(view.activity)

        // Case by case: from NA any pick passes. Re-picking the current title becomes "", which
        // the blank filter drops. If the content is still the current default text, the pick
        // passes. Otherwise a confirm dialog lets it through only on a true answer. For example,
        // typed text plus a new type shows the dialog.
        val selection = RxBottomPicker.pick(view.activity as FragmentActivity, inquiryTypes.map {
            it.title
        }.toArrayList())
                .flatMap { selected ->
                    when {
                        _inquiryType.value == InquiryType.NA ->
                            Observable.just(selected)
                        _inquiryType.value?.title == selected ->
                            Observable.just("")
                        resourceProvider.getString(getDefaultContentPlaceHolder(_inquiryType.value
                                ?: InquiryType.NA)) == inquiryContent.value ->
                            Observable.just(selected)
                        else ->
                            RxAlertDialogBuilder.create(view.activity)
                                    .setMessage(R.string.msg_inquiry_changed_content)
                                    .buildObservable(R.string.common_apply, R.string.inquiries)
                                    .filter { it }
                                    .flatMap { Observable.just(selected) }
                    }
                }
                .filter { it.isNotBlank() }
        baseSubscribe(selection) {
            // Setting the type triggers the mediator in init, which replaces the content and the
            // FAQ.
            inquiryTypes.find { item -> item.title == it }?.let { type -> _inquiryType.value = type }
        }
    }

    fun onClickSending(view: View) {
        val activity = view.activity

        // drop(1) removes the placeholder at index 0, so only real files are uploaded. observeOn
        // moves to the main thread before the success dialog is shown.
        val sending = validateBeforeSending(activity).filter { it }
                .flatMapSingle { showUploadingDialog(activity, inquiryType.value?.category
                        ?: "", email.value ?: "", inquiryContent.value
                        ?: "", listData.drop(1)) }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapSingle { showSendingSuccessDialog(activity) }
        // activity.finish is passed as the result callback. The other callback shows a generic
        // error alert.
        baseSubscribe(sending, { activity.finish() }) {
            baseSubscribe(RxAlertDialogBuilder.create(activity)
                    .setCancelable(true)
                    .setMessage(R.string.msg_default_error)
                    .buildSingle(2131886368)) { }
        }
    }

    fun onMediaSelected(context: Context, uri: Uri, size: Long) {
        // Equality is checked on the Uri. A repeated file only shows a toast and does not change
        // the total.
        if (listData.contains(uri)) {
            toastProvider.showMessage(R.string.msg_selected_file_duplication)
        } else {
            // For example, 15 MB already attached plus a 6 MB file gives 21 MB, which is over the
            // limit: an alert is shown and nothing is added.
            if (selectedFilesSizeRaw + size > (20 * 1024 * 1024)) {
                baseSubscribe(makeAlertDialog(context, R.string.msg_add_uri_error)) { }
            } else {
                listData.add(uri)
                selectedFilesSizeRaw += size
                _selectedFilesSizeFormatted.value = resourceProvider.formatFileSize2(selectedFilesSizeRaw)
            }
        }
    }
}
