/*
 * Holds one search result row together with a mutable selection flag.
 */
package search.model

class SearchMessageItem(
    private val channelId: Int,
    val messageId: Int,
    private val chatUserId: Int,
    val message: String,
    val chatName: String,
    private val color: String,
    val createdAt: String?,
    val query: String?
) {
    /**
     * Selection flag, false when the item is created.
     */
    var selected = false
}
