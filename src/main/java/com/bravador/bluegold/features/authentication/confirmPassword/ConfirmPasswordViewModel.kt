/*
 * Runs the password reset request in a coroutine on the IO dispatcher and reports its progress
 * through confirmPasswordApiWrapper, which the fragment observes. Each request posts loading first
 * and then exactly one outcome. Success is posted only for an HTTP success with a non-null body
 * whose status is true. A false status, an empty body, an HTTP error and a thrown exception each
 * post an error, with isServer set to true.
 */
package com.bravador.bluegold.features.authentication.confirmPassword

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

class ConfirmPasswordViewModel  : ViewModel() {
    private var job: Job? = null

    val TAG = "ConfirmPasswordViewModel"
    val confirmPasswordApiWrapper = MutableResultWrapper<SignInResponse>()


    fun confirmPassword(lang: String,mobile:String, code: String,password: String) {
        Log.d(TAG, "request Reset Password")

        // Each call launches a new coroutine and overwrites job; an earlier request is not
        // cancelled and keeps running.
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                confirmPasswordApiWrapper.postLoading()

                val response = ApiUtil.authNetwork.resetPassword(lang,mobile,code,password)
                if (response.isSuccessful) {
                    Log.d(TAG, "Reset Password response arrived")
                    // A successful HTTP reply with a null body skips the let and reaches the elvis
                    // branch, which reports the HTTP message and code.
                    response.body()?.let {
                        if (it.status) {
                            Log.d(TAG, "Reset Password response success")
                            confirmPasswordApiWrapper.postSuccess(it)
                        } else {
                            Log.d(TAG, "Reset Password unSuccess")
                            // Here the HTTP status was a success, so only the server's msg is
                            // passed and no status code is set.
                            confirmPasswordApiWrapper.postError(
                                GenericError(
                                    statusMessage = it.msg,
                                    isServer = true
                                )
                            )
                        }
                    } ?: confirmPasswordApiWrapper.postError(
                        GenericError(
                            statusMessage = response.message(),
                            statusCode = response.code(),
                            isServer = true
                        )
                    )
                } else {
                    // Non-2xx replies carry the HTTP message and code, for example 422 with its
                    // reason phrase.
                    confirmPasswordApiWrapper.postError(
                        GenericError(
                            statusMessage = response.message(),
                            statusCode = response.code(),
                            isServer = true
                        )
                    )
                }
            } catch (e: Throwable) {
                // Catching Throwable turns network failures and conversion errors into an error
                // result, so the request never fails without posting one.
                Log.d(TAG, "Reset Password failure with msg : ${e.message}")
                confirmPasswordApiWrapper.postError(GenericError(errors = e, isServer = true))
            }


        }
    }
}
