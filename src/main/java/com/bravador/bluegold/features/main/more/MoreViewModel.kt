/*
 * Loads app settings and reports progress through settingsApiWrapper. getSettings moves to the IO
 * dispatcher, posts loading and calls the settings endpoint. It posts success when the body's
 * status flag is true. Otherwise it posts an error built from the body message, the HTTP status or
 * the thrown exception.
 */
package com.bravador.bluegold.features.main.more

import android.util.Log
import androidx.lifecycle.ViewModel
import com.bravador.bluegold.models.SettingsResponse
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.GeneralResponse.MutableResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoreViewModel : ViewModel() {

    val TAG = "MoreViewModel"

    /**
     * Every getSettings call posts its loading state and its outcome here, so overlapping calls
     * share this one wrapper.
     */
    val settingsApiWrapper = MutableResultWrapper<SettingsResponse>()

    /**
     * The result reaches callers only through settingsApiWrapper, not as a return value.
     */
    suspend fun getSettings(lang: String) {
        Log.d(TAG, "request Settings")

        withContext(Dispatchers.IO) {
            try {

                settingsApiWrapper.postLoading()

                val response =
                    ApiUtil.moreNetwork.getSettings(lang)


                if (response.isSuccessful) {

                    Log.d(TAG, "Settings response arrived")

                    // A successful response with a null body is posted as an error, like a
                    // non-2xx one.
                    response.body()?.let {

                        // status is the API's own success flag inside a 2xx body, so false means
                        // the server refused the request despite HTTP success.
                        if (it.status) {

                            Log.d(TAG, "Settings response success")

                            settingsApiWrapper.postSuccess(it)
                        } else {

                            Log.d(TAG, "Settings unSuccess")

                            // No HTTP code is passed here because the transport succeeded; only
                            // the body's msg describes the failure.
                            settingsApiWrapper.postError(GenericError(it.msg, null, null, true))
                        }
                    } ?: settingsApiWrapper.postError(
                        GenericError(response.message(), null, response.code(), true)
                    )
                } else {

                    // Retrofit does not throw for non-2xx responses, so a 404, for example, posts
                    // its reason phrase with code 404.
                    settingsApiWrapper.postError(
                        GenericError(
                            response.message(),
                            null,
                            response.code(),
                            true
                        )
                    )

                }

            } catch (t: Throwable) {

                Log.d(TAG, "Settings failure with msg : " + t.message)

                // Network, parsing and coroutine cancellation failures all end here, because
                // Throwable also catches CancellationException; only the throwable is passed, with
                // no message or code.
                settingsApiWrapper.postError(GenericError(null, t, null, true))
            }
        }
    }

}
