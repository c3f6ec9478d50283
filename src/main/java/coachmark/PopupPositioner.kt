/*
 * Pure arithmetic for placing a popup against an anchor: it picks the popup's width and its
 * top-left point on the screen.
 */
package coachmark

import android.graphics.Point

import androidx.annotation.FloatRange
import androidx.annotation.Px

object PopupPositioner {

    /**
     * Example: an anchor at x 100, 200 wide, with a popup 300 wide under CenterAlign gives x =
     * (200 - 300) / 2 + 100 = 50.
     */
    fun calculatePoint(
        align: CoachMarkPopup.BubbleAlign,
        heightMargin: Int,
        anchorDimens: CoachMarkPopup.Dimens<Int>,  // 앵커 뷰

        popupWidth: Int,
        popupHeight: Int,

        screenWidth: Int,
        screenHeight: Int,
        padding: Int,
        showBelow: Boolean
    ): Point {



        //X
        var popupXLeft = when (align) {
            CoachMarkPopup.BubbleAlign.StartAlign -> anchorDimens.x
            CoachMarkPopup.BubbleAlign.EndAlign -> anchorDimens.x + anchorDimens.width - popupWidth
            CoachMarkPopup.BubbleAlign.MidpointAlign -> anchorDimens.x + anchorDimens.width / 2
            CoachMarkPopup.BubbleAlign.StartOutside -> anchorDimens.x - popupWidth
            CoachMarkPopup.BubbleAlign.EndOutside -> anchorDimens.x + anchorDimens.width
            CoachMarkPopup.BubbleAlign.EndInside -> anchorDimens.x + anchorDimens.width -popupWidth - anchorDimens.width / 2
            CoachMarkPopup.BubbleAlign.CenterAlign -> (anchorDimens.width - popupWidth) / 2 + anchorDimens.x
        }

        //Y
        val marginY = heightMargin
        val popupYTop = anchorDimens.y - popupHeight - marginY
        val popupYBottom = anchorDimens.y + anchorDimens.height + marginY


        // y itself is never clamped to the screen.
        val showBottom = if (showBelow) popupYBottom + popupHeight <= screenHeight else popupYTop < 0

        //좌표 시작점을 기준으로 end 좌표가 화면 창을 초과하는지 확인하고 초과한다면 도달하지 않도록 예외 처리
        val popupXRight = popupXLeft + popupWidth
        // Only one side is clamped; for example, screen 1080, padding 0, left 900 and width 300
        // give right 1200, so left becomes 780.
        if (popupXLeft < padding) {
            popupXLeft = padding // 창의 x좌표가 여백 미만이라면 x좌표는 여백 값으로 고정
        } else if (popupXRight > screenWidth - padding) {
            popupXLeft = screenWidth - popupWidth - padding
        }

        return Point(popupXLeft, if (showBottom) popupYBottom else popupYTop)
    }

    fun calculateWidth(
        @Px minWidth: Int,
        @Px maxWidth: Int,
        @Px desiredWidth: Int,
        anchorWidth: Int,
        @FloatRange(from = 0.0, to = 1.0) target: Float
    ): Int {
        // Width grows as target moves off centre; for example, anchor 200 and target 0.25 give 100
        // + minWidth. The result is the larger of that and desiredWidth, capped at maxWidth.
        val offCenterWidth = (anchorWidth * (2 * Math.abs(0.5 - target))).toInt() + minWidth
        val neededWidth =
            if (offCenterWidth > desiredWidth)
            //타겟 뷰의 중심을 기준으로 popup과 arrow을 배치
                offCenterWidth else desiredWidth
        //풍선 팝업의 길이가 화면 뷰의 길이를 넘지 않도록
        return if (neededWidth <= maxWidth) neededWidth else maxWidth
    }

}
