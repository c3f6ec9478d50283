package com.caldetix.jasoseol.features.login;

public final class LoginActivityInjector {
    // 각 필드에 대한 인젝션 옵션 제공
    public static void injectViewModel(LoginActivity activity, LoginViewModel viewModel) {
        // This overwrites any ViewModel already set; null is stored as given.
        activity.viewModel = viewModel;
    }
}
