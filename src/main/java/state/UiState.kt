package state

/**
 * What a step of the AI resume creation hands to VeltaRoCreateActivity (DutyStubListener), which
 * passes it on to VeltaRoCreateViewModel.
 */
sealed interface UiState {
    /** Step 1: the chosen industry and duty group; -1 while none is chosen. */
    data class IndustryState(val industry: String, val dutyGroupId: Int) : UiState {
        companion object {
            fun default() = IndustryState("", -1)
        }
    }

    /** Step 2: ids of the chosen duty group strengths. */
    data class DutyGroupStrengthsState(val strengths: List<Int>) : UiState {
        companion object {
            fun loading() = DutyGroupStrengthsState(emptyList())
        }
    }

    /** Step 3: the content of kick [id] (0 to 2); an empty content removes it. */
    data class KickContentUpdate(val id: Int, val content: String) : UiState
}
