/*
 * For each fetched batch, completes the emitter held in the shared reference if the batch is
 * empty; otherwise records the id from j0() as latestMessageId, updates pagination and emits Unit.
 * A null emitter makes both calls do nothing.
 */
package com.caldetix.jasoseol.features.channel

import com.caldetix.jasoseol.core.db.entity.Message
import kotlin.jvm.internal.Ref
import s9.n_2
import app.functions.h_2

private class LatestMessageIdUpdater(
    private val emitterRef: Ref.ObjectRef<n_2<Unit>>,
    private val viewModel: ChannelActivityViewModel,
) : h_2<List<Message>, Unit> {
    override fun apply(it: List<Message>) {
        if (it.isEmpty()) {
            emitterRef.element?.onComplete()
        } else {
            viewModel.latestMessageId = it.j0().id
            // latestMessageId must be assigned first because it is read here as an argument.
            viewModel.setPaginationLimit(
                viewModel.channelId,
                viewModel.latestMessageId,
                viewModel.lastMessageId
            )
            emitterRef.element?.onNext(Unit)
        }
    }
}
