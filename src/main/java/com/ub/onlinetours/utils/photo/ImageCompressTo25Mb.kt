/*
 * Re-encodes an image read from a content Uri as JPEG bytes on the IO dispatcher. It aims to keep
 * the result within 25 MB.
 */
package com.ub.onlinetours.utils.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageCompress {

    // Re-encodes the image as JPEG, lowering quality in steps of 5 until it fits into 25 MB
    suspend fun compressTo25Mb(ctx: Context, uri: Uri): ByteArray = withContext(Dispatchers.IO) {
        val input = ctx.contentResolver.openInputStream(uri)
        // Throws IllegalStateException when the stream cannot be decoded into a bitmap.
        val bmp = BitmapFactory.decodeStream(input) ?: error("decode failed")
        val max = 25 * 1024 * 1024
        var q = 80
        val first = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, q, first)
        var bytes: ByteArray = first.toByteArray()
        // Quality goes 80, 75, …, 5 and then stops; if quality 5 still exceeds the limit, those
        // larger bytes are returned.
        while (bytes.size > max && q > 5) {
            q -= 5
            val out = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.JPEG, q, out)
            bytes = out.toByteArray()
        }
        bytes
    }
}
