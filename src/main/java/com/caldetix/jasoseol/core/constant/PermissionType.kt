/*
 * Wraps Android permission strings in an enum so callers pass a typed value and read its manifest
 * name.
 */
package com.caldetix.jasoseol.core.constant

import android.Manifest

enum class PermissionType(val permission: String) {
    NOTIFICATION(Manifest.permission.POST_NOTIFICATIONS),
    READ_MEDIA_VIDEO(Manifest.permission.READ_MEDIA_VIDEO),
    READ_MEDIA_IMAGES(Manifest.permission.READ_MEDIA_IMAGES),
    READ_MEDIA_VISUAL_USER_SELECTED(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
}
