package com.caldetix.jasoseol.features.main.bravira;

/**
 * <h1>합격 비서 프래그먼트 인젝션</h1>
 * 합격 비서 프래그먼트에 대한 의존성 주입을 처리
 */
public final class BraviraFragmentInjector {

    /**
     * Overwrites any view model already set on the fragment. Null is not rejected.
     */
    public static void injectViewModel(
            BraviraFragment instance,
            BraviraViewModel viewModel
    ) {
        instance.viewModel = viewModel;
    }
}
