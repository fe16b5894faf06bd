package com.example.firebaseauthentication.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

/**
 * Draws the round letter icon shown for contacts without a photo.
 */
class ImageLoadHelper(private val context: Context) {

    private val colors = intArrayOf(
        Color.parseColor("#EF5350"),
        Color.parseColor("#AB47BC"),
        Color.parseColor("#5C6BC0"),
        Color.parseColor("#29B6F6"),
        Color.parseColor("#26A69A"),
        Color.parseColor("#9CCC65"),
        Color.parseColor("#FFA726"),
        Color.parseColor("#8D6E63")
    )

    /**
     * A circle holding the name's first letter in upper case, its colour picked by that letter;
     * a blank name gets a grey circle with "?".
     */
    fun getContactLetterIcon(name: String): Bitmap {
        val size = (48 * context.resources.displayMetrics.density).toInt()
        val letter = name.trim().firstOrNull()?.uppercaseChar()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circlePaint.color = if (letter == null) Color.GRAY else colors[letter.code % colors.size]
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, circlePaint)

        val text = letter?.toString() ?: "?"
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = Color.WHITE
        textPaint.textSize = size / 2f
        textPaint.textAlign = Paint.Align.CENTER
        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)
        canvas.drawText(text, size / 2f, size / 2f - bounds.exactCenterY(), textPaint)

        return bitmap
    }
}
