/*
 * Keeps the recruit-list filter state (divisions, business types, a duty tree and schedule types)
 * and saves changes back as user preferences. initialize loads preferences and duty groups
 * together, builds chip lists and pushes one FilterState into filterStateRelay. acceptEvent feeds
 * filterEventRelay, which has two subscribers, both attached in init. observeEvent merges each
 * event into the latest state. observeSideEffect debounces the same events and writes every filter
 * value through userRepository. observeResultRelay hands out each state with its chip lists passed
 * through deepCopy and the summary chips rebuilt, and each getEntire helper derives one summary
 * chip's label and checked flag from its list.
 */
package com.caldetix.jasoseol.features.main.recruit.recruitlist

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import api.DutyGroupRepository
import api.UserService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.UserAllPreferences
import com.caldetix.jasoseol.core.model.model.filter.BusinessChip
import com.caldetix.jasoseol.core.model.model.filter.BusinessState
import com.caldetix.jasoseol.core.model.model.filter.Chip
import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue
import com.caldetix.jasoseol.core.model.model.filter.ChipState
import com.caldetix.jasoseol.core.model.model.filter.DivisionChip
import com.caldetix.jasoseol.core.model.model.filter.DivisionState
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.model.model.filter.DutyNode
import com.caldetix.jasoseol.core.model.model.filter.DutyState
import com.caldetix.jasoseol.core.model.model.filter.FilterEvent
import com.caldetix.jasoseol.core.model.model.filter.FilterState
import com.caldetix.jasoseol.core.model.model.filter.ScheduleChip
import com.caldetix.jasoseol.core.model.model.filter.ScheduleState
import com.caldetix.jasoseol.core.model.model.filter.toDutyGroups
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import java.util.concurrent.TimeUnit
import resource.ResourceProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import app.tuple.extendToTuple3
import app.tuple.extendToTuple4
import app.tuple.extendToTuple5
import app.tuple.toTuple2

