package com.caldetix.jasoseol.features.channel

import app.functions.j_2

private object ThrowableRejectPredicate2 : j_2<Throwable> {
    /**
     * Same as ThrowableRejectPredicate: every throwable yields false, without exception.
     */
    override fun a(it: Throwable): Boolean = false
}
