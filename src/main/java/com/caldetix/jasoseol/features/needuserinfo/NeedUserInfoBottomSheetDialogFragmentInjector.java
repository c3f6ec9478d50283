package com.caldetix.jasoseol.features.needuserinfo;

import resource.ResourceProvider;

public final class NeedUserInfoBottomSheetDialogFragmentInjector {
    /**
     * The ResourceProvider argument is stored in the fragment's resourceProvider field.
     */
    public static void injectResourceProvider(NeedUserInfoBottomSheetDialogFragment needUserInfoBottomSheetDialogFragment, ResourceProvider resourceProvider) {
        needUserInfoBottomSheetDialogFragment.resourceProvider = resourceProvider;
    }
}
