package com.caldetix.jasoseol.features.main.home;

import api.UserService;

import com.caldetix.jasoseol.features.main.home.adapter.HomeListAdapter;

import resource.ResourceProvider;

/**
 * Each setter writes exactly one HomeFragment field. None reads another field, so they can run in
 * any order.
 */
public final class HomeFragmentInjector {

    public static void injectViewModelFactory(
            HomeFragment instance,
            ResourceProvider viewModelFactory
    ) {
        instance.resourceProvider = viewModelFactory;
    }

    /**
     * Writes the UserService into userRepository.
     */
    public static void injectNavigator(
            HomeFragment instance,
            UserService userRepository
    ) {
        instance.userRepository = userRepository;
    }

    public static void injectAdapter(
            HomeFragment instance,
            HomeListAdapter listAdapter
    ) {
        instance.listAdapter = listAdapter;
    }

    public static void injectViewModel(
            HomeFragment instance,
            HomeViewModel viewModel
    ) {
        instance.viewModel = viewModel;
    }
}
