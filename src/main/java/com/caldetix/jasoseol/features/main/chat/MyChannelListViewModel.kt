/*
 * Keeps the set of channel ids chosen in edit mode and leaves those channels through the
 * repository. Each toggle adds or removes one id, and switching the edit-mode boolean off empties
 * the set. onCreate and onDestroy attach and detach that listener. onResume and onPause turn the
 * badge relay off while the list is visible and back on afterwards.
 */
package com.caldetix.jasoseol.features.main.chat

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import api.ChatRepository
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.provider.BadgeVisibilityRelay
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MyChannelListViewModel(
    private val chatRepository: ChatRepository,
    private val badgeManager: BadgeVisibilityRelay,
    val editModeObservable: ObservableBoolean,
) : BaseViewModel() {

    /**
     * Each change writes a new immutable set, so equal sets do not cause a new emission.
     */
    val selectedChannelIds = MutableStateFlow<Set<Int>>(setOf())

    private val editModeChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Only a change to false clears the selection; turning edit mode on keeps it.
            if (sender is ObservableBoolean && sender.get().not()) {
                viewModelScope.launch {
                    selectedChannelIds.update { emptySet() }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        editModeObservable.addOnPropertyChangedCallback(editModeChangedCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        editModeObservable.removeOnPropertyChangedCallback(editModeChangedCallback)
    }

    override fun onPause() {
        super.onPause()
        badgeManager.setEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // The badge is hidden first, then the relay is disabled.
        badgeManager.postBadge(false)
        badgeManager.setEnabled(false)
    }

    val onSelectChannelInEditMode: (Int, Boolean) -> Unit = { channelId, selected ->
        viewModelScope.launch {
            if (selected.not()) {
                // Selection {3,7} with 7 deselected becomes {3}; deselecting an absent 9 leaves an
                // equal set, so nothing is emitted.
                val mutableSet = selectedChannelIds.value.toMutableSet()
                mutableSet.remove(channelId)
                selectedChannelIds.update { mutableSet }
            } else {
                // Selecting an id already present gives an equal set and no emission.
                selectedChannelIds.update { selectedChannelIds.value + channelId }
            }
        }
    }

    fun leaveChannels(): Single<List<Channel>> {
        // An empty selection returns an empty list without calling the repository, so the fragment
        // still leaves edit mode.
        return if (selectedChannelIds.value.isNotEmpty()) {
            chatRepository.leaveChannels(selectedChannelIds.value.toList())
        } else Single.just(emptyList())
    }
}
