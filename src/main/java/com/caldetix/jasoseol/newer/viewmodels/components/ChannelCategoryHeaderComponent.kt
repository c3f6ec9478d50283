/*
 * Expandable header whose state is a Boolean, expanded by default.
 */
package com.caldetix.jasoseol.newer.viewmodels.components

class ChannelCategoryHeaderComponent(
    expanded: Boolean = true,
) : ExpandableComponent<Boolean>(expanded)
