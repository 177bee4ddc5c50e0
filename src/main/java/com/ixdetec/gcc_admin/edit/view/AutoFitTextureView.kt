/*
 * A TextureView that shrinks its measured size to fit a requested width-to-height ratio inside the
 * space its parent offers. setAspectRatio stores the ratio and requests a new layout, and
 * onMeasure applies it.
 */
package com.ixdetec.gcc_admin.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View

/**
 * 可指定长宽比的 [TextureView]
 */
class AutoFitTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    private var ratioWidth = 0
    private var ratioHeight = 0

    /**
     * 指定长宽比
     */
    fun setAspectRatio(width: Int, height: Int) {
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Size cannot be negative.")
        }
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        // A zero in either ratio term means no ratio is set, so the full offered size is used.
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(widthSize, heightSize)
        } else {
            // For a 4:3 ratio in 1080×1920, 1920*4/3 = 2560 is more than 1080, so the view becomes
            // 1080×810. The side that fits decides the size.
            if (widthSize < heightSize * ratioWidth / ratioHeight) {
                setMeasuredDimension(widthSize, widthSize * ratioHeight / ratioWidth)
            } else {
                setMeasuredDimension(heightSize * ratioWidth / ratioHeight, heightSize)
            }
        }

    }
}
