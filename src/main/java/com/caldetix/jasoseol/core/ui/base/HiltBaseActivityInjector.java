/*
 * Assigns the network provider, permission requester and user service directly into fields of a
 * given HiltBaseActivity, with one static method per field. The three calls touch separate fields,
 * so they can run in any order, and each call overwrites the previous value.
 */
package com.caldetix.jasoseol.core.ui.base;

import api.UserService;

import androidx.databinding.ViewDataBinding;

import app.permission.PermissionRequester;

import network.NetworkProvider;

public final class HiltBaseActivityInjector<T extends ViewDataBinding> {

    public static <T extends ViewDataBinding> void injectNetworkProvider(
            HiltBaseActivity<T> instance, NetworkProvider networkProvider) {
        instance.networkProvider = networkProvider;
    }

    public static <T extends ViewDataBinding> void injectPermissionProvider(
            HiltBaseActivity<T> instance, PermissionRequester permissionProvider) {
        instance.permissionProvider = permissionProvider;
    }

    public static <T extends ViewDataBinding> void injectUserRepository(
            HiltBaseActivity<T> instance, UserService userRepository) {
        instance.userRepository = userRepository;
    }
}
