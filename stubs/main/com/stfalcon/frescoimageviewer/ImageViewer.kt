// Stand-in for the Fresco image viewer (com.stfalcon.frescoimageviewer.ImageViewer): shows a list
// of image URLs full screen, one per page, swiped sideways, drawn by Fresco (SimpleDraweeView).
// Fresco must be initialised before show(). Pinch zooms a page when zooming is allowed; a vertical
// fling closes the viewer when swipe-to-dismiss is allowed.
package com.stfalcon.frescoimageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import kotlin.math.abs

class ImageViewer private constructor(private val builder: Builder) {

    private val context: Context = builder.context!!
    private val images: List<String> = builder.images ?: emptyList()
    private val dialog = Dialog(
        context,
        if (builder.hideStatusBar) android.R.style.Theme_Black_NoTitleBar_Fullscreen
        else android.R.style.Theme_Black_NoTitleBar
    )

    private fun show() {
        val background = builder.backgroundColorRes
            ?.let { ContextCompat.getColor(context, it) } ?: Color.BLACK
        dialog.window?.setBackgroundDrawable(ColorDrawable(background))

        val pages = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = PagesAdapter()
            scrollToPosition(builder.startPosition)
        }
        PagerSnapHelper().attachToRecyclerView(pages)

        val root = DismissFrame(context)
        root.addView(pages, FrameLayout.LayoutParams(MATCH, MATCH))
        dialog.setContentView(root)
        dialog.show()
    }

    private inner class PagesAdapter : RecyclerView.Adapter<PagesAdapter.PageHolder>() {

        inner class PageHolder(val image: SimpleDraweeView) : RecyclerView.ViewHolder(image)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val image = SimpleDraweeView(parent.context)
            image.layoutParams = RecyclerView.LayoutParams(MATCH, MATCH)
            image.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
            if (builder.zooming) {
                // Pinch zoom here only scales the page view about its centre, between 1x and 4x,
                // and a zoomed page cannot be panned, unlike the library's zoomable view, which
                // lets a zoomed image be moved.
                val detector = ScaleGestureDetector(parent.context,
                    object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        override fun onScale(detector: ScaleGestureDetector): Boolean {
                            val scale = (image.scaleX * detector.scaleFactor).coerceIn(1f, MAX_ZOOM)
                            image.scaleX = scale
                            image.scaleY = scale
                            return true
                        }
                    })
                image.setOnTouchListener { view, event ->
                    detector.onTouchEvent(event)
                    // while two fingers pinch, the list must not take the gesture as a swipe
                    view.parent?.requestDisallowInterceptTouchEvent(event.pointerCount > 1)
                    true
                }
            }
            return PageHolder(image)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            holder.image.scaleX = 1f
            holder.image.scaleY = 1f
            holder.image.setImageURI(images[position])
        }

        override fun getItemCount(): Int = images.size
    }

    // Watches every touch on the viewer, without taking it, for a vertical fling that closes it.
    private inner class DismissFrame(context: Context) : FrameLayout(context) {
        private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity
        private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Only a quick vertical fling closes the viewer, and it closes at once. In the
                // library, dragging the image up or down past a threshold also dismisses it, and
                // the image follows the finger while the background fades.
                if (builder.swipeToDismiss && abs(velocityY) > minFling && abs(velocityY) > 2 * abs(velocityX)) {
                    dialog.dismiss()
                    return true
                }
                return false
            }
        })

        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            detector.onTouchEvent(ev)
            return super.dispatchTouchEvent(ev)
        }
    }

    class Builder(internal val context: Context?, internal val images: List<String>?) {
        internal var startPosition = 0
        internal var hideStatusBar = true
        internal var zooming = true
        internal var swipeToDismiss = true
        internal var backgroundColorRes: Int? = null

        fun setStartPosition(position: Int): Builder {
            startPosition = position
            return this
        }

        fun hideStatusBar(hide: Boolean): Builder {
            hideStatusBar = hide
            return this
        }

        fun allowZooming(value: Boolean): Builder {
            zooming = value
            return this
        }

        fun allowSwipeToDismiss(value: Boolean): Builder {
            swipeToDismiss = value
            return this
        }

        fun setBackgroundColorRes(@ColorRes color: Int): Builder {
            backgroundColorRes = color
            return this
        }

        fun show(): ImageViewer {
            val viewer = ImageViewer(this)
            viewer.show()
            return viewer
        }
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        const val MAX_ZOOM = 4f
    }
}
