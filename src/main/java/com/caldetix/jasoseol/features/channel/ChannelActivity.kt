/*
 * Runs one chat channel screen. It wires a message list with reverseLayout set, a view model and
 * data-binding animations, then turns view-model LiveData events into dialogs, menus and scroll
 * changes. Lifecycle callbacks are forwarded to the view model, and screenshot detection runs only
 * between onStart and onStop. A long-pressed message opens a menu whose chosen label is matched
 * back to resource strings to reply, copy, report, block or delete; blocking and deleting through
 * the menu ask for confirmation first. The isAtTop flag is shared by the scroll listener, the
 * keyboard handler and the message-added observer.
 */
package com.caldetix.jasoseol.features.channel

import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import javax.inject.Inject
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import app.databinding.ChannelActivityBinding
import app.databinding.IconTextDialogBinding
import app.dialog.RxAlertDialogBuilder
import com.caldetix.jasoseol.common.dialog.alarmsetting.AlarmSettingDialogFragment
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.ScreenshotDetectionDelegate
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.core.logger.UserCancellationException
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.features.channel.dialog.MessageReportDialogFragment
import com.caldetix.jasoseol.features.channel.listadapter.MessageListAdapter
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.layoutmanagers.LinearLayoutManagerWrapper
import com.caldetix.jasoseol.newer.utils.KeyboardVisibility
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import io.reactivex.rxjava3.core.Completable
import java.util.regex.Pattern
import kotlin.Pair
import resource.ResourceProvider
import preference.PreferenceStore
import logging.Logger

