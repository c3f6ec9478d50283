/*
 * Pairs an influence id with the channel it came through; both properties are open for subclasses.
 */
package app.onesignal.outcome

import com.onesignal.influence.domain.OSInfluenceChannel

internal open class InfluenceData(
    open val influenceId: String,
    open val channel: OSInfluenceChannel
)
