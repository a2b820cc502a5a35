/*
 * Edit field that draws its own PIN entry: one underline per slot across the padded width, with
 * each typed character centred above its slot. Sizes are given in dp and scaled once by screen
 * density in init, while onDraw works out slot widths from the current view width on every draw.
 * Clicks go to a listener installed in init, and listeners set from outside are only stored.
 */
package com.zenrilin.tmf.smart_academy.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import app.ui.widget.OtpClickListener
import com.zenrilin.tmf.smart_academy.R

/**
 * An Otp View.
 */
class OtpEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    /**
     * Fixes the slot count. digitCount is reset to this value in init, and characters beyond this
     * count are never drawn.
     */
    private val maxLength = 4
    private var itemSpacing = 24f
    private var digitCount = 4f                     // pin字符个数
    private var textBottomMargin = 8F
    private var lineWidth = 2f
    private var linePaint: Paint? = null
    internal var onClickListener: OnClickListener? = null

    init {
        val metrics = context.resources.displayMetrics

        lineWidth *= metrics.density

        // Copies the text paint so the underline shares its settings, then sets the stroke to the
        // density-scaled lineWidth.
        linePaint = Paint(paint).apply {
            strokeWidth = lineWidth
        }
        linePaint?.color = ResourcesCompat.getColor(resources, R.color.colorPrimaryDark, null)

        // Removes the default background so that only the drawn underlines appear.
        setBackgroundResource(0)
        itemSpacing *= metrics.density
        textBottomMargin *= metrics.density
        digitCount = maxLength.toFloat()
        // Goes through super because the override below only stores a listener and does not
        // register it.
        super.setOnClickListener(OtpClickListener(this))
    }

    public override fun onDraw(canvas: Canvas) {
        val availableWidth = width - paddingRight - paddingLeft // 绘制区域长度
        // For example, with a width of 400 px, no padding and density 2, spacing is 48, so each
        // slot is (400 - 3 × 48) / 4 = 64. A negative spacing instead makes each gap as wide as a
        // slot: 400 / 7 ≈ 57.1.
        val digitWidth = run {
            if (itemSpacing < 0) {
                availableWidth / (digitCount * 2 - 1)
            } else {
                (availableWidth - itemSpacing * (digitCount - 1)) / digitCount
            }
        }

        var start = paddingLeft
        val bottom = height - paddingBottom

        val text = getText()!!

        //  绘制每个字符
        val textWidths = FloatArray(text.length)
        paint.getTextWidths(getText(), 0, text.length, textWidths)

        linePaint?.also { p ->

            for (i in 0 until digitCount.toInt()) {

                canvas.drawLine(
                    start.toFloat(),
                    bottom.toFloat(),
                    start.toFloat() + digitWidth,
                    bottom.toFloat(),
                    p
                )
                // Slots past the text length get only their underline. The x offset centres every
                // character using the width of the first one.
                if ((getText()?.length ?: 0) > i) {
                    canvas.drawText(
                        text, i, i + 1,
                        start + digitWidth / 2 - textWidths.get(0) / 2,
                        bottom - textBottomMargin, paint
                    )
                }
                // With the numbers above, each step is 64 + 48 = 112, so the slots start at 0,
                // 112, 224 and 336, and the last one ends at 400. The step is truncated to Int.
                start += (if (itemSpacing < 0) 2 * digitWidth else digitWidth + itemSpacing).toInt()
            }
        }
    }

    /**
     * Keeps the listener in onClickListener instead of passing it to the view, so the
     * OtpClickListener set in init stays in place.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

}
