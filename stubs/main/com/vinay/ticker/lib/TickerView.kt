// Stand-in for the news ticker view (com.vinay.ticker.lib.TickerView): the views given to
// addChildView are shown side by side in one row, and showTickers scrolls that row across the view,
// right to left, starting over when it has passed.
package com.vinay.ticker.lib

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

class TickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var running = false

    private val scroller = object : Runnable {
        override fun run() {
            if (!running) return
            // The row is padded by the view's width on both sides, so the text enters at the
            // right edge and leaves at the left one before it starts over.
            if (row.paddingLeft != width) row.setPadding(width, 0, width, 0)
            val end = row.width - width
            if (end > 0 && scrollX >= end) scrollTo(0, 0) else scrollBy(STEP_PX, 0)
            postDelayed(this, FRAME_MS)
        }
    }

    init {
        isHorizontalScrollBarEnabled = false
        addView(row, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun addChildView(view: View) {
        row.addView(view)
    }

    fun showTickers() {
        removeCallbacks(scroller)
        running = true
        scrollTo(0, 0)
        post(scroller)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (running) {
            removeCallbacks(scroller)
            post(scroller)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scroller)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val STEP_PX = 2
        const val FRAME_MS = 16L
    }
}
