/*
 * Backs the screen that adds a new schedule or shows and edits an existing one, choosing between
 * them by the saved mode. onCreate builds currentSchedule from the saved state and copies its
 * fields into bindable strings. Edits to title, content or a picked date recompute save through
 * isChangedSchedule. onClickSave parses the displayed dates back into currentSchedule, then
 * creates or updates the schedule through EmploymentService, mirrors the result into CalendarInfo
 * and posts finish; loading blocks overlapping requests and is cleared in doFinally.
 */
package com.caldetix.jasoseol.features.scheduledetail

import android.app.DatePickerDialog
import android.view.View
import androidx.databinding.Bindable
import api.EmploymentService
import app.dialog.RxAlertDialogBuilder
import logging.Logger
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.formatDate
import com.caldetix.jasoseol.core.android.hideKeyboard
import com.caldetix.jasoseol.core.constant.ScheduleMode
import com.caldetix.jasoseol.core.model.model.CalendarInfo
import com.caldetix.jasoseol.core.model.model.Schedule
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.utils.letNotNull4
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import resource.ResourceProvider
import ui.livedata.SingleLiveEvent
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 일정 ViewModel
 */
class ScheduleDetailViewModel(bundleDelegator : StateSaver,
                              private val toastProvider : ToastPresenter,
                              private val resourceProvider : ResourceProvider,
                              private val employmentRepository: EmploymentService
) : BaseViewModel(), StateSaver by bundleDelegator
{
	/**
	 * 모드
	 */
	private val scheduleMode by bundle("mode", ScheduleMode.ADD_TODAY)

	/**
	 * 특정 날짜
	 */
	private val specificDate by bundle("date", "")

	/**
	 * 이전 일정
	 */
	private val previousSchedule : Schedule? by bundle("schedule", null)

	/**
	 * 현재 일정
	 */
	private var currentSchedule : Schedule? = null

	/**
	 * 로딩 중 여부
	 */
	@get:Bindable
	var loading : Boolean by bind(false)

	/**
	 * 일정 제목
	 */
	@get:Bindable
	var title : String by bind("") { _,_ ->
		save = isChangedSchedule()
	}

	/**
	 * 일정 내용
	 */
	@get:Bindable
	var content : String by bind("") { _,_ ->
		save = isChangedSchedule()
	}

	/**
	 * 시작 일자
	 */
	@get:Bindable
	var startDate : String by bind("")

	/**
	 * 끝 일자
	 */
	@get:Bindable
	var endDate : String by bind("")

	/**
	 * 저장 가능 여부
	 */
	@get:Bindable
	var save : Boolean by bind(false)

	/**
	 * 닫기
	 */
	val finish = SingleLiveEvent<Boolean>()

	public override fun onCreate() {
		super.onCreate()

		// setCurrentSchedule must run first, because setData reads currentSchedule and its title
		// and content assignments fire the save recomputation.
		setCurrentSchedule()
		setData()
	}

	/**
	 * 일정 세팅
	 */
	private fun setCurrentSchedule() {
		currentSchedule = when(scheduleMode) {
			ScheduleMode.ADD_TODAY -> Schedule()
			ScheduleMode.ADD_SPECIFIC_DAY -> Schedule(specificDate)
			// SHOW edits a copy so that previousSchedule can later be passed to
			// CalendarInfo.changeSchedule as the old value; if no schedule was saved,
			// currentSchedule stays null and delete and save do nothing to it.
			ScheduleMode.SHOW -> previousSchedule?.copy()
		}
	}

	/**
	 * 데이터 설정
	 */
	private fun setData() {
		title = currentSchedule?.name ?: ""
		content = currentSchedule?.content ?: ""
		// Dates are shown in the same pattern that onClickSave parses and isChangedSchedule
		// compares, and a missing time becomes an empty string.
		startDate = currentSchedule?.startTimeAsDate?.let { formatDate(it, "yyyy년 MM월 dd일") } ?: ""
		endDate = currentSchedule?.endTimeAsDate?.let { formatDate(it, "yyyy년 MM월 dd일") } ?: ""
	}

	/**
	 * 삭제 버튼 클릭
	 */
	fun onClickDelete(view: View) {
		val schedule = currentSchedule
		if(loading || schedule == null) return

		// The dialog emits the user's choice; filter drops "no", so only "yes" reaches the delete
		// request, and loading stays true from subscription until the chain ends.
		subscribeWithHandler(
			RxAlertDialogBuilder.create(view.context)
				.setMessage(R.string.message_deleting_schedule)
				.buildObservable(R.string.dialog_button_yes, R.string.dialog_button_no)
				.doOnSubscribe { loading = true }
				.filter { it }
				.flatMapSingle {
					// toSingleDefault turns the Completable into a Single so flatMapSingle can
					// chain it and the success handler below receives a value.
					employmentRepository.deleteSchedule(schedule.id).toSingleDefault(Unit)
				}
				.doFinally { loading = false })
		{
			CalendarInfo.deleteSchedule(schedule)
			finish.postValue(true)
		}
	}

	/**
	 * 시작 시간 버튼 클릭
	 */
	fun onClickStartDate(view : View) {
		// The keyboard is hidden first so it does not cover the date picker.
		hideKeyboard(DisplayUtils.getActivity(view))
		showDatePicker(view, true)
	}

	/**
	 * 끝나는 시간 버튼 클릭
	 */
	fun onClickEndDate(view : View) {
		hideKeyboard(DisplayUtils.getActivity(view))
		showDatePicker(view, false)
	}

	/**
	 * 저장 버튼 클릭
	 */
	fun onClickSave(view : View)
	{
		if(title.isEmpty()) {
			toastProvider.showMessage(R.string.message_invalid_empty_title)
			return
		}

		// An unparsable date, such as the empty string shown for a schedule with no time, is only
		// logged; the stored times stay as they were and saving continues.
		try {
			val formatter : DateFormat = SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault())

			val fromDate : Date = formatter.parse(startDate)
			val toDate : Date = formatter.parse(endDate)

			// Equal start and end days pass, because after is false for equal dates.
			if(fromDate.after(toDate)) {
				baseSubscribe(
					RxAlertDialogBuilder
						.create(view.context).setMessage(R.string.message_invalid_date)
						.buildObservable(R.string.dialog_button_ok)) { }
				return
			}

			// Parsing a day-only pattern gives midnight, so times are stored as that day at
			// 00:00:00.
			currentSchedule?.startTime = formatDate(fromDate, "yyyy-MM-dd HH:mm:ss")
			currentSchedule?.endTime = formatDate(toDate, "yyyy-MM-dd HH:mm:ss")
		} catch (e : ParseException) {
			Logger.logError(e)
		}

		currentSchedule?.name = title
		currentSchedule?.content = content

		// In the add modes a second tap while loading is ignored silently, while SHOW answers it
		// with a toast.
		when(scheduleMode)
		{
			ScheduleMode.ADD_TODAY, ScheduleMode.ADD_SPECIFIC_DAY -> {
				if(loading) return
				currentSchedule?.let { schedule ->
					letNotNull4(schedule.name, schedule.content, schedule.startTimeAsDate, schedule.endTimeAsDate) { name, content, fromDate, toDate ->
						loading = true
						subscribeWithHandler(
							employmentRepository.createSchedule(name,
							content, fromDate, toDate)
						.doFinally { loading = false })
						{
							// 일정 등록 성공
							if(it.ret) {
								// The schedule returned by the server replaces the local one, and
								// is added to CalendarInfo only when present; when ret is false
								// nothing changes and only loading is reset.
								currentSchedule = it.schedule
								it.schedule?.let { CalendarInfo.appendSchedule(it) }
								finish.postValue(true)
							}
						}
					}
				}
			}
			ScheduleMode.SHOW -> {
				if(loading) {
					toastProvider.showMessage(R.string.message_request_again_later)
					return
				}

				currentSchedule?.let { schedule ->
					letNotNull4(schedule.name, schedule.content, schedule.startTimeAsDate, schedule.endTimeAsDate) { name, content, fromDate, toDate ->
						loading = true
						subscribeWithHandler(
							employmentRepository.updateSchedule(schedule.id, name,
								content, fromDate, toDate)
								.doFinally { loading = false })
						{
							// 일정 업데이트 성공
							if(it.ret) {
								// CalendarInfo receives both the schedule as it was before editing
								// and the edited copy.
								previousSchedule?.let { CalendarInfo.changeSchedule(it, schedule) }
								finish.postValue(true)
							}
						}
					}
				}

			}
		}
	}

	/**
	 * 날짜 선택 다이얼로그
	 */
	private fun showDatePicker(view : View, isStart : Boolean) {
		val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day -> run {
			// DatePicker months are zero-based, so March arrives as 2 and is written as 3; this
			// text is later parsed with the "yyyy년 MM월 dd일" pattern, so the format resource must
			// match it.
			val date = resourceProvider.getFormattedString(R.string.format_date, year, month.plus(1), day)
			if(isStart) startDate = date else endDate = date
			save = isChangedSchedule()
		}}

		// The picker always opens on today rather than on the date already chosen.
		val calendar = Calendar.getInstance()
		val datePickerDialog = DatePickerDialog(
			DisplayUtils.getActivity(view),
			dateSetListener, // 이벤트 처리할 리스너 입력
			calendar[Calendar.YEAR], // 현재 년도
			calendar[Calendar.MONTH], // 현재 월(오류 주의. 0=1월, 1=2월, 2=3월, ....)
			calendar[Calendar.DATE] // 현재 일
		)

		datePickerDialog.show()
	}

	/**
	 * 일정 변경되었는지 여부
	 */
	fun isChangedSchedule(): Boolean {
		val original = currentSchedule
		// No schedule or an empty title means nothing can be saved; any null stored field, as in a
		// new schedule, counts as a change.
		return if(original == null || title.isEmpty()) { false } else {
			if(original.name == null) true
			else if(original.content == null) true
			else if(original.startTime == null) true
			else if(original.endTime == null) true
			else if(original.name != title) true
			else if(original.content != content) true
			else {
				// Dates are compared as display text at day level, so a different time of day on
				// the same day is not a change.
				val formatter : DateFormat = SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault())
				if(formatter.format(original.startTimeAsDate) != startDate) true
				else if(formatter.format(original.endTimeAsDate) != endDate) true
				else false
			}
		}
	}
}
