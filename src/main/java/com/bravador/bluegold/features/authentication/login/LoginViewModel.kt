/*
 * Runs the login call in a coroutine and reports the outcome through loginApiWrapper, which
 * LoginFragment observes. Loading is posted first. Success is posted with the body only when the
 * HTTP reply succeeded and the body's status is true. Every other outcome is posted as a common
 * GenericError. It carries the body's msg when status is false, the HTTP message and code for a
 * failed reply or a missing body, and the throwable when the call throws.
 */
package com.bravador.bluegold.features.authentication.login

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bravador.bluegold.models.SignInResponse.SignInResponse
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.GeneralResponse.MutableResultWrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {
    val TAG = "LoginViewModel"

    /**
     * Replaced on each login call; nothing in this class reads it.
     */
    private var job: Job? = null
    /**
     * The class's only output; it holds the latest login state for the observing fragment.
     */
    val loginApiWrapper = MutableResultWrapper<SignInResponse>()

    /**
     * This runs on Dispatchers.IO in viewModelScope, so results are posted from a background thread
     * and the request is cancelled when the ViewModel is cleared.
     */
    fun login(lang: String, mobile: String, password: String, fcmToken: String) {
        Log.d(TAG, "request Login")

        job = viewModelScope.launch(Dispatchers.IO) {
            try {

                // Posted before the request starts, so the fragment hides the button while the
                // call is in flight.
                loginApiWrapper.postLoading()

                val response = ApiUtil.authNetwork.login(
                    lang,
                    mobile,
                    password,
                    fcmToken
                )
                // For example, a 401 reply skips the body and posts its HTTP message with
                // statusCode 401.
                if (response.isSuccessful) {
                    Log.d(TAG, "Login response arrived")

                    // A null body is posted as an error, like a non-successful reply.
                    response.body()?.let { body ->
                        if (body.status) {
                            Log.d(TAG, "Login response success")
                            loginApiWrapper.postSuccess(body)
                        } else {
                            Log.d(TAG, "Login unSuccess")
                            loginApiWrapper.postError(
                                GenericError(
                                    body.msg,
                                    isCommonError = true
                                )
                            )
                        }
                    } ?: loginApiWrapper.postError(
                        GenericError(
                            response.message(),
                            statusCode = response.code(),
                            isCommonError = true
                        )
                    )
                } else {
                    loginApiWrapper.postError(
                        GenericError(
                            response.message(),
                            statusCode = response.code(),
                            isCommonError = true
                        )
                    )
                }

            } catch (e: Throwable) {
                Log.d(TAG, "Login   failure with msg : ${e.message}")
                // Exceptions from the call end here, so the fragment gets a Failure with the
                // throwable.
                loginApiWrapper.postError(GenericError(throwable = e, isCommonError = true))
            }
        }
    }
}
