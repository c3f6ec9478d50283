/*
 * Declares the storage and sending contract for outcome events: naming the notification table and
 * id column, saving events, their parameters and unattributed unique outcome ids, reading them
 * back, sending one event for an app and device type, and updating the influences for a named
 * outcome.
 */
package app.onesignal.outcome

import app.onesignal.influence.Influence
import com.onesignal.X0_2

internal interface OutcomeRepository {
    fun initNotificationTable(
        notificationTableName: String,
        notificationIdColumnName: String
    )

    fun saveOutcomeEvent(outcomeEvent: OutcomeEvent)

    fun saveUnattributedUniqueOutcomes(unattributedUniqueOutcomeEvents: Set<String>)

    fun saveEventParams(eventParams: OutcomeEvent)

    fun getOutcomeEvents(): MutableList<OutcomeEvent>

    fun saveEvent(event: OutcomeEvent)

    fun sendOutcomeEvent(
        appId: String,
        deviceType: Int,
        event: OutcomeEvent,
        responseHandler: X0_2?
    )

    fun updateInfluences(
        name: String,
        influences: List<Influence>
    ): MutableList<Influence>

    fun getUnattributedUniqueOutcomeEvents(): Set<String>
}
