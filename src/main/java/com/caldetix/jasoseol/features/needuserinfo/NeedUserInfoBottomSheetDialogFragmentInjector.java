package com.caldetix.jasoseol.features.needuserinfo;

import resource.ResourceProvider;

public final class NeedUserInfoBottomSheetDialogFragmentInjector {
    /**
     * The ResourceProvider argument is stored in the fragment's viewModelFactory field.
     */
    public static void injectViewModelFactory(NeedUserInfoBottomSheetDialogFragment needUserInfoBottomSheetDialogFragment, ResourceProvider resourceProvider) {
        needUserInfoBottomSheetDialogFragment.viewModelFactory = resourceProvider;
    }
}
