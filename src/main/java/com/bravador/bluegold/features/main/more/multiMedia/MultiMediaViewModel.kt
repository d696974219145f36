/*
 * Fetches multimedia entries of a given type through ApiUtil.moreNetwork and reports how the call
 * goes through multimediaApiWrapper. getMultimedia posts loading, then posts the parsed
 * MultimediaResponse when the HTTP call succeeds and its status flag is true. Otherwise it posts
 * an error carrying the server's msg, the HTTP message and code, or the caught exception.
 */
package com.bravador.bluegold.features.main.more.multiMedia

import android.util.Log
import androidx.lifecycle.ViewModel
import com.bravador.bluegold.models.MultiMediaResponse.MultimediaResponse
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.GeneralResponse.MutableResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class MultiMediaViewModel : ViewModel() {
    private var job: Job? = null
    val TAG = "MultiMediaViewModel"
    /**
     * Each getMultimedia call writes into this one wrapper, so if several requests overlap, the
     * last post decides what observers see, whatever type it answers.
     */
    val multimediaApiWrapper = MutableResultWrapper<MultimediaResponse>()

    /**
     * This suspends the caller while the request runs on the IO dispatcher; it returns nothing,
     * and results arrive only through the wrapper.
     */
    suspend fun getMultimedia(lang: String, token: String, type: String) {
        Log.d(TAG, "request get MultiMedia")
        withContext(Dispatchers.IO) {
            try {
                multimediaApiWrapper.postLoading()
                val response = ApiUtil.moreNetwork.getMultiMedia(
                    lang,
                    token,
                    type
                )
                // isSuccessful covers HTTP 200 to 299 only; any other code skips the body and
                // reaches the else branch with the HTTP message and code.
                if (response.isSuccessful) {
                    Log.d(TAG, "MultiMedia response arrived")
                    // A null body on a successful response is posted as an error, like an HTTP
                    // failure.
                    response.body()?.run {
                        if (status) {
                            Log.d(TAG, "MultiMedia response success")
                            multimediaApiWrapper.postSuccess(this)
                        } else {
                            Log.d(TAG, "MultiMedia unSuccess")
                            // A false status is reported as a validation error carrying the
                            // server's msg.
                            multimediaApiWrapper.postError(GenericError(msg, isValidationError = true))
                        }
                    } ?: multimediaApiWrapper.postError(GenericError(response.message(), errorCode = response.code(), isValidationError = true))
                } else {
                    multimediaApiWrapper.postError(GenericError(response.message(), errorCode = response.code(), isValidationError = true))
                }
            } catch (t: Throwable) {
                Log.d(TAG, "MultiMedia  failure with msg : ${t.message}")
                // Network and conversion exceptions are reported with the exception itself; no
                // code is passed because no response arrived.
                multimediaApiWrapper.postError(GenericError(exception = t, isValidationError = true))
            }
        }
    }

}
