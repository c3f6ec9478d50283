/*
 * Assigns the network provider, permission requester and user service directly into fields of a
 * given BaseActivity, with one static method per field. Each field must be visible to this
 * package, and each call overwrites whatever that field held before.
 */
package com.caldetix.jasoseol.core.ui.base;

import api.UserService;

import androidx.databinding.ViewDataBinding;

import app.permission.PermissionRequester;

import network.NetworkProvider;

public final class BaseActivityInjector<T extends ViewDataBinding> {

    public static <T extends ViewDataBinding> void injectNetworkProvider(
            BaseActivity<T> instance, NetworkProvider networkProvider) {
        instance.networkProvider = networkProvider;
    }

    public static <T extends ViewDataBinding> void injectPermissionProvider(
            BaseActivity<T> instance, PermissionRequester permissionProvider) {
        instance.permissionProvider = permissionProvider;
    }

    public static <T extends ViewDataBinding> void injectUserRepository(
            BaseActivity<T> instance, UserService userRepository) {
        instance.userRepository = userRepository;
    }
}
