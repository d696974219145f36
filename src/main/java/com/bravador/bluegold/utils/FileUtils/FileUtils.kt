package com.bravador.bluegold.utils.FileUtils

import android.content.Context
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The bytes behind a content:// or file:// Uri as the multipart form field name, sent with the
 * given file name and the Uri's type ("image/" plus "*" when the type is unknown).
 */
fun getMultiPart(context: Context, uri: Uri, name: String, fileName: String): MultipartBody.Part {
    val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    val type = context.contentResolver.getType(uri) ?: "image/*"
    return MultipartBody.Part.createFormData(name, fileName, bytes.toRequestBody(type.toMediaTypeOrNull()))
}
