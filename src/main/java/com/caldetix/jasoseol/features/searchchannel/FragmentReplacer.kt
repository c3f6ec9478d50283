/*
 * Lets callers request a switch to another search-channel screen type.
 */
package com.caldetix.jasoseol.features.searchchannel

interface FragmentReplacer {
    fun replaceFragment(type: SearchChannelFragmentType)
}
