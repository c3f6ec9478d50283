package com.caldetix.jasoseol.features.channel

import app.functions.f_2

/**
 * Accepts every Unit value and does nothing, for a no-op callback.
 */
private object IgnoreConsumer : f_2<Unit> {
    override fun accept(value: Unit) = Unit
}
