/*
 * Assigns the given AIKickViewModel directly to a non-private field of AIKickFragment.
 */
package com.caldetix.jasoseol.features.airesumecreate.aikick;

public final class AIKickFragmentInjector {

    public static void injectAiKickViewModel(AIKickFragment instance, AIKickViewModel aiKickViewModel) {
        instance.aiKickViewModel = aiKickViewModel;
    }
}
