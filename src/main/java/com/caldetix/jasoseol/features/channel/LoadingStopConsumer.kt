/*
 * Clears the view model's loading flag whenever a Unit value arrives.
 */
package com.caldetix.jasoseol.features.channel

import io.reactivex.rxjava3.functions.Consumer

private class LoadingStopConsumer(
    private val viewModel: ChannelActivityViewModel,
) : Consumer<Unit> {
    override fun accept(value: Unit) {
        viewModel.loading = false
    }
}
