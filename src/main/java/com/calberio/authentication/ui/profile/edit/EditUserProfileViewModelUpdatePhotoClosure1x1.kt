/*
 * Compresses the held bitmap to JPEG and encodes the bytes as URL-safe Base64. It wraps them with
 * the file extension in a form-style text body, lets the view model's changeImage send it, and
 * returns that result. Being a suspending function object, it can be passed wherever a suspend ()
 * -> Result<Unit> is expected.
 */
package com.calberio.authentication.ui.profile.edit

import android.graphics.Bitmap
import android.util.Base64
import com.calberio.core.utilities.result.Result
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream

/** The photo request: the picture, compressed and encoded, sent as the user's new image. */
internal class EditUserProfileViewModelUpdatePhotoClosure1x1(
    private val tempImage: Bitmap,
    private val viewModel: EditUserProfileViewModel
) : suspend () -> Result<Unit> {

    override suspend fun invoke(): Result<Unit> {
        // The stream grows as needed; compress writes the whole JPEG into it before toByteArray
        // copies it out.
        val baos = ByteArrayOutputStream()
        // JPEG quality runs 0 to 100; 70 trades some detail for a smaller upload.
        tempImage.compress(Bitmap.CompressFormat.JPEG, EditUserProfileViewModel.BITMAP_COMPRESS_QUALITY, baos)
        val jpegBytes = baos.toByteArray()
        // URL_SAFE writes '-' and '_' instead of '+' and '/', so the encoded image has no
        // '+' that a form-style "key=value&..." reader would take for a space.
        val encoded = Base64.encodeToString(jpegBytes, Base64.URL_SAFE)
        // Produces a body like "image=<base64>&ext=.jpg"; the extension keeps its leading
        // dot.
        val data = java.lang.String.format("image=%s&ext=%s", encoded, ".jpg")
        val body = data.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // Failures are left to changeImage; its Result is returned as is.
        return viewModel.changeImage(body)
    }
}
