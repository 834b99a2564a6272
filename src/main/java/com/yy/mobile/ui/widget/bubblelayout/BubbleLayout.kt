/*
 * A frame layout that paints its own background: a rounded rectangle plus a triangular arrow on
 * one edge, both filled with bubbleColor. Every setter stores its value and invalidates. onDraw
 * rebuilds one Path from the current values on each pass, so the setters can be called in any
 * order.
 */
package com.yy.mobile.ui.widget.bubblelayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

// The edge the arrow sits on.
enum class ArrowDirection(val value: Int) { LEFT(0), RIGHT(1), TOP(2), BOTTOM(3) }

// A rounded bubble in bubbleColor with an arrow; arrowPosition is the arrow's offset along its edge.
class BubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var bubbleColor = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }
    private var direction = ArrowDirection.LEFT.value
    private var radius = 0f
    private var arrowWidth = 0f
    private var arrowHeight = 0f
    private var arrowPosition = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    init {
        // ViewGroups skip onDraw by default; without this the bubble would never be painted.
        setWillNotDraw(false)
    }

    fun setArrowDirection(direction: Int) { this.direction = direction; invalidate() }
    fun setCornersRadius(radius: Float) { this.radius = radius; invalidate() }
    fun setArrowSize(width: Float, height: Float) { arrowWidth = width; arrowHeight = height; invalidate() }
    /**
     * Position is measured from the view's top edge for LEFT and RIGHT arrows, and from its left
     * edge for TOP and BOTTOM arrows.
     */
    fun setArrowPosition(position: Int) { arrowPosition = position.toFloat(); invalidate() }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        val a = arrowHeight
        val p = arrowPosition
        val d = direction
        val pts = when (d) {
            // The triangle's base lies on the shrunk rectangle's edge and its tip on the view's
            // edge: with arrowHeight 10, arrowWidth 20 and position 30, LEFT gives (10,30),
            // (0,40), (10,50).
            ArrowDirection.LEFT.value -> floatArrayOf(a, p, 0f, p + arrowWidth / 2, a, p + arrowWidth)
            ArrowDirection.RIGHT.value -> floatArrayOf(w - a, p, w, p + arrowWidth / 2, w - a, p + arrowWidth)
            ArrowDirection.TOP.value -> floatArrayOf(p, a, p + arrowWidth / 2, 0f, p + arrowWidth, a)
            else -> floatArrayOf(p, h - a, p + arrowWidth / 2, h, p + arrowWidth, h - a)
        }
        path.reset()
        // The rectangle gives up arrowHeight only on the arrow's side, which leaves room for the
        // triangle between it and the view edge.
        path.addRoundRect(RectF(if (d == ArrowDirection.LEFT.value) a else 0f, if (d == ArrowDirection.TOP.value) a else 0f,
                if (d == ArrowDirection.RIGHT.value) w - a else w, if (d == ArrowDirection.BOTTOM.value) h - a else h),
                radius, radius, Path.Direction.CW)
        path.moveTo(pts[0], pts[1])
        path.lineTo(pts[2], pts[3])
        path.lineTo(pts[4], pts[5])
        path.close()
        paint.color = bubbleColor
        canvas.drawPath(path, paint)
    }
}
