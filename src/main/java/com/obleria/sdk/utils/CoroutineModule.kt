/*
 * Holds the three dispatchers and one shared scope, each created the first time it is used.
 */
package com.obleria.sdk.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CoroutineModule {

    internal val defaultDisPatcher by lazy { Dispatchers.Default }

    internal val mainDisPatcher: CoroutineDispatcher by lazy { Dispatchers.Main }

    internal val ioDisPatcher by lazy { Dispatchers.IO }

    /**
     * Because the scope uses a SupervisorJob, a failing child does not cancel the scope or its
     * other children.
     */
    internal val coroutineScope by lazy { CoroutineScope(SupervisorJob() + defaultDisPatcher) }
}
