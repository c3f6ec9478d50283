/*
 * Ignores every Unit value it receives and does nothing with it.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

internal class EmptyCollectBlock : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) = Unit
}
