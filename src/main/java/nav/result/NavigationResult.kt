/*
 * Pairs a success flag with the Intent that carried a navigation's result.
 */
package nav.result

import android.content.Intent

data class NavigationResult(
    val success: Boolean,
    val intent: Intent
)
