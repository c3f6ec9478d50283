/*
 * Chooses how outcome data is sent. A repository built from the logger and the two helpers decides
 * between the modern strategy, which sends through MeasureSourcesRequest, and the legacy strategy,
 * which sends through OutcomeMeasureSender. Callers use getStrategy, which builds a new strategy
 * when nothing is cached. Otherwise resolveStrategy keeps the cached one only if its class matches
 * the repository's current choice.
 */
package app.outcomes

import com.onesignal.H0_2
import com.onesignal.V0_2
import com.onesignal.a1_2
import com.onesignal.m0

import domain.OutcomeStrategy

class OutcomeSenderProvider(private val logger: m0, private val apiClient: V0_2, dbHelper: a1_2?, preferences: H0_2?) {
    /**
     * The !! makes construction throw NullPointerException if either helper is null.
     */
    private val repository: OutcomeRepository = OutcomeRepository(logger, dbHelper!!, preferences!!)
    private var cachedStrategy: OutcomeStrategy? = null

    private fun createStrategy(): OutcomeDispatcher {
        var result: OutcomeDispatcher

        result = if (repository.useModernStrategy()) {
            ModernOutcomeStrategy(logger, repository, MeasureSourcesRequest(apiClient))
        } else {
            LegacyOutcomeStrategy(logger, repository, OutcomeMeasureSender(apiClient))
        }
        return result
    }

    // Reuses the cached strategy only while it still matches the configured kind.
    private fun resolveStrategy(): OutcomeStrategy {
        val result: OutcomeStrategy?

        if (!repository.useModernStrategy() && cachedStrategy is LegacyOutcomeStrategy) {
            result = cachedStrategy
        } else if (repository.useModernStrategy() && cachedStrategy is ModernOutcomeStrategy) {
            result = cachedStrategy
        } else {
            result = createStrategy()
        }
        return result!!
    }

    fun getStrategy(): OutcomeStrategy {
        return if (cachedStrategy != null) resolveStrategy() else createStrategy()
    }
}
