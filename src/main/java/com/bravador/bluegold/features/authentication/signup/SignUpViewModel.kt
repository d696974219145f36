/*
 * Sends a sign-up request and reports its outcome through signUpApiWrapper: a loading state first,
 * then a success or an error. signUp chooses between two overloads of the auth network's signup
 * call, depending on whether an image part is supplied. An HTTP failure, an empty body, a body
 * whose status is false, or any thrown exception becomes a GenericError with errorResponse set.
 * Observers read the outcome from signUpApiWrapper, and job holds the latest launched coroutine.
 */
package com.bravador.bluegold.features.authentication.signup

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.models.SignInResponse.SignInResponse
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.GeneralResponse.MutableResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class SignUpViewModel : ViewModel() {
    private var job: Job? = null
    val TAG = "SignUpViewModel"

    /**
     * Carries the loading, success and error states of the sign-up request to whoever observes it.
     */
    val signUpApiWrapper = MutableResultWrapper<SignInResponse>()
    fun signUp(
        lang: String,
        name: String,
        email: String,
        mobile: String,
        password: String,
        password_confirmation: String,
        fcmToken: String,
        image: MultipartBody.Part? = null
    ) {
        Log.d(TAG, "request Sign up")
        // Runs the whole request on the IO dispatcher, so the network call stays off the main
        // thread; the launched job is kept in job and cancelled when the ViewModel is cleared.
        job = viewModelScope.launch(Dispatchers.IO) {

            try {
                // Loading is posted before the request starts; if anything from here on throws,
                // the catch below replaces it with an error.
                signUpApiWrapper.postLoading()

                // Without an image, the plain String overload is used. With one, every text field
                // except lang becomes a RequestBody so it can be sent as a multipart part
                // alongside image.
                val res = if (image == null) {
                    ApiUtil.getAuthNetwork().signup(
                        lang, name, email, mobile, password, password_confirmation, fcmToken
                    )
                } else {
                    ApiUtil.getAuthNetwork().signup(
                        lang, name.toRequestBody(), email.toRequestBody(), mobile.toRequestBody(),
                        password.toRequestBody(), password_confirmation.toRequestBody(), fcmToken.toRequestBody(), image
                    )
                }

                if (res.isSuccessful) {
                    Log.d(TAG, "Login response arrived")
                    // A 2xx response can still fail in its body: a false status turns the server's
                    // msg into an error. A null body skips apply and reaches the elvis, which
                    // builds an error from the HTTP message and code.
                    res.body()?.apply {
                        if (status) {
                            Log.d(TAG, "Login response success")
                            signUpApiWrapper.postSuccess(this)
                        } else {
                            Log.d(TAG, "Login unSuccess")
                            signUpApiWrapper.postError(GenericError(msg = this.msg, errorResponse = true))
                        }
                    } ?: signUpApiWrapper.postError(
                        GenericError(msg = res.message(), errorCode = res.code(), errorResponse = true)
                    )
                } else {
                    // For non-2xx responses, the HTTP status message and code become the error,
                    // and no body is read.
                    signUpApiWrapper.postError(
                        GenericError(msg = res.message(), errorCode = res.code(), errorResponse = true)
                    )
                }
            } catch (e: Throwable) {
                Log.d(TAG, "Login   failure with msg : ${e.message}")
                // Every Throwable lands here, including network exceptions and coroutine
                // cancellation, and is passed on as the error's throwable.
                signUpApiWrapper.postError(GenericError(throwable = e, errorResponse = true))
            }

        }
    }


}
