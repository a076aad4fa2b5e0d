package com.cyterex.retailer.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Re-encodes an image as a JPEG in the cache directory before upload, scaled down so that its
 * longer side is at most MAX_SIDE pixels.
 */
object ImageCompressor {

    private const val MAX_SIDE = 1280
    private const val QUALITY = 80

    /**
     * Returns the compressed copy. A file that BitmapFactory cannot decode is returned unchanged.
     */
    suspend fun compress(context: Context, file: File): File = withContext(Dispatchers.IO) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)

        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= MAX_SIDE || bounds.outHeight / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2
        }

        val bitmap = BitmapFactory.decodeFile(
            file.absolutePath,
            BitmapFactory.Options().apply { inSampleSize = sampleSize }
        ) ?: return@withContext file

        val longerSide = maxOf(bitmap.width, bitmap.height)
        val scaled = if (longerSide > MAX_SIDE) {
            val ratio = MAX_SIDE.toFloat() / longerSide
            Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * ratio).toInt(),
                (bitmap.height * ratio).toInt(),
                true
            )
        } else bitmap

        val output = File(context.cacheDir, "compressed_${System.currentTimeMillis()}_${file.nameWithoutExtension}.jpg")
        FileOutputStream(output).use { scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }

        if (scaled !== bitmap) scaled.recycle()
        bitmap.recycle()
        output
    }
}
