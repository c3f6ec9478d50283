/*
 * Finds which segment of an okio SegmentedByteString holds a byte position.
 */
package bytestring

import okio.SegmentedByteString

internal fun binarySearchInts(
  array: IntArray,
  value: Int,
  fromIndex: Int,
  toIndex: Int
): Int {
  var from = fromIndex
  var to = toIndex - 1

  while (from <= to) {
    var mid = (from + to).ushr(1) // safe from overflows
    val midVal: Int = array[mid]

    when {
      midVal < value -> from = mid + 1
      midVal > value -> to = mid - 1
      else -> return mid
    }
  }
  return -(from + 1)
}

internal fun SegmentedByteString.segment(pos: Int): Int {
  val s = binarySearchInts(directory, pos + 1, 0, segments.size)
  // A miss returns -(insert point + 1), so inv() yields the insert point; with entries [3, 7], pos
  // 3 seeks 4 and lands in segment 1.
  return if (s >= 0) s else s.inv()
}
