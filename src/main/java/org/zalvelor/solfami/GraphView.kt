package org.zalvelor.solfami

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Line graph of DataPoints, scaled so that the largest x and y reach the far edges of the view.
 * Each point is marked and labelled.
 */
class GraphView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var dataSet: List<DataPoint> = listOf()
    private val padding = 48f
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLUE
        strokeWidth = 4f
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = 32f
    }

    /**
     * invalidate schedules a redraw, so the new list shows on the next onDraw.
     */
    fun setData(newDataSet: List<DataPoint>) {
        dataSet = newDataSet
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Returning early also keeps maxOf from throwing on an empty list.
        if (dataSet.isEmpty()) return
        // The floor of 1 keeps an all-zero axis from dividing by zero.
        val maxX = maxOf(dataSet.maxOf { it.xVal }, 1)
        val maxY = maxOf(dataSet.maxOf { it.yVal }, 1)
        // x maps 0 to padding and maxX to width - padding; e.g. width 1000, maxX 10, xVal 5 gives
        // 48 + 5 * 904 / 10 = 500.
        fun x(point: DataPoint) = padding + point.xVal * (width - 2 * padding) / maxX
        // Screen y grows downward, so yVal 0 lands at the bottom padding and maxY at the top.
        fun y(point: DataPoint) = height - padding - point.yVal * (height - 2 * padding) / maxY
        // Segments join neighbours in list order, not in x order.
        dataSet.zipWithNext { a, b -> canvas.drawLine(x(a), y(a), x(b), y(b), linePaint) }
        for (point in dataSet) {
            canvas.drawCircle(x(point), y(point), 8f, linePaint)
            canvas.drawText(point.label, x(point), y(point) - 16f, labelPaint)
        }
    }
}