class ChannelActivity(
    @LayoutRes override val layoutId: Int = R.layout.channel_activity

) : BaseActivity<ChannelActivityBinding>() {


    @Inject

    lateinit var viewModel: ChannelActivityViewModel
    @Inject
    lateinit var listAdapter: MessageListAdapter
    @Inject
    lateinit var pref: PreferenceStore
    @Inject
    lateinit var toastProvider: ToastPresenter
    @Inject
    lateinit var resourceProvider: ResourceProvider
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var alarmManager: AlarmManager
    @Inject
    lateinit var notificationManager: NotificationManagerCompat
    @Inject
    lateinit var keyboardUtil: KeyboardVisibility

    /**
     * Id of the channel shown; it also serves as the notification tag in cancelChatNotification
     * and as the chat_id analytics value.
     */
    val channelId: Int by requireBundle(STATE_ID)

    /**
     * Optional message id read from the bundle under MESSAGE_ID, defaulting to null; it is cleared
     * in onSaveInstanceState.
     */
    var deeplinkMessageId: Int? by bundle(MESSAGE_ID, null)

    private var fromRecruit: Boolean by bundle(RECRUIT, false)

    /**
     * Both callbacks log the same screenshot event with the chat-room section, so a missing
     * permission is recorded the same way as a detected screenshot.
     */
    private val screenshotListener = object : ScreenshotDetectionDelegate.DetectionListener {
        override fun onScreenshotDetected(path: String) {
            logScreenshotEvent(mapOf(EventParams.SECTION to "채팅방"))
        }

        override fun onPermissionMissing() {
            logScreenshotEvent(mapOf(EventParams.SECTION to "채팅방"))
        }
    }

    private val screenshotDelegate = ScreenshotDetectionDelegate(this, screenshotListener)

    /**
     * True when the first visible list item is position 0. It starts true and changes only when
     * the scroll state changes, not on every scrolled pixel.
     */
    private var isAtTop: Boolean = true

    // 루트 뷰에 WindowInsets 리스너 등록
    override val pendingAction: () -> Unit = { applyInsetsListener() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Runs before any binding work, so a pending notification for this channel is removed as
        // soon as the screen is created.
        cancelChatNotification()

        /**
         * dataBinding 연결
         */
        val layoutManager = LinearLayoutManagerWrapper(this, reverseLayout = true)
        // The layout manager must be set here, before setupScrollListener and setupRecyclerView
        // run, because both cast recyclerList.layoutManager to LinearLayoutManager.
        binding.recyclerList.layoutManager = layoutManager

        setupScrollListener()

        viewModel.onCreate()

        binding.setVariable(
            BR.viewModel,
            viewModel
        )
        // The layout receives these functions and not finished animations, so each animation is
        // built against the real target view and its current width.
        binding.setVariable(
            BR.animationForChannelChatButton,
            this::createSlideInAnimation
        )
        binding.setVariable(
            BR.animationForTooltip,
            this::createFadeAnimation
        )

        // Applies the bound variables immediately instead of waiting for the next frame, so the
        // view model is already attached when the observers below start delivering values.
        binding.executePendingBindings()

        observeViewModel(this)
        logChatRoomView()

    }

    override fun onNewIntent(intent: Intent) {

        val extras = intent.extras
        if (extras != null) {

            // Compares the raw extra with the current id. A missing STATE_ID gives null, which
            // never equals an Int, so that intent is handled like one for a different channel. An
            // intent for the same channel is ignored, with neither super nor the view model
            // called.
            if (extras.get(STATE_ID) != channelId) {

                super.onNewIntent(intent)

                viewModel.onNewIntent()
            }
        } else {
            super.onNewIntent(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        viewModel.onRestart()
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Both bundle-backed values are reset before the superclass saves state, so a saved state
        // carries no deep-link message id and no recruit flag.
        deeplinkMessageId = null
        fromRecruit = false
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        screenshotDelegate.startScreenshotDetection()
    }

    override fun onStop() {
        super.onStop()
        screenshotDelegate.stopScreenshotDetection()
    }

    /**
     * 현재 채널 메시지 Notify 삭제 처리
     */
    private fun cancelChatNotification() {
        // Cancels only a notification posted with tag equal to the channel id as text and
        // notification id 0. For channel 42 that is tag "42", id 0.
        notificationManager.cancel(channelId.toString(), 0)
    }

    private fun showAlarmSettings(){
        alarmManager.checkAlarmSettingDialog(
            "chat" to true,
            AlarmSettingDialogFragment.newInstance(
                supportFragmentManager,
                resourceProvider.getString(R.string.dialog_chat_alarm_title),
                resourceProvider.getString(R.string.dialog_chat_alarm_content_noti_enable)
            ), this
        ).subscribeNext {
            // Logged on each emission of the alarm-setting check, after a message send triggers
            // showAlarmSettings.
            logSystemNotificationView()
        }
    }

    /**
     * Starts the view one full width to the left and slides it to its place in 800 ms. For a 300
     * px wide view the x offset goes from -300 to 0. setFillAfter keeps it at the end position
     * once the animation finishes.
     */
    private fun createSlideInAnimation(targetView: View): Animation {
        // 슬라이드 애니메이션 생성 로직
        val slideIn = TranslateAnimation(-targetView.getWidth().toFloat(), 0f, 0f, 0f)
        slideIn.setDuration(800)
        slideIn.setFillAfter(true)
        return slideIn
    }

    /**
     * Builds an 8.8 s sequence. The fade-in waits 800 ms, matching the slide-in length, then takes
     * 500 ms. The fade-out starts only after the fade-in ends, waits 7000 ms and fades for 500 ms,
     * so the view is fully visible from about 1.3 s to 8.3 s.
     */
    private fun createFadeAnimation(targetView: View): AnimatorSet {
        // 페이드 애니메이션 생성 로직
        val fadeIn = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f)

        fadeIn.addListener(FadeInListener(targetView))

        fadeIn.setStartDelay(800)
        fadeIn.setDuration(500)

        val fadeOut = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0f)

        fadeOut.addListener(FadeOutListener(targetView))

        fadeOut.setStartDelay(7000)
        fadeOut.setDuration(500)


        val fadeOutAnimatorSet = AnimatorSet()

        fadeOutAnimatorSet.play(fadeOut).after(fadeIn)

        return fadeOutAnimatorSet
    }

    /**
     * Every match of the simple_contact_character pattern becomes a link. The transform filter
     * turns each match into an empty string, so Linkify builds each URL from the
     * simple_contact_url scheme alone, and every match points to the same target.
     */
    private fun linkifyMessage(msg: String): SpannableString {

        val spannableString = SpannableString.valueOf(msg)

        Linkify.addLinks(spannableString,
            Pattern.compile(resourceProvider.getString(R.string.simple_contact_character)),
            resourceProvider.getString(R.string.simple_contact_url),
            null) { _, _ -> "" }

        return spannableString

    }

    /**
     * 스크롤 위치 추적 및 키보드 표시 시 최신 메시지로 이동
     */
    private fun setupScrollListener() {
        // Reads the position only when the scroll state changes, for example when a fling settles,
        // so isAtTop can lag behind the list while it is still moving.
        binding.recyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                isAtTop = position == 0
            }
        })
        // Each keyboard visibility change is passed on, but the list is scrolled only when the
        // keyboard is shown and the user was already at position 0.
        keyboardUtil.observeKeyboardVisibility(binding.root).subscribeNext {
            scrollIfAtBottom(it)
        }
    }

    /**
     * 최상단 Header 관련한 adapter 이벤트 처리
     */
    private fun setupRecyclerView() {
        val layoutManager: LinearLayoutManager = binding.recyclerList.layoutManager as LinearLayoutManager
        // Jumps by the pending count minus one from the first fully visible item. With item 5
        // fully visible and 3 pending messages, the list moves to position 7 with offset 0.
        viewModel.addMessageHeader.observe(this) { pendingMessageCount ->
            layoutManager.scrollToPositionWithOffset(
                layoutManager.findFirstCompletelyVisibleItemPosition() + (pendingMessageCount - 1),
                0
            )
        }
        // When a message is added and the user is not at position 0, the view advances one
        // position, for example from 10 to 11, to follow the item that was on screen. A user at
        // position 0 is left where they are.
        viewModel.addMessage.observe(
            this
        ) { messageAdded ->
            if (messageAdded && !isAtTop) {

                layoutManager.scrollToPositionWithOffset(layoutManager.findFirstCompletelyVisibleItemPosition() + 1, 0)
            }
        }
    }

    private fun logScreenshotEvent(params: Map<EventParams, Any>) {
        viewModel.logScreenShotEvent(EventNames.SCREENSHOT, params)
    }

    /**
     * open dialog message
     *
     * @param message message
     */
    private fun showMessageDialog(message: String, title: String, isCancelable: Boolean) {

        // The dialog result is ignored; the single confirm button only closes it.
        RxAlertDialogBuilder
            .create(this)
            .setTitle(title).setMessage(message)
            .setCancelable(isCancelable)
            .buildSingle(R.string.dialog_confirm)
            .subscribeSingle {}
    }

    /**
     * ViewModel observe setting
     *
     * @param ac LifecycleOwner
     */
    private fun observeViewModel(ac: LifecycleOwner) {

        // Registers the list observers first, using the layout manager set in onCreate.
        setupRecyclerView()

        viewModel.openTutorial
            .observe(ac
            ) {
                if (it) {
                    showTutorialDialog()
                }
        }

        // Messages that are empty are dropped. The second value of the pair controls whether the
        // dialog can be cancelled, and the title is always empty.
        viewModel.showAlertDialog.observe(ac
        ) { param: Pair<String, Boolean> ->
            if (param.first.isNotEmpty()) {
                showMessageDialog(param.first, "", param.second)
            }
        }

        // The emitted value is not checked; every emission opens the clear-chat confirmation.
        viewModel.handleUnConfirmedUser
            .observe(ac
            ) { showClearChatConfirm() }

        viewModel.messageLongClick.observe(ac
        ) { (first, second) ->
            showMessageMenu(
                first,
                second
            )
        }

        viewModel.finish.observe(ac
            ) {
                if (it) {
                    finish()
                }
        }

        // Every sending event runs the alarm-setting check, whatever value it carries.
        viewModel.sending.observe(ac
        ) { showAlarmSettings() }


    }

    /**
     * Pads the root by the larger of the system-bar and keyboard insets on each side, top and
     * bottom, so content stays above an open keyboard.
     */
    private fun applyInsetsListener(){
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->

            // 시스템 바와 키보드 영역의 Insets
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())

            v.setPadding(v.paddingLeft, systemBarsInsets.top, v.paddingRight, systemBarsInsets.bottom)

            // 기존 WindowInsets로부터 NavigationBar의 높이를 가져옴
            val systemBarsInsetsForNav = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            
            // This difference is used as a bottom margin only when it is positive. With a 48 px
            // navigation bar and an open 900 px keyboard, 48 - 900 = -852, so the margin is 0.
            val systemBarsBottomInset = systemBarsInsetsForNav.bottom - systemBarsInsets.bottom
            
            // binding.contentLayout의 레이아웃 파라미터 가져오기
            val layoutParams = binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams

            // 차이가 양수일 때만 마진으로 사용
            val marginSize = if (systemBarsBottomInset > 0) systemBarsBottomInset else 0

            // bottomMargin 설정
            layoutParams.bottomMargin = marginSize

            // binding.contentLayout에 레이아웃 파라미터 설정
            binding.contentLayout.layoutParams = layoutParams

            // The insets are returned unchanged, so they are not marked as consumed here.
            insets
        }
    }

    /**
     * 채팅에 대한 간단한 설명 팝업 창
     */
    private fun showTutorialDialog() {
        val dialog = Dialog(this)

        // A window feature must be requested before setContentView, which is why this call comes
        // first.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        val binding = IconTextDialogBinding.inflate(dialog.layoutInflater)

        dialog.setContentView(binding.root)
        // The dialog cannot be closed with back or an outside tap; only the icon dismisses it.
        dialog.setCancelable(false)
        binding.mFirstIcon.setOnClickListener { dialog.dismiss() }
        dialog.show()
        // The tutorial flag is cleared as soon as the dialog appears, even if the user never taps
        // the icon.
        pref.putValue(PreferenceKeys[PreferenceKeys.SHOULD_SHOW_CHAT_TUTORIAL], false)

        // Sizing is applied after show(), so the dialog spans the full width and wraps its height.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun logSystemNotificationView() {

        analyticsManager.analyticsLogs(
            AnalyticsLogTypeNumber.APP_NOTIFICATION_SETTING,
            null,
            AnalyticsLogName.getOrNull(AnalyticsLogName.SYSTEM_NOTIFICATION_CHAT_MESSAGE)
        )
    }

    private fun logChatRoomView() {
        analyticsManager.mixpanelEvent(
            "view_chatRoom",
            mapOf("chat_id" to channelId)
        )
    }

    /**
     * show menu dialog in the message
     *
     * @param isMine request message is mine
     * @param message message
     */
    private fun showMessageMenu(isMine: Boolean, message: Message) {
        // Reply and copy always come first. Another user's message adds two report entries and a
        // block entry, five in total; the user's own message adds only delete, three in total.
        val list: MutableList<CharSequence> = ArrayList()

        list.add(resourceProvider.getString(R.string.message_long_press_reply))
        list.add(resourceProvider.getString(R.string.message_long_press_copy))

        if (!isMine) {
            list.add(resourceProvider.getString(R.string.report_job_test))
            list.add(resourceProvider.getString(R.string.report_talent_test))
            list.add(resourceProvider.getString(R.string.chat_menu_block_message))
        }
        if (isMine) {
            list.add(resourceProvider.getString(R.string.chat_menu_delete_message))
        }

        // AlertDialog.Builder 생성

        AlertDialog.Builder(this).setItems(
            list.toTypedArray(),
            DialogInterface.OnClickListener { _: DialogInterface?, i: Int -> handleMenuSelection(list, message, i) })
            // 대화 상자 표시
            .show()
    }


    /**
     * 메뉴 선택을 처리하는 메서드
     *
     * @param menuItems  메뉴 아이템 목록
     * @param message   메시지 객체
     * @param selectedIndex 선택된 메뉴 아이템의 인덱스
     */
    private fun handleMenuSelection(menuItems: List<CharSequence?>, message: Message, selectedIndex: Int) {
        // The selected label is matched by text against the same resource strings used to build
        // the list. If two of those strings were equal, the first matching branch would win.
        val item = menuItems[selectedIndex]

        when (item) {
            resourceProvider.getString(R.string.message_long_press_reply) -> viewModel.onClickReply(message)

            resourceProvider.getString(R.string.message_long_press_copy) -> {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied Text", message.content)

                clipboard.setPrimaryClip(clip)

                // API 32 이하에서만 복사 완료 토스트 표시

                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){

                    toastProvider.showMessage(R.string.message_long_press_copied)
                }
            }
            // Both report types end in the same blockChatUser call, but only after the report
            // dialog returns true.
            resourceProvider.getString(R.string.report_job_test) ->
                showReportDialog(resourceProvider.getString(R.string.report_job_test), message.id) {
                    blockUserFromReport(
                        message
                    )
                }
            resourceProvider.getString(R.string.report_talent_test) ->
                showReportDialog(resourceProvider.getString(R.string.report_talent_test), message.id) {
                    blockUserFromMenu(
                        message,
                    )
                }
            // The block confirmation uses a single button, and only a true result blocks the user.
            // The linkified body lets the contact text in the message open its link.
            resourceProvider.getString(R.string.chat_menu_block_message) ->
                RxAlertDialogBuilder
                    .create(this)
                    .setTitle(resourceProvider.getString(R.string.chat_menu_block_message))
                    .setMessage(linkifyMessage(getString(R.string.dialog_block_chat_msg))).setCancelable(true)
                    .buildSingle(R.string.dialog_confirm)
                    .subscribeSingle {
                    blockUserIfConfirmed(message, it)
                }
            // The delete and cancel buttons map to a true or false result, and only true deletes
            // the message.
            resourceProvider.getString(R.string.chat_menu_delete_message) ->
                RxAlertDialogBuilder
                    .create(this)
                    .setTitle(resourceProvider.getString(R.string.chat_delete_msg_title))
                    .setMessage(resourceProvider.getString(R.string.chat_delete_msg))
                    .setCancelable(true)
                    .buildSingle(R.string.dialog_delete, R.string.dialog_cancel)
                    .subscribeSingle {
                    deleteMessageIfConfirmed(message, it)
                }

        }
    }

    private fun showReportDialog(reportType: String, messageId: Int, resultCallBack: () -> Unit){
        // The try block only covers exceptions thrown while the dialog is shown or the chain is
        // subscribed. Results arrive later through the subscription.
        try {
            MessageReportDialogFragment
                .showForResult(supportFragmentManager, reportType, messageId)
                .filter { it }
                .subscribeNext {
                resultCallBack.invoke()
            }

        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * 확인 다이얼로그 표시, 취소 시 UserCancellationException 으로 종료
     */
    private fun showClearChatConfirm() {
        // Cancelling becomes a UserCancellationException error, so the completion toast appears
        // only after the user confirms and the confirmation call completes.
        RxAlertDialogBuilder
            .create(this)
            .setCancelable(true)
            .setMessage(R.string.clear_chat_description)
            .buildSingle(R.string.clear_chat_confirm, R.string.dialog_cancel)
            .flatMapCompletable { result ->
                if (result) userRepository.confirmUser()
                else Completable.error(UserCancellationException())
            }
            .subscribeCompletable {
            toastProvider.showMessage(R.string.clear_chat_complete)
        }
    }

    private fun blockUserFromReport(message: Message) { viewModel.blockChatUser(message) }
    private fun blockUserFromMenu(message: Message) { viewModel.blockChatUser(message) }
    private fun blockUserIfConfirmed(message: Message, result: Boolean) { if (result) viewModel.blockChatUser(message) }
    private fun deleteMessageIfConfirmed(message: Message, result: Boolean) { if (result) viewModel.deleteMessage(message) }
    /**
     * The list is scrolled only if the keyboard is shown while the user is at position 0. A user
     * reading further back is not moved.
     */
    private fun scrollIfAtBottom(isKeyboardVisible: Boolean) {
        if (isAtTop && isKeyboardVisible) {
            binding.recyclerList.scrollToPosition(0)
        }
    }

    /**
     * Bundle keys for the channel id, the deep-link message id and the recruit flag.
     */
    companion object {
        private const val STATE_ID: String = "ChannelId"
        private const val MESSAGE_ID: String = "MessageId"
        private const val RECRUIT: String = "recruit"
    }
}
