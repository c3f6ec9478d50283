/*
 * Draws a date header above each message that begins a new calendar day, in a RecyclerView backed
 * by ResultPreviousMessageListAdapter. getItemOffsets and onDraw (through getHeaderDateText) make
 * the same comparison: the message at a child's adapter position against the one at the next
 * position, via isNewDateGroup. As a result, a header is drawn only where space was reserved.
 * drawHeader paints a white band with a horizontal line and a centred date label. The label's
 * white box hides the line behind the text. formatDate and isNewDateGroup share one yyyy-MM-dd
 * formatter.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.dpToPixels
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.features.resultpreviouschannel.listadapter.ResultPreviousMessageListAdapter
import logging.Logger
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class DateHeaderDecoration(
  context: Context,
  private val dividerMargin: Int
) : RecyclerView.ItemDecoration() {
  /**
   * On API 28 and up this is a weight-500 instance of the bundled variable font. Below that, or if
   * loading throws, null leaves textPaint on its default typeface.
   */
  private val typeface: Typeface? =
    try {
      val originalTypeface = ResourcesCompat.getFont(context, R.font.pretendard_variable)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Typeface.create(originalTypeface, 500, false) else null
    } catch (e: Exception) {
      Logger.logError(e)
      null
    }

  private val textPaint =
    TextPaint().apply {
      this.color = context.getColor(R.color.gray500)
      this.textSize = 12.dpToPixels().toFloat()
      this.textAlign = Paint.Align.CENTER
      this.typeface = this@DateHeaderDecoration.typeface
    }

  /**
   * Same size and alignment as textPaint but without its typeface. It measures the label width and
   * fills the box that masks the divider under the text.
   */
  private val labelBackgroundPaint =
    TextPaint().apply {
      this.color = Color.WHITE
      this.textSize = 12.dpToPixels().toFloat()
      this.textAlign = Paint.Align.CENTER
    }

  private val dividerPaint =
    Paint().apply {
      this.style = Paint.Style.STROKE
      this.color = context.getColor(R.color.gray300)
      this.strokeWidth = 1.dpToPixels().toFloat()
    }

  private val itemBackgroundPaint =
    Paint().apply {
      this.color = Color.WHITE
    }

  /**
   * Read once from labelBackgroundPaint. Top is negative and bottom positive relative to the
   * baseline, which gives the label box its vertical extent.
   */
  private val fontMetrics: Paint.FontMetrics = labelBackgroundPaint.fontMetrics
  /**
   * Set in init: an 18dp band for the header, plus topOffset, equal to dividerMargin, reserved
   * above it.
   */
  private var headerHeight: Int = 0
  private var topOffset: Int = 0

  private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

  init {
    headerHeight = 18.dpToPixels()
    topOffset = dividerMargin
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)

    // The cast throws unless the adapter is ResultPreviousMessageListAdapter, so this decoration
    // fits only that list.
    val adapter = parent.adapter as ResultPreviousMessageListAdapter
    val position = parent.getChildAdapterPosition(view)
    // Despite the names, the message at position + 1 is passed as the older one and the child's
    // own message as the current one, the same pairing getHeaderDateText uses.
    val nextMessage = adapter.getMessageAt(position + 1 )
    val previousMessage = adapter.getMessageAt(position)

    if (!isNewDateGroup(nextMessage, previousMessage)) return

    // With the factory's 16dp margin this reserves 18dp + 16dp = 34dp above the group's first
    // child, of which drawHeader fills only the lower 18dp.
    outRect.top = headerHeight + topOffset
  }

  override fun onDraw(
    canvas: Canvas,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.onDraw(canvas, parent, state)

    // ItemDecoration.onDraw runs before the children are drawn, so headers go underneath item
    // views. Each visible child is rechecked on every frame.
    val dividerLeft = dividerMargin
    val dividerRight = parent.width - dividerMargin

    for (index in 0 until parent.childCount) {
      val child = parent.getChildAt(index)
      val date = getHeaderDateText(parent, child)

      if (date != null) {
        drawHeader(child, canvas, dividerLeft, dividerRight, date, parent)
      }
    }
  }

  private fun drawHeader(
    child: View,
    canvas: Canvas,
    dividerLeft: Int,
    dividerRight: Int,
    dateText: String,
    parent: RecyclerView
  ) {
    // The band occupies headerHeight directly above the child, inside the reserved space. The
    // topOffset part above it is left unpainted here.
    val backgroundTop = child.top - headerHeight

    canvas.drawRect(
      dividerLeft.toFloat(),
      backgroundTop.toFloat(),
      dividerRight.toFloat(),
      child.top.toFloat(),
      itemBackgroundPaint
    )

    // 9dp is half of the 18dp header, so the line runs through the band's middle.
    canvas.drawLine(
      dividerLeft.toFloat(),
      backgroundTop + 9.dpToPixels().toFloat(),
      dividerRight.toFloat(),
      backgroundTop + 9.dpToPixels().toFloat(),
      dividerPaint
    )

    val textBounds = Rect()
    textPaint.getTextBounds(dateText, 0, dateText.length, textBounds)

    val centerX = parent.width / 2
    // The baseline sits half a text height above the child's top. The Int height is halved by
    // integer division, e.g. 13px gives 6.
    val labelY = child.top.toFloat() - Math.abs(textBounds.height()) / 2

    // The label box is the text width plus 5px per side, then widened by 12dp per side. For
    // example, 80px of text gives a 45px half-width before the 12dp padding.
    val backgroundRect = measureLabelBounds(centerX.toFloat(), labelY, dateText)
    backgroundRect.set(
      backgroundRect.left - 12.dpToPixels(),
      backgroundRect.top,
      backgroundRect.right + 12.dpToPixels(),
      backgroundRect.bottom
    )

    // The white box is drawn over the divider line first, so the line appears broken around the
    // date text drawn next.
    canvas.drawRect(backgroundRect, labelBackgroundPaint)
    canvas.drawText(
      dateText,
      0,
      dateText.length,
      (parent.width / 2).toFloat(),
      labelY,
      textPaint
    )

  }

  /**
   * Centres the box on x and spans baseline y plus fontMetrics.top to y plus fontMetrics.bottom,
   * truncating each edge to Int.
   */
  private fun measureLabelBounds(x: Float, y: Float, text: String): Rect {
    val textWidth: Float = labelBackgroundPaint.measureText(text)
    val paddingHorizontal = 5
    val halfWidth: Float = textWidth / 2 + paddingHorizontal

    return Rect(
      (x - halfWidth).toInt(),
      (y + fontMetrics.top).toInt(),
      (x + halfWidth).toInt(),
      (y + fontMetrics.bottom).toInt()
    )
  }

  // Returns the header text only for a child that starts a new date group.
  private fun getHeaderDateText(parent: RecyclerView, child: View): String? {
    val adapter = parent.adapter as ResultPreviousMessageListAdapter
    val position = parent.getChildAdapterPosition(child)
    val olderMessage = adapter.getMessageAt(position + 1)
    val currentMessage = adapter.getMessageAt(position)

    if (!isNewDateGroup(olderMessage, currentMessage)) return null

    return formatDate(currentMessage)
  }

  /**
   * Formats to yyyy-MM-dd, splits on the dashes and joins the three parts with the Korean year,
   * month and day suffixes. Any exception is printed and yields null, so getHeaderDateText draws
   * no header for that child.
   */
  private fun formatDate(currentMessage: Message?): String? {
    return try {
      val messageDate = dateFormat.format(currentMessage?.createdAt ?: "")
      val parts = messageDate.split("-")
      parts[0] + "년 " + parts[1] + "월 " + parts[2] + "일"
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  /**
   * Returns false when either message is null, when both lack createdAt, or when parsing throws.
   * Returns true when exactly one createdAt is null or parse returns null.
   */
  private fun isNewDateGroup(olderMessage: Message?, currentMessage: Message?): Boolean {
    if (olderMessage == null && currentMessage == null) return false
    if (olderMessage?.createdAt == null && currentMessage?.createdAt == null) return false
    if (currentMessage == null) return false
    if (olderMessage == null) return false

    return try {
      // Formatting and then parsing drops the time of day, leaving midnight in the default time
      // zone. For example, 23:50 and 00:10 on consecutive days become midnights 24 h apart, while
      // 08:00 and 20:00 on one day map to the same midnight, a difference of 0.
      val olderParsed = dateFormat.parse(dateFormat.format(olderMessage.createdAt ?: return true))
      val currentParsed = dateFormat.parse(dateFormat.format(currentMessage.createdAt ?: return true))

      if (olderParsed == null || currentParsed == null) {
        return true
      }

      val timeDifference = abs(currentParsed.getTime() - olderParsed.getTime())
      val daysDifference = TimeUnit.DAYS.convert(timeDifference, TimeUnit.MILLISECONDS)

      // Any change of date, in either order, starts a group (a 23 h day still counts).
      daysDifference >= 1 || timeDifference > 0
    } catch (e: Exception) {
      e.printStackTrace()
      false
    }
  }
}
