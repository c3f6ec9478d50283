/*
 * Seven static setters for ResumeListFragment, each storing its argument as given: a
 * ResourceProvider, the ResumeListViewModel, a ToastPresenter, a DispatchingAndroidInjector and
 * three Providers for AI card, AI folder and resume item view models. No setter reads a field
 * another sets, so any order works.
 */
package com.caldetix.jasoseol.features.main.resumelist;

import javax.inject.Provider;

import resource.ResourceProvider;

import com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AICardItemViewModel;
import com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel.AIFolderItemViewModel;
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

import dagger.android.DispatchingAndroidInjector;

/**
 * <h1>이력서 리스트 프래그먼트 인젝션</h1>
 * 이력서 리스트 프래그먼트에 대한 의존성 주입을 처리
 */
public final class ResumeListFragmentInjector {

    public static void injectResourceProvider(
            ResumeListFragment instance,
            ResourceProvider resourceProvider
    ) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectViewModel(
            ResumeListFragment instance,
            ResumeListViewModel viewModel
    ) {
        instance.viewModel = viewModel;
    }

    /**
     * Holds the Provider typed on AICardItemViewModel, not a single card view model.
     */
    public static void injectAiCardItemViewModelProvider(
            ResumeListFragment instance,
            Provider<AICardItemViewModel> aiCardItemViewModelProvider
    ) {
        // Keeping a Provider lets the fragment call get() whenever it needs an
        // AICardItemViewModel, instead of holding one object fixed at injection time.
        instance.aiCardItemViewModelProvider = aiCardItemViewModelProvider;
    }

    /**
     * Holds the Provider typed on AIFolderItemViewModel.
     */
    public static void injectAiFolderItemViewModelProvider(
            ResumeListFragment instance,
            Provider<AIFolderItemViewModel> aiFolderItemViewModelProvider
    ) {
        instance.aiFolderItemViewModelProvider = aiFolderItemViewModelProvider;
    }

    public static void injectToastProvider(
            ResumeListFragment instance,
            ToastPresenter toastProvider
    ) {
        // toastProvider holds the ToastPresenter object itself, not a javax.inject Provider,
        // despite its name.
        instance.toastProvider = toastProvider;
    }

    /**
     * Holds the Provider typed on ResumeItemViewModel.
     */
    public static void injectResumeListItemViewModelProvider(
            ResumeListFragment instance,
            Provider<ResumeItemViewModel> resumeListItemViewModelProvider
    ) {
        // ResumeItemViewModel has no import, so it resolves to a class in this resumelist package.
        instance.resumeListItemViewModelProvider = resumeListItemViewModelProvider;
    }

    public static void injectChildFragmentInjector(
            ResumeListFragment instance,
            DispatchingAndroidInjector<Object> childFragmentInjector
    ) {
        // DispatchingAndroidInjector from dagger.android routes an inject request to the injector
        // bound for the object's class; typed on Object, it accepts requests of any type.
        instance.childFragmentInjector = childFragmentInjector;
    }
}
