/*
 * Assigns the given toast presenter directly to a non-private field of AIKickDialog, replacing any
 * earlier one.
 */
package com.caldetix.jasoseol.features.airesumecreate.aikick.dialog;

import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

public final class AIKickDialogInjector {

    public static void injectToastProvider(AIKickDialog instance, ToastPresenter toastProvider) {
        instance.toastProvider = toastProvider;
    }
}
