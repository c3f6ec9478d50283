/*
 * Static setters that each write one collaborator into a non-private field of
 * ChannelBottomSheetDialogFragment: a ChatRepository, a ChannelSelectListAdapter, a UserService
 * and a ChannelSelectDialogViewModel. They return nothing and check nothing, so a null argument is
 * stored as null, and since no setter reads another's field they can run in any order.
 */
package com.caldetix.jasoseol.features.main.chat.dialog;

import api.ChatRepository;
import api.UserService;

import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.ChannelSelectListAdapter;

public final class ChannelBottomSheetDialogInjector {

    public static void injectChatRepo(
            ChannelBottomSheetDialogFragment instance,
            ChatRepository chatRepo
    ) {
        instance.chatRepo = chatRepo;
    }

    public static void injectListAdapter(
            ChannelBottomSheetDialogFragment instance,
            ChannelSelectListAdapter listAdapter
    ) {
        instance.listAdapter = listAdapter;
    }

    public static void injectUserService(
            ChannelBottomSheetDialogFragment instance,
            UserService userService
    ) {
        instance.userService = userService;
    }

    public static void injectViewModel(
            ChannelBottomSheetDialogFragment instance,
            ChannelSelectDialogViewModel viewModel
    ) {
        instance.viewModel = viewModel;
    }
}
