package com.caldetix.jasoseol.features.channel

import app.functions.j_2

private object ThrowableRejectPredicate : j_2<Throwable> {
    /**
     * Returns false for every throwable, whatever its type or message.
     */
    override fun a(it: Throwable): Boolean = false
}
