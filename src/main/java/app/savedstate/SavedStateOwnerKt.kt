/*
 * Tags the view with the owner under AndroidX's registry-owner key; passing null clears the tag.
 */
package app.savedstate

import android.view.View
import androidx.savedstate.R

fun View.setViewTreeSavedStateRegistryOwner(owner: SavedStateOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
