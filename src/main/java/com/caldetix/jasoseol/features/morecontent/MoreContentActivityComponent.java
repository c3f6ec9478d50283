/*
 * Single inject method taking a MoreContentActivity, reached through HiltMoreContentActivity's
 * cast of its generated component.
 */
package com.caldetix.jasoseol.features.morecontent;

public interface MoreContentActivityComponent {
    void inject(MoreContentActivity activity);
}
