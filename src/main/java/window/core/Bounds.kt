/*
 * Immutable rectangle holding four integer edges, with value equality over those edges. It can be
 * built from an android Rect and turned back into one. Its hash and string forms use the edges in
 * left, top, right, bottom order.
 */
package window.core

import android.graphics.Rect

internal class Bounds(left: Int, top: Int, right: Int, bottom: Int) {

    private val left: Int
    private val top: Int
    private val right: Int
    private val bottom: Int

    /**
     * Copies the four edge values out of the Rect, so later changes to that Rect do not alter this
     * Bounds.
     */
    internal constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    init {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    /**
     * Returns a new Rect on each call, so callers may change it without affecting this Bounds.
     */
    fun toRect(): Rect = Rect(left, top, right, bottom)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares exact runtime classes, so a null or any other type returns false.
        if (Bounds::class.java != other?.javaClass) {
            return false
        }

        val that = other as Bounds?

        return left == that!!.left &&
                top == that.top &&
                right == that.right &&
                bottom == that.bottom
    }

    /**
     * Folds the edges with multiplier 31; for example (1,2,3,4) gives ((1·31+2)·31+3)·31+4 =
     * 31810.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    /**
     * Formats as "Bounds { [1,2,3,4] }" for edges 1, 2, 3, 4.
     */
    override fun toString(): String {
        return Bounds::class.java.simpleName + " { [" +
                left + "," +
                top + "," +
                right + "," +
                bottom + "] }"
    }
}
