/*
 * Empty final class with no members, fields or methods at all.
 */
package com.caldetix.jasoseol.features.main.dialog.mainpopup;

public final class MainPopUpBannerMarker {}