class FilterStateViewModel(
  private val userRepository: UserService,
  private val dutyRepository: DutyGroupRepository,
  private val resourceProvider: ResourceProvider
) : BaseViewModel() {
  /**
   * Carries every FilterEvent to both observeEvent and observeSideEffect, so one event both
   * changes the state and triggers a preference write.
   */
  private val filterEventRelay = PublishRelay.create<FilterEvent>()
  /**
   * Starts at FilterState.EMPTY so withLatestFrom in observeEvent has a state to pair with before
   * initialize finishes; an event handled before then is applied to EMPTY and is replaced when
   * initialize's result is accepted.
   */
  private val filterStateRelay = BehaviorRelay.createDefault<FilterState>(FilterState.EMPTY)

  /**
   * initialize only starts the asynchronous load, so both event subscriptions are in place before
   * any state from it arrives.
   */
  init {
    initialize()
    observeEvent()
    observeSideEffect()
  }

  /**
   * Each element is replaced by the deepCopy of its concrete chip type; any other ChipFilterValue
   * is passed through as the same instance.
   */
  private inline fun <reified T : ChipFilterValue> List<T>.deepCopy(): List<T> {
    return map {
      when (it) {
        is DivisionChip -> it.deepCopy() as T
        is BusinessChip -> it.deepCopy() as T
        is DutyGroup -> it.deepCopy() as T
        is ScheduleChip -> it.deepCopy() as T
        is DutyNode -> it.deepCopy() as T
        else -> it
      }
    }
  }

  /**
   * The label depends on how many are checked: the all-selected string when every business is
   * checked, the checked names joined by commas when only some are (2 of 4 gives "A,B"), and the
   * all-business placeholder when none are. The chip counts as checked whenever at least one
   * business is.
   */
  private fun getEntireBusiness(businesses: List<BusinessChip>): BusinessChip {
    return BusinessChip("").apply {
      val checkedList = businesses.filter { it.isChecked }
      displayName = if (checkedList.isNotEmpty()) {
        if (checkedList.size >= businesses.size) {
          resourceProvider.getString(R.string.chip_label_all_business_selected)
        } else {
          checkedList.joinToString(",") { it.displayName }.trim()
        }
      } else {
        resourceProvider.getString(R.string.chip_label_all_business)
      }
      isChecked = checkedList.isNotEmpty()
    }
  }

  /**
   * Follows the same labelling rule as getEntireBusiness, with its own strings and -1 as the
   * summary chip's type; with 5 divisions and 5 checked the label is chip_label_all.
   */
  private fun getEntireDivision(values: List<DivisionChip>): DivisionChip {
    return DivisionChip(-1).apply {
      val checkedList = values.filter { it.isChecked }
      displayName = if (checkedList.isNotEmpty()) {
        if (checkedList.size >= values.size) {
          resourceProvider.getString(R.string.chip_label_all)
        } else {
          checkedList.joinToString(",") { it.displayName }.trim()
        }
      } else {
        resourceProvider.getString(R.string.chip_label_all_division)
      }
      isChecked = checkedList.isNotEmpty()
    }
  }

  /**
   * Counts the selectable options and the checked ones under every second-level node. A node
   * without children is one option, and it counts as checked if it is checked itself. A node with
   * children adds all its children as options and adds only its checked children to the checked
   * set. Example: a root with childless checked A and B with 3 children (1 checked) gives max 4
   * and checked 2, so the label is the limited-names string formatted with 2.
   */
  private fun getEntireDutyGroup(values: List<DutyNode>): DutyGroup {
    // A HashSet, so chips that compare equal are counted once.
    val chipClickCheckedValues: MutableSet<ChipState> = hashSetOf()
    var maxSelectionCount = 0
    return DutyGroup.EMPTY.apply {
      values.forEach {
        it.childrenDuty.forEach { dutyNode ->
          if (dutyNode.childrenDuty.isEmpty()) maxSelectionCount++
          if (dutyNode.duty.isChecked && dutyNode.childrenDuty.isEmpty()) {
            chipClickCheckedValues.add(dutyNode.duty)
          } else {
            chipClickCheckedValues.addAll(dutyNode.childrenDuty.filter { it.duty.isChecked }
              .map { it.duty })
            maxSelectionCount += dutyNode.childrenDuty.size
          }
        }
      }
      // The all-selected label needs an exact match between the checked count and the option
      // count.
      displayName = if (chipClickCheckedValues.isNotEmpty()) {
        if (chipClickCheckedValues.size == maxSelectionCount) {
          resourceProvider.getString(R.string.chip_label_all_duty_selected)
        } else {
          resourceProvider.getFormattedString(
            R.string.chip_label_limited_names,
            chipClickCheckedValues.size
          )
        }
      } else {
        resourceProvider.getString(R.string.chip_label_all_duty)
      }

      isChecked = chipClickCheckedValues.isNotEmpty()
    }
  }

  /**
   * The label is built by getRecruitScheduleChipName. The chip is checked if any schedule type is
   * checked, and otherwise only when the exclude flag is exactly "1".
   */
  private fun getEntireSchedule(
    schedules: List<ScheduleChip>,
    isExcludedClosedRecruit: String?
  ): ScheduleChip {
    return ScheduleChip(-1).apply {
      this.displayNameWithSpan = getRecruitScheduleChipName(isExcludedClosedRecruit, schedules)
      if (schedules.any { it.isChecked }) {
        isChecked = true
        return@apply
      }
      isChecked = isExcludedClosedRecruit == "1"
    }
  }

  /**
   * Joins prefix and suffix with a fullwidth vertical bar (U+FF5C) and colours only that one
   * character gray150, found as its first occurrence in the text.
   */
  private fun getDividerSpannableString(prefix: String, suffix: String): SpannableStringBuilder {
    val spannableString =
      SpannableStringBuilder("${prefix}\uff5c${suffix}")
    val dividerIndex = spannableString.indexOfFirst { it == '\uff5c' }

    // Only the divider character is coloured
    spannableString.setSpan(
      ForegroundColorSpan(resourceProvider.getColor(R.color.gray150)),
      dividerIndex,
      dividerIndex + 1,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
  }

  /**
   * Packs three flags into one number and picks the label from it. Bit 2 means closed recruits are
   * excluded, bit 0 means type 0 is checked and bit 1 means type 1 is checked. Example: both types
   * checked and flag "1" gives 0b111, which shows "all｜exclude closed".
   */
  private fun getRecruitScheduleChipName(
    isExcludedClosedRecruit: String?,
    schedules: List<ScheduleChip>
  ): SpannableStringBuilder {
    // The flag is parsed with toInt, so non-blank text that isn't a number throws
    // NumberFormatException. "2" becomes 0b1000, which matches no listed case when combined with
    // type bits and falls to the else label.
    val excludeClosedRecruitStateFlag =
      if (!isExcludedClosedRecruit.isNullOrBlank()) {
        isExcludedClosedRecruit.toInt().shl(2)
      } else {
        0
      }

    // Only types 0 and 1 set bits; checked chips of any other type do not change the label.
    val recruitTypeSelectStateFlag = schedules.fold(0) { acc, scheduleChip ->
      when {
        scheduleChip.type == 0 && scheduleChip.isChecked -> acc.or(0b01)
        scheduleChip.type == 1 && scheduleChip.isChecked -> acc.or(0b10)
        else -> acc
      }
    }

    // Bit 2: closed recruits excluded, bits 0 and 1: checked recruit types
    return when (excludeClosedRecruitStateFlag.or(recruitTypeSelectStateFlag)) {
      0b000 -> SpannableStringBuilder(resourceProvider.getString(R.string.chip_label_all_recruit_type))

      0b001 -> SpannableStringBuilder(
        resourceProvider.getStringArray(R.array.all_filter_recruit_type_names)[0]
      )

      0b010 -> SpannableStringBuilder(
        resourceProvider.getStringArray(R.array.all_filter_recruit_type_names)[1]
      )

      0b011 -> SpannableStringBuilder(resourceProvider.getString(R.string.chip_label_all))

      0b100 -> SpannableStringBuilder(
        resourceProvider.getString(R.string.chip_label_exclude_closed_recruit)
      )

      // The three combinations that include exclusion show the type label and the exclusion label
      // split by the coloured divider.
      0b101 -> {
        getDividerSpannableString(
          resourceProvider.getStringArray(R.array.all_filter_recruit_type_names)[0],
          resourceProvider.getString(R.string.chip_label_exclude_closed_recruit)
        )
      }

      0b110 -> {
        getDividerSpannableString(
          resourceProvider.getStringArray(R.array.all_filter_recruit_type_names)[1],
          resourceProvider.getString(R.string.chip_label_exclude_closed_recruit)
        )
      }

      0b111 -> {
        getDividerSpannableString(
          resourceProvider.getString(R.string.chip_label_all),
          resourceProvider.getString(R.string.chip_label_exclude_closed_recruit)
        )
      }

      else -> SpannableStringBuilder(resourceProvider.getString(R.string.chip_label_all_recruit_type))
    }
  }

  /**
   * Each source falls back to an empty value on error, so the zip always emits and the screen gets
   * a state even when both calls fail. The result travels as a Tuple5 holding divisions,
   * businesses, duty nodes, schedules and the raw exclude flag.
   */
  private fun initialize() {
    subscribeWithHandler(
      Single.zip(
        userRepository.getAllUserPreferences().onErrorReturn { UserAllPreferences.EMPTY },
        dutyRepository.getDutyGroups().onErrorReturn { listOf() },
        { userAllPreferences: UserAllPreferences, dutyGroups: List<DutyGroup> ->
          userAllPreferences.userPreferences.run {
            val divisionList = makeDivisionList(division)
            val businessList = makeBusinessList(business)
            val dutyNodes = makeDutyGroups(duty, dutyGroups)
            val scheduleList = makeScheduleList(schedule)
            divisionList.toTuple2(businessList)
              .extendToTuple3(dutyNodes)
              .extendToTuple4(scheduleList)
              .extendToTuple5(userAllPreferences.userPreferences.isExcludedClosedRecruit)
          }
        }
      )
    ) { tuple ->
      with(tuple) {
        // Replaces the whole current state, including any change an event made before this load
        // finished.
        filterStateRelay.accept(
          FilterState(
            DivisionState(t1, getEntireDivision(t1)),
            BusinessState(t2, getEntireBusiness(t2)),
            DutyState(t3, getEntireDutyGroup(t3)),
            ScheduleState(t4, getEntireSchedule(t4, t5), t5)
          )
        )
      }
    }
  }

  /**
   * Four fixed business ids are paired by position with business_type_names, so that array needs
   * at least four entries. Stored ids are split on commas without trimming, so an id is checked
   * only on an exact match.
   */
  private fun makeBusinessList(userSelectedRawBusinesses: String?): List<BusinessChip> {
    val userSettingBusinessTypeIds = userSelectedRawBusinesses?.split(",") ?: listOf()
    val businessType =
      resourceProvider.getStringArray(R.array.business_type_names).toList()

    return listOf(
      "big_business" to businessType[0],
      "middle_market" to businessType[1],
      "public_institution" to businessType[2],
      "other_business_type" to businessType[3]
    ).map {
      BusinessChip(it.first).apply { displayName = it.second }
    }.map { chip ->
      if (userSettingBusinessTypeIds.contains(chip.type)) chip.isChecked = true
      chip
    }
  }

  /**
   * Division ids 1, 2, 3, 4 and 7 index division_names at id - 1, so the array needs at least
   * seven entries. Stored ids are trimmed before matching.
   */
  private fun makeDivisionList(userSelectedRawDivisions: String?): List<DivisionChip> {
    val userSettingDivisionIds =
      userSelectedRawDivisions?.split(",")?.map { it.trim() }?.toSet() ?: setOf()
    val divisionNames = resourceProvider.getStringArray(R.array.division_names)

    return listOf(1, 2, 3, 4, 7).map { it ->
      DivisionChip(it).apply {
        displayName = divisionNames[it - 1]
        isChecked = (userSettingDivisionIds.contains(it.toString()))
      }
    }
  }

  /**
   * Builds a tree from the flat duty-group list and marks the nodes whose ids appear in the
   * comma-separated preference.
   */
  private fun makeDutyGroups(
    userSelectedRawDutyGroup: String?,
    dutyGroups: List<DutyGroup>
  ): List<DutyNode> {
    val userSettingDutyIds = userSelectedRawDutyGroup?.split(",") ?: listOf()
    val rootDutyNodes: MutableList<DutyNode> = arrayListOf()
    // Groups with a null groupId become roots.
    dutyGroups.filter { it.groupId == null }.forEach {
      rootDutyNodes.add(DutyNode(it))
    }

    // Each child is attached under the root with a matching id, or under any second-level node
    // with a matching id. return@forEach only moves on to the next root. A third-level group whose
    // parent appears later in dutyGroups is not attached, because its parent is not yet in the
    // tree.
    dutyGroups.filter { it.groupId != null }.forEach { dutyGroup ->
      rootDutyNodes.forEach { rootDutyNode ->
        if (rootDutyNode.duty.id == dutyGroup.groupId) {
          rootDutyNode.childrenDuty.add(DutyNode(dutyGroup))
          return@forEach
        }

        rootDutyNode.childrenDuty.forEach { innerDuty ->
          if (innerDuty.duty.id == dutyGroup.groupId) innerDuty.childrenDuty.add(
            DutyNode(
              dutyGroup
            )
          )
        }
      }
    }

    // Marks checks and counts them upward: every checked middle node and checked leaf adds one to
    // its middle node's count and to its root's count. Example, counting from 0: a middle node
    // with 3 leaves, 2 of them stored, gets count 2 and stays unchecked; with all 3 stored, count
    // equals size and the middle node becomes checked.
    rootDutyNodes.forEach { rootDutyNode ->
      rootDutyNode.childrenDuty.forEach { middleDutyNode ->

        if (userSettingDutyIds.contains(middleDutyNode.duty.id.toString())) {
          middleDutyNode.duty.isChecked = true
          middleDutyNode.duty.count++
          rootDutyNode.duty.count++
        }

        middleDutyNode.childrenDuty.forEach { leafDutyNode ->
          if (userSettingDutyIds.contains(leafDutyNode.duty.id.toString())) {
            leafDutyNode.duty.isChecked = true
            leafDutyNode.duty.chipState = Chip.CHECKED
            middleDutyNode.duty.count++
            rootDutyNode.duty.count++
          } else {
            leafDutyNode.duty.isChecked = false
            leafDutyNode.duty.chipState = Chip.DEFAULT
          }

          // Runs after every leaf, so the middle node's check is set as soon as the count reaches
          // its child count.
          if (middleDutyNode.childrenDuty.size == middleDutyNode.duty.count) {
            middleDutyNode.duty.isChecked = true
          }
        }

        // Runs inside the middle-node loop, so the root's state is reassigned per middle node and
        // ends up reflecting the total after the last one; a root without children keeps its
        // original state.
        if (rootDutyNode.duty.count != 0) {
          rootDutyNode.duty.isChecked = true
          rootDutyNode.duty.chipState = Chip.CHECKED
        } else {
          rootDutyNode.duty.isChecked = false
          rootDutyNode.duty.chipState = Chip.DEFAULT
        }
      }
    }

    return rootDutyNodes
  }

  /**
   * A chip's type is its position in all_filter_recruit_type_names, which ties types 0 and 1 to
   * the bits read in getRecruitScheduleChipName.
   */
  private fun makeScheduleList(schedule: String?): List<ScheduleChip> {
    val scheduleIds = schedule?.split(",") ?: listOf()
    return resourceProvider.getStringArray(R.array.all_filter_recruit_type_names).toList()
      .mapIndexed { index, scheduleName ->
        ScheduleChip(index).apply { displayName = scheduleName }
      }.map { chip ->
        if (scheduleIds.contains(chip.type.toString())) chip.isChecked = true
        chip
      }
  }

  /**
   * Each event is paired with the newest state. MyFilter replaces divisions, businesses and duties
   * and keeps the schedule, while CalendarFilter also replaces the schedule. NA re-emits the
   * current state unchanged, which still notifies subscribers.
   */
  private fun observeEvent() {
    baseSubscribe(
      filterEventRelay.withLatestFrom(filterStateRelay, EventStatePairer).map(object :
        Function<Pair<FilterEvent, FilterState>, FilterState> {
        override fun apply(state: Pair<FilterEvent, FilterState>): FilterState {
          return when (val event = state.first) {
            is FilterEvent.MyFilter -> {
              state.second.copy(
                divisionState = DivisionState(
                  event.divisions,
                  getEntireDivision(event.divisions)
                ),
                businessState = BusinessState(
                  event.businesses,
                  getEntireBusiness(event.businesses)
                ),
                dutyState = DutyState(
                  event.duties,
                  getEntireDutyGroup(event.duties)
                )
              )
            }

            is FilterEvent.CalendarFilter -> {
              state.second.copy(
                divisionState = DivisionState(
                  event.divisions,
                  getEntireDivision(event.divisions)
                ),
                businessState = BusinessState(
                  event.businesses,
                  getEntireBusiness(event.businesses)
                ),
                dutyState = DutyState(
                  event.duties,
                  getEntireDutyGroup(event.duties)
                ),
                scheduleState = ScheduleState(
                  event.schedules,
                  getEntireSchedule(event.schedules, event.isExcludedClosedRecruit),
                  event.isExcludedClosedRecruit
                )
              )
            }

            FilterEvent.NA -> {
              state.second
            }
          }
        }
      })
    ) {
      filterStateRelay.accept(it)
    }
  }

  /**
   * Only the last event of a burst less than 500 ms apart is saved, and switchMapCompletable
   * cancels a write batch still running when a newer batch arrives. Each value is written as a
   * separate call.
   */
  private fun observeSideEffect() {
    baseSubscribe(
      filterEventRelay.debounce(500, TimeUnit.MILLISECONDS)
        .map(FilterEventKeyMapper)
        .switchMapCompletable(object :
          Function<List<Pair<String, Int>>, Completable> {
          override fun apply(newState: List<Pair<String, Int>>): Completable {
            return Observable.fromIterable(newState)
              .flatMapCompletable(PreferenceUpdater(this@FilterStateViewModel))
          }

        })
    ){}
  }

  /**
   * The single input for filter changes; it updates the state and, after the debounce, the stored
   * preferences.
   */
  fun acceptEvent(event: FilterEvent) {
    filterEventRelay.accept(event)
  }

  /**
   * Summary chips are recomputed from the relay's stored lists while the chip lists are passed
   * through deepCopy; hide keeps callers from treating the result as the relay.
   */
  fun observeResultRelay(): Observable<FilterState> {
    return filterStateRelay.map(object : Function<FilterState, FilterState> {
      override fun apply(filterState: FilterState): FilterState {
        return filterState.copy(
          divisionState = filterState.divisionState.copy(
            filterState.divisionState.divisions.deepCopy(),
            getEntireDivision(filterState.divisionState.divisions)
          ),
          businessState = filterState.businessState.copy(
            filterState.businessState.businesses.deepCopy(),
            getEntireBusiness(filterState.businessState.businesses)
          ),
          dutyState = filterState.dutyState.copy(
            filterState.dutyState.duties.deepCopy(),
            getEntireDutyGroup(filterState.dutyState.duties)
          ),
          scheduleState = ScheduleState(
            filterState.scheduleState.schedules.deepCopy(),
            getEntireSchedule(
              filterState.scheduleState.schedules,
              filterState.scheduleState.isExcludedClosedRecruit
            ),
            filterState.scheduleState.isExcludedClosedRecruit
          )
        )
      }
    }).hide()
  }

  /**
   * Sends one preference as a map of preference_id and value; onErrorComplete turns a failed write
   * into completion so the other writes and the event stream continue.
   */
  private class PreferenceUpdater(
    private val model: FilterStateViewModel
  ) : Function<Pair<String, Int>, Completable> {
    override fun apply(value: Pair<String, Int>): Completable {
      return model.userRepository.setUserPreference(
        mapOf("preference_id" to value.second, "value" to value.first)
      ).onErrorComplete()
    }
  }

  /**
   * Used by withLatestFrom to keep both the event and the state for the mapping step.
   */
  private object EventStatePairer :
    BiFunction<FilterEvent, FilterState, Pair<FilterEvent, FilterState>> {
    override fun apply(
      event: FilterEvent,
      state: FilterState
    ): Pair<FilterEvent, FilterState> {
      return event to state
    }

  }

  /**
   * Turns an event into (joined value, preference id) pairs. An empty selection still produces an
   * empty string, so it is written too. Duties are flattened with toDutyGroups, and their checked
   * ids are joined.
   */
  private object FilterEventKeyMapper :
    Function<FilterEvent, List<Pair<String, Int>>> {
    override fun apply(event: FilterEvent): List<Pair<String, Int>> {
      return when (event) {
        is FilterEvent.MyFilter -> {
          listOf(
            event.divisions.filter { it.isChecked }
              .joinToString(",") {
                it.type.toString()
              } to DIVISION_PREFERENCE,
            event.businesses.filter { it.isChecked }
              .joinToString(",") { it.type } to BUSINESS_CLASSIFICATION_PREFERENCE,
            event.duties.toDutyGroups().filter { it.isChecked }
              .joinToString(",") {
                it.id.toString()
              } to DUTY_PREFERENCE
          )
        }

        is FilterEvent.CalendarFilter -> {
          listOf(
            event.divisions.filter { it.isChecked }.joinToString(",") {
              it.type.toString()
            } to DIVISION_PREFERENCE,
            event.businesses.filter { it.isChecked }
              .joinToString(",") { it.type } to BUSINESS_CLASSIFICATION_PREFERENCE,
            event.duties.toDutyGroups().filter { it.isChecked }
              .joinToString(",") { it.id.toString() } to DUTY_PREFERENCE,
            event.schedules.filter { it.isChecked }
              .joinToString(",") { it.type.toString() } to SCHEDULE_PREFERENCE,
            (event.isExcludedClosedRecruit
              ?: "0") to EXCLUDE_CLOSED_RECRUIT_PREFERENCE
          )
        }

        // NA produces no pairs, so nothing is written.
        FilterEvent.NA -> {
          listOf()
        }
      }
    }

  }

  /**
   * The ids sent as preference_id by PreferenceUpdater, one for each filter value.
   */
  companion object {
    private const val DIVISION_PREFERENCE = 1
    private const val SCHEDULE_PREFERENCE = 2
    private const val DUTY_PREFERENCE = 4
    private const val BUSINESS_CLASSIFICATION_PREFERENCE = 5
    private const val EXCLUDE_CLOSED_RECRUIT_PREFERENCE = 50
  }
}
