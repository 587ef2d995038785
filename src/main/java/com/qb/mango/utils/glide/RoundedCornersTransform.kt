/*
 * Crops a bitmap around its centre to the aspect ratio of the requested output size. It then
 * paints the crop through a BitmapShader as a rounded rectangle onto an ARGB_8888 bitmap taken
 * from Glide's bitmap pool. The corner radius is multiplied by the crop-to-output height ratio, so
 * the corners keep their intended size once Glide scales the result to the output. The pool is
 * fetched at construction, so a null context fails there.
 */
package com.qb.mango.utils.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource

import java.security.MessageDigest

class RoundedCornersTransform(context: Context?, var radius: Float) : Transformation<Bitmap> {
    private val bitmapPool = Glide.get(context!!).bitmapPool

    private val id = javaClass.name

    private val idBytes = id.toByteArray(Charsets.UTF_8)

    override fun transform(
        context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int
    ): Resource<Bitmap> {
        val bitmap = resource.get()

        var imageWidth: Int
        var imageHeight: Int

        // Example of a wide output: with output 400x200 and a 1000x800 bitmap, f is 0.5, so the
        // crop is 1000 wide and 500 tall. That fits within 800, so the crop is 1000x500.
        if (outWidth > outHeight) {
            val f = outHeight / outWidth.toFloat()
            imageWidth = bitmap.width
            imageHeight = (bitmap.width * f).toInt()
            // If the full-width crop would be taller than the bitmap, the crop instead uses the
            // full height and derives the width from the output ratio.
            if (imageHeight > bitmap.height) {
                imageWidth = (bitmap.height * (outWidth / outHeight.toFloat())).toInt()
                imageHeight = bitmap.height
            }
        } else if (outWidth < outHeight) {
            val f = outWidth / outHeight.toFloat()
            imageWidth = (bitmap.height * f).toInt()
            imageHeight = bitmap.height
            if (imageWidth > bitmap.width) {
                imageWidth = bitmap.width
                imageHeight = (bitmap.width * (outHeight / outWidth.toFloat())).toInt()
            }
        } else {
            // A square output takes the largest centred square, which is the shorter side.
            imageWidth = minOf(bitmap.width, bitmap.height)
            imageHeight = imageWidth
        }

        // 根据比例 放大圆角
        val scale = imageHeight / outHeight.toFloat()
        // Continuing the example: the crop height of 500 over the output height of 200 gives a
        // scale of 2.5, so a radius of 5 becomes 12.5.
        val scaledRadius = radius * scale

        val roundedCorners = bitmapPool[imageWidth, imageHeight, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(roundedCorners)
        val paint = Paint()
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // These offsets centre the crop. Translating the shader by minus these offsets moves the
        // middle of the source to the canvas origin.
        val x = (bitmap.width - imageWidth) / 2
        val y = (bitmap.height - imageHeight) / 2

        if (x != 0 || y != 0) {
            val matrix = Matrix()
            matrix.setTranslate((-x).toFloat(), (-y).toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.shader = shader
        paint.isAntiAlias = true
        val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRoundRect(rectF, scaledRadius, scaledRadius, paint)
        return BitmapResource.obtain(roundedCorners, bitmapPool)!!
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransform
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }
}
