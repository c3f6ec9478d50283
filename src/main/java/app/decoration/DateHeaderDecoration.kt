/*
 * Draws a date divider above each list item whose message falls on a different calendar day from
 * the message at the next adapter position. getItemOffsets and onDraw run the same isDifferentDay
 * check on the same pair of items, so the space reserved in one is the space painted in the other.
 * The paints are built once in init and reused for every frame.
 */
package app.decoration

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
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView

import com.caldetix.jasoseol.R

import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.db.entity.Message
import app.ui.adapter.RealmHeaderFooterAdapter

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import logging.Logger

class DateHeaderDecoration(context: Context) :
    RecyclerView.ItemDecoration() {

    private val headerTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val highlightTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint: Paint = Paint()
    private val backgroundPaint: Paint = Paint()
    private val headerHeight: Int = DisplayUtils.dpToPx(18)
    private val headerPadding: Int = DisplayUtils.dpToPx(16)

    init {
        // Typeface.create with a weight needs API 28, so older devices get null and keep the
        // default typeface; a failing font load is logged and also falls back to null.
        val tex = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Typeface.create(
                ResourcesCompat.getFont(
                    context,
                    R.font.pretendard_regular,
                ), 500, false
            ) else null
        } catch (e: Exception) {
            Logger.logError(e)
            null
        }
        val align = Paint.Align.CENTER

        headerTextPaint.color = "#777777".toColorInt()
        headerTextPaint.textSize = DisplayUtils.dpToPx(12).toFloat()
        headerTextPaint.textAlign = align
        tex?.also {
            headerTextPaint.typeface = it
        }

        // This white paint only measures and fills the box behind the label, hiding the line under
        // the text; it never draws text.
        highlightTextPaint.color = Color.WHITE
        highlightTextPaint.textSize = DisplayUtils.dpToPx(12).toFloat()
        highlightTextPaint.textAlign = align

        linePaint.style = Paint.Style.FILL
        linePaint.color = "#EEEEEE".toColorInt()
        linePaint.strokeWidth = DisplayUtils.dpToPx(1).toFloat()

        backgroundPaint.color = Color.WHITE
    }

    private fun drawDateHeader(
        child: View,
        canvas: Canvas,
        left: Int,
        right: Int,
        dividerText: String,
        parent: RecyclerView,
    ) {
        // The band covers the 18dp directly above the child; the 16dp of padding also reserved in
        // getItemOffsets sits above it and stays empty.
        val headerTop = child.top - headerHeight
        val headerBottom = child.top.toFloat()
        canvas.drawRect(left.toFloat(), headerTop.toFloat(), right.toFloat(), headerBottom, backgroundPaint)

        val lineLeft = left.toFloat()
        val lineRight = right.toFloat()
        val lineTop = (headerTop + DisplayUtils.dpToPx(9)).toFloat()
        val lineBottom = (headerTop + DisplayUtils.dpToPx(9)).toFloat()
        canvas.drawLine(lineLeft, lineTop, lineRight, lineBottom, linePaint)

        val bounds = Rect()
        headerTextPaint.getTextBounds(dividerText, 0, dividerText.length, bounds)
        // The label baseline sits half the text height above the band bottom; the box is measured
        // from that baseline, then widened 12dp on each side.
        val highlightBox = measureHeaderBounds(
            (parent.width / 2).toFloat(), headerBottom - Math.abs(bounds.height()) / 2,
            dividerText, highlightTextPaint
        )
        highlightBox.set(
            highlightBox.left - DisplayUtils.dpToPx(12),
            highlightBox.top,
            highlightBox.right + DisplayUtils.dpToPx(12),
            highlightBox.bottom
        )
        canvas.drawRect(highlightBox, highlightTextPaint)
        canvas.drawText(
            dividerText, 0, dividerText.length, (parent.width / 2).toFloat(),
            headerBottom - Math.abs(bounds.height()) / 2, headerTextPaint
        )
    }

    private fun measureHeaderBounds(
        centerX: Float, baseY: Float, text: String,
        paint: TextPaint
    ): Rect {
        val fontMetrics = paint.fontMetrics
        val textWidth = paint.measureText(text)
        // The box is half the text width plus 5px on each side of centerX, so 40px of text centred
        // at 200 spans 175 to 225; fontMetrics.top is negative, so adding it to baseY puts the top
        // above the baseline.
        val width = textWidth / 2 + 5
        val rect = Rect()
        rect.top = (baseY + fontMetrics.top).toInt()
        rect.bottom = (baseY + fontMetrics.bottom).toInt()
        rect.left = (centerX - width).toInt()
        rect.right = (centerX + width).toInt()
        return rect
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The adapter must be a RealmHeaderFooterAdapter or the cast throws; items that are not a
        // Message become null and are handled by isDifferentDay.
        val adapter = parent.adapter as RealmHeaderFooterAdapter<*>

        val position = parent.getChildAdapterPosition(view)
        val schedule =
            adapter.getItem(position + 1) as? Message
        val post = adapter.getItem(position) as? Message
        if (isDifferentDay(schedule, post)) {
            outRect.top = headerHeight + headerPadding
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val left: Int = DisplayUtils.dpToPx(16)
        val right: Int = parent.width - DisplayUtils.dpToPx(16)

        parent.childCount.also { size ->
            for (i in 0 until size) { // 날짜가 그려지는 child는 날짜가 다를때
                val child = parent.getChildAt(i)
                val adapter = parent.adapter as RealmHeaderFooterAdapter<*>

                val position = parent.getChildAdapterPosition(child)
                val schedule = adapter.getItem(position + 1) as? Message
                val post = adapter.getItem(position) as? Message
                try {
                    if (isDifferentDay(schedule, post)) {
                        // The yyyy-MM-dd string is split on dashes and rebuilt with Korean year,
                        // month and day suffixes. Any failure, such as a null createdAt reaching
                        // format as an empty string, skips only this child.
                        val dividerText: String = try {
                            val date = post?.createdAt ?: ""
                            val format =
                                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                            val split = format.split("-")
                            val year = split[0]
                            val month = split[1]
                            val day = split[2]

                            "${year}년 ${month}월 ${day}일"
                        } catch (e: Exception) {
                            e.printStackTrace()
                            continue
                        }

                        drawDateHeader(child, canvas, left, right, dividerText, parent)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun isDifferentDay(olderMessage: Message?, currentMessage: Message?): Boolean {
        // Both messages missing, both createdAt values missing, or only the current message
        // missing give false. A missing next message beside a dated current one gives true, so
        // such an item still gets a header.
        if (olderMessage == null && currentMessage == null) {
            return false
        } else if (olderMessage?.createdAt == null && currentMessage?.createdAt == null) {
            return false
        } else if (currentMessage == null && olderMessage != null) {
            return false
        } else if (olderMessage == null) {
            return true
        } else if (currentMessage == null) {
            return true
        }
        // Formatting and parsing back drops the time of day, so 09:00 and 23:30 on one day become
        // the same midnight and diff is 0.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val olderTime = dateFormat.parse(
            dateFormat.format(olderMessage.createdAt ?: return true)
        ) ?: return true
        val currentTime = dateFormat.parse(
            dateFormat.format(currentMessage.createdAt ?: return true)
        ) ?: return true

        val diff: Long = abs(currentTime.time - olderTime.time)
        val diffTimeDate =
            TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)

        // Any whole-day difference also makes diff positive, so this is true exactly when the
        // truncated dates differ.
        return diffTimeDate >= 1 || diff > 0
    }
}
