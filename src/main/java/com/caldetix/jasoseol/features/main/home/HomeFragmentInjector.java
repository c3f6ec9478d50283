/*
 * Four static setters that write a ResourceProvider, a UserService, a HomeListAdapter and a
 * HomeViewModel into HomeFragment fields, each stored as given with no null check and in no
 * required order.
 */
package com.caldetix.jasoseol.features.main.home;

import api.UserService;

import com.caldetix.jasoseol.features.main.home.adapter.HomeListAdapter;

import resource.ResourceProvider;

public final class HomeFragmentInjector {

    public static void injectResourceProvider(
            HomeFragment instance,
            ResourceProvider resourceProvider
    ) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectUserRepository(
            HomeFragment instance,
            UserService userRepository
    ) {
        // The field named userRepository receives a UserService, not a repository type; the
        // parameter carries the field's name rather than its type's.
        instance.userRepository = userRepository;
    }

    public static void injectListAdapter(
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
