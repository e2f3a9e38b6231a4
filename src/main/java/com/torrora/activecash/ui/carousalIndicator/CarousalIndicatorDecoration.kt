/*
 * Draws a row of circular page indicators over the bottom-right corner of a RecyclerView. Every
 * position gets an outlined circle, and the circle for the first completely visible item is
 * filled. Circle centres are worked out once, on the first draw, and kept in indicators so later
 * draws reuse them.
 */
package com.torrora.activecash.ui.carousalIndicator

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrora.activecash.utilities.Logger

class CarousalIndicatorDecoration(val count:Int): RecyclerView.ItemDecoration() {

    companion object {
        private const val TAG = "CarousalIndicatorDecora"
    }

    /**
     * Index of the filled circle. It keeps its last value while no item is completely visible, for
     * example during a scroll.
     */
    private var activeIndicator: Int = 0


    private var isInitialized:Boolean = false
    private var paintStroke = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.BLACK
    }
    private val paintFill = Paint().apply {
        style = Paint.Style.FILL
        color = Color.BLACK
    }

    private fun drawCircle(canvas: Canvas, x: Float, y: Float, isFill: Boolean = false) {
        canvas.drawCircle(x,y,indicatorRadius, if (isFill) paintFill else paintStroke)
    }

    private val indicators = mutableListOf<Pair<Float, Float>>()
    private val indicatorRadius = 12f
    private val indicatorPadding = 50f
    private fun setupIndicators(recyclerView: RecyclerView) {
        isInitialized = true
        // The row is right-aligned with 50px of padding. For count 3 on a 1080px-wide list, x =
        // 1080 - (12*3*3 + 50) = 922, which gives centres at 922, 958 and 994, 36px apart.
        val x = recyclerView.width - (indicatorRadius * 3 * count + indicatorPadding)
        val y: Float = (recyclerView.height - indicatorRadius * 2)
        var startX = x;
        for (i in 0 until count) {
            Logger.d(
                TAG, "setupIndicators: x = " + (x + indicatorRadius * i)
            )
            indicators.add(Pair(startX, y))
            startX += (indicatorRadius * 3)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A list with one item or none gets no indicator row.
        if (count <= 1) {
            return
        }
        if (!isInitialized) {
            setupIndicators(parent)
        }
        if (parent.adapter != null) {

            // Outlines are drawn first so that the filled active circle is painted on top of its
            // own outline.
            for (i in 0 until count) {
                drawCircle(canvas, indicators[i].first, indicators[i].second, false)
            }

            (parent.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition().also { visibleItem ->
                if (visibleItem >= 0) {
                    // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully
                    // shown, and the check above skips that case.
                    activeIndicator = visibleItem
                }
            }


            drawCircle(canvas, indicators[activeIndicator].first, indicators[activeIndicator].second, true)
        }
    }
}
