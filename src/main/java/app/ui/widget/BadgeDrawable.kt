/*
 * Draws a filled black circle near the top-right of its bounds with centred white text on it, only
 * while visible is true. Text longer than two characters is shown as "99+" on a slightly larger
 * circle.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.zenrilin.tmf.smart_academy.R

class BadgeDrawable(context: Context) : Drawable() {

    private val textPaint: Paint
    private val circlePaint: Paint
    var text = ""
    /**
     * Plain fields: changing visible or text does not invalidate the drawable, so the owner has to
     * request a redraw.
     */
    var visible = false
    val textBounds = Rect()

    override fun draw(canvas: Canvas) {
        if (!visible) return
        val bounds = bounds
        val width = (bounds.right - bounds.left).toFloat()
        val height = (bounds.bottom - bounds.top).toFloat()
        // E.g. 48x48 bounds: radius 12, dx 35, centre (40, 7), circle radius 17.5 for "9" or "12",
        // 18.5 for "123".
        val radius = Math.max(width, height) / 2 / 2
        val dx = (bounds.right - bounds.left - radius - 1).toFloat()
        val dotXPos = dx + 5
        val dotYpos = radius.toFloat() - 5
        if(text.length<=2){
            canvas.drawCircle(dotXPos, dotYpos, (radius + 5.5).toFloat(), circlePaint)
        }else{
            canvas.drawCircle(dotXPos, dotYpos, (radius + 6.5).toFloat(), circlePaint)
        }

        textPaint.getTextBounds(text, 0, text.length, textBounds)
        val textHeight = textBounds.bottom - textBounds.top
        // The height is measured from text, not "99+"; putting the baseline half of it below the
        // centre leaves the glyphs roughly centred on the dot.
        if(text.length>2){
            canvas.drawText("99+",dotXPos, dotYpos + textHeight / 2f, textPaint)
        }else{
            canvas.drawText(text,dotXPos, dotYpos +textHeight / 2f, textPaint)
        }

    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

    init {
        val textSize = context.resources.getDimension(R.dimen.text_size_10)
        circlePaint = Paint()
        circlePaint.color = ContextCompat.getColor(context.applicationContext, R.color.black)
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.FILL
        textPaint = Paint()
        textPaint.color = Color.WHITE
        textPaint.typeface = Typeface.DEFAULT
        textPaint.textSize = textSize
        textPaint.isAntiAlias = true
        // Centre alignment makes dotXPos the horizontal middle of the text rather than its left
        // edge.
        textPaint.textAlign = Paint.Align.CENTER
    }
}
