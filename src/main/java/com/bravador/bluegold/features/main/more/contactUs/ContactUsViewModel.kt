/*
 * Sends a contact-us message through ApiUtil.moreNetwork and reports how the request goes through
 * one MutableResultWrapper that observers read. contactUs posts loading first, then success or an
 * error. It posts success only when the HTTP call succeeds and the body's status is true.
 * Otherwise it posts the body's msg when status is false, the HTTP message and code for a failed
 * or empty response, or the thrown exception.
 */
package com.bravador.bluegold.features.main.more.contactUs

import android.util.Log
import androidx.lifecycle.ViewModel
import com.bravador.bluegold.models.GeneralResponse
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.GeneralResponse.MutableResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactUsViewModel : ViewModel() {
    val TAG = "ContactUsViewModel"
    /**
     * This is the shared result channel: each call to contactUs writes loading and then an outcome
     * into this wrapper, so observers see the state of the latest call.
     */
    val contactUsApiWrapper = MutableResultWrapper<GeneralResponse>()

    suspend fun contactUs(lang: String, token: String, name: String, email: String, phone: String, message: String) {
        Log.d(TAG, "request Contact us")
        // The request and all posts run on the IO dispatcher, so the wrapper is updated off the
        // main thread while the caller suspends until everything below has finished.
        withContext(Dispatchers.IO) {
            try {
                // Loading is posted before the request so observers can show progress; any
                // exception from here on, including one from the network call, lands in the catch
                // below.
                contactUsApiWrapper.postLoading()
                val response = ApiUtil.moreNetwork.contactUs(
                    lang,
                    token,
                    name,
                    email,
                    phone,
                    message,
                )
                if (response.isSuccessful) {
                    Log.d(TAG, "Contact Us response arrived")
                    // A successful response with a null body is posted as an error, like a non-2xx
                    // one.
                    response.body()?.run {
                        if (status) {
                            Log.d(TAG, "Contact Us response success")
                            contactUsApiWrapper.postSuccess(this)
                        } else {
                            Log.d(TAG, "Contact Us unSuccess")
                            // A false status means the server rejected the message; its msg text
                            // becomes the error, with no HTTP code because the response itself
                            // succeeded.
                            contactUsApiWrapper.postError(GenericError(msg, isValidationError = true))
                        }
                    } ?: contactUsApiWrapper.postError(GenericError(response.message(), errorCode = response.code(), isValidationError = true))
                } else {
                    contactUsApiWrapper.postError(GenericError(response.message(), errorCode = response.code(), isValidationError = true))
                }
            } catch (t: Throwable) {
                Log.d(TAG, "Contact Us failure with msg : ${t.message}")
                // Catching Throwable turns network and parsing failures into an error post instead
                // of escaping the coroutine; only the exception is passed, with no message or
                // code.
                contactUsApiWrapper.postError(GenericError(exception = t, isValidationError = true))
            }
        }
    }
}
