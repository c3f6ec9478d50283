package com.caldetix.jasoseol.features.channel

import app.functions.f_2

private class LoadingStopConsumer2(
    private val viewModel: ChannelActivityViewModel,
) : f_2<Unit> {
    /**
     * Same as LoadingStopConsumer: any value resets loading to false.
     */
    override fun accept(value: Unit) {
        viewModel.loading = false
    }
}
