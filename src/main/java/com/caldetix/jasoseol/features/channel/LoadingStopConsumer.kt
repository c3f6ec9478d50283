package com.caldetix.jasoseol.features.channel

import app.functions.f_2

private class LoadingStopConsumer(
    private val viewModel: ChannelActivityViewModel,
) : f_2<Unit> {
    /**
     * Clears the loading flag whatever arrives; it never sets it true.
     */
    override fun accept(value: Unit) {
        viewModel.loading = false
    }
}
