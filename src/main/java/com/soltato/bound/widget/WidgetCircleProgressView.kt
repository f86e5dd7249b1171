/*
 * Draws the ring in two passes on each onDraw: a full circle in the track colour, then an arc in
 * the progress colour. setProgress only stores the share and calls invalidate, so the new arc
 * appears on the next draw.
 */
package com.soltato.bound.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.chicanabhor.abject.R

/**
 * A ring filled clockwise from the top to the share given by setProgress. Its size comes from the
 * layout's minimum width and height, since the Big widget measures it UNSPECIFIED.
 */
class WidgetCircleProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var filled = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val ring = RectF()

    /**
     * From 0 (empty) to 1 (full).
     */
    fun setProgress(progress: Float) {
        filled = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is a tenth of the width, and the oval is inset by half a stroke so the
        // stroke, which is centred on the path, stays inside the view. For example, a width of 200
        // gives a stroke of 20 and an oval from 10 to 190.
        paint.strokeWidth = width / 10f
        val inset = paint.strokeWidth / 2
        ring.set(inset, inset, width - inset, height - inset)
        paint.color = context.getColor(R.color.widget_ring_track)
        canvas.drawArc(ring, 0f, 360f, false, paint)
        paint.color = context.getColor(R.color.widget_ring_progress)
        // An angle of -90 is twelve o'clock; a share of 0.25 sweeps 360 * 0.25 = 90 degrees
        // clockwise.
        canvas.drawArc(ring, -90f, 360f * filled, false, paint)
    }
}
