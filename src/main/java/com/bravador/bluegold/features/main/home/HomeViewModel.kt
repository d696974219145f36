/*
 * Performs the home request for a given language and token off the main thread and reports its
 * progress through homeApiWrapper, which the fragment observes. Each call publishes loading first,
 * then either a success or an error.
 */
package com.bravador.bluegold.features.main.home

import android.util.Log

import androidx.lifecycle.ViewModel

import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.models.HomeResponse.HomeResponse
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.GeneralResponse.MutableResultWrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeViewModel : ViewModel() {
    val TAG = "HomeViewModel"

    val homeApiWrapper = MutableResultWrapper<HomeResponse>()
    suspend fun getHome(lang : String, token : String) {
        Log.d(TAG, "request Get Home")
        withContext(Dispatchers.IO) {
            try {
                // Posted before the request starts, so observers show loading while it runs.
                homeApiWrapper.postLoading()

                val response = ApiUtil.getMainNetwork().getHome(lang, token)
                when (response.isSuccessful) {
                    true -> {
                        Log.d(TAG, "Home response arrived")
                        // A successful response with no body is posted as an error, like a
                        // non-2xx one.
                        response.body()?.let { body ->
                            when (body.status) {
                                true -> {
                                    Log.d(TAG, "Home response success")
                                    homeApiWrapper.postSuccess(body)
                                }
                                false -> {
                                    Log.d(TAG, "Home unSuccess")
                                    // Server-side rejection: the body's own msg becomes the error
                                    // text, with no code.
                                    homeApiWrapper.postError(GenericError(body.msg, null, null, true))
                                }
                            }
                        } ?: homeApiWrapper.postError(GenericError(response.message(), null, response.code(), true))
                    }
                    // A non-2xx reply carries the HTTP reason phrase and the status code.
                    false -> homeApiWrapper.postError(GenericError(response.message(), null, response.code(), true))
                }
            } catch (throwable: Throwable) {
                Log.d(TAG, "Home failure with msg : ${throwable.message}")
                // Any thrown failure, such as a network or parsing error, is reported with the
                // throwable and no message or code, and is not rethrown.
                homeApiWrapper.postError(GenericError(null, throwable, null, true))
            }
        }
    }
}
