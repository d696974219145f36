/*
 * Checks or resends a verification code against the auth API on the IO dispatcher and reports the
 * outcome through observable wrappers. Both methods follow the same steps: await a Retrofit
 * Response, then sort it by HTTP success, by a present body, and by the body's own status flag.
 * The two methods share only job and TAG, so a confirm and a resend can be in flight at once
 * without overwriting each other's results.
 */
package com.bravador.bluegold.features.authentication.sendVerificationCode

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravador.bluegold.models.GeneralResponse
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.GeneralResponse.MutableResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Each call posts Loading, then one Success or Error to its own wrapper; a successful HTTP
 * response with no body is posted as an Error, like a non-2xx one.
 */
class SendVerificationCodeViewModel : ViewModel() {
    private var job: Job? = null
    val TAG: String = "SendVerificationCodeViewModel"
    /**
     * Carries only confirmCode results, so an observer of the confirm flow never sees resend
     * outcomes.
     */
    val confirmCodeApiWrapper: MutableResultWrapper<GeneralResponse> = MutableResultWrapper()
    /**
     * Carries only resendCode results.
     */
    val resendCodeApiWrapper: MutableResultWrapper<GeneralResponse> = MutableResultWrapper()

    fun confirmCode(lang: String,mobile : String,code : String,type: String) {
        Log.d(TAG, "request Confirm Code")
        // Runs in viewModelScope, so the request ends with the ViewModel; a later call overwrites
        // job without cancelling the earlier request.
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Loading goes out before the request is sent, so the UI can show progress for the
                // whole network wait.
                confirmCodeApiWrapper?.postLoading()
               // "signUp" confirms a new account, any other type checks a password reset code
               val  response : Response<GeneralResponse> = if(type == "signUp"){
                   ApiUtil.authNetwork.confirmCode(lang, mobile, code)
               }else{
                   ApiUtil.authNetwork.forgetPasswordCheckCode(lang, mobile, code)

               }

                // Retrofit treats only 2xx codes as successful; anything else skips body parsing
                // and goes to the else branch.
                if (response.isSuccessful) {
                    Log.d(TAG, "Confirm Code response arrived")
                    response.body()?.apply {
                        // status is the server's own result flag: an HTTP 200 whose body has
                        // status false still ends as an Error carrying the server's msg text.
                        if (status) {
                            Log.d(TAG, "Confirm Code response success")
                            confirmCodeApiWrapper?.postSuccess(this)
                        }else {
                            Log.d(TAG, "Confirm Code unSuccess")
                            confirmCodeApiWrapper?.postError(
                                GenericError(
                                    errorMessage = msg,
                                    shouldReport = true
                                )
                            )
                        }
                    } ?: confirmCodeApiWrapper?.postError(GenericError(errorMessage = response.message(), code = response.code(), shouldReport = true))
                } else {
                    // A non-2xx reply, such as 422, yields an Error with that code and the HTTP
                    // reason phrase; the error body is not read.
                    confirmCodeApiWrapper?.postError(GenericError(errorMessage = response.message(), code = response.code(), shouldReport = true))
                }
            }
            catch (ex: Throwable) {
                // Catching Throwable turns network failures and body-parsing failures into a
                // posted Error instead of an uncaught crash in the coroutine.
                Log.d(TAG, "Confirm Code failure with msg : ${ex.message}")
                // This Error carries the exception itself rather than a message and code.
                confirmCodeApiWrapper?.postError(GenericError(throwable = ex, shouldReport = true))
            }
        }
    }


    /**
     * Same result mapping as confirmCode, but there is no type branch: every resend goes to the
     * single resendCode endpoint.
     */
    fun resendCode(lang: String,mobile : String) {
        Log.d(TAG, "request Resend Code")
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                resendCodeApiWrapper?.postLoading()
                val response = ApiUtil.authNetwork.resendCode(lang,mobile)
                if (response.isSuccessful) {
                    Log.d(TAG, "Resend Code response arrived")
                    response.body()?.apply {
                        if (status) {
                            Log.d(TAG, "Resend Code response success")
                            resendCodeApiWrapper?.postSuccess(this)
                        }else {
                            Log.d(TAG, "Resend Code unSuccess")
                            resendCodeApiWrapper?.postError(
                                GenericError(
                                    errorMessage = msg,
                                    shouldReport = true
                                )
                            )
                        }
                    } ?: resendCodeApiWrapper?.postError(GenericError(errorMessage = response.message(), code = response.code(), shouldReport = true))
                } else {
                    resendCodeApiWrapper?.postError(GenericError(errorMessage = response.message(), code = response.code(), shouldReport = true))
                }
            }
            catch (ex: Throwable) {
                Log.d(TAG, "Resend Code failure with msg : ${ex.message}")
                resendCodeApiWrapper?.postError(GenericError(throwable = ex, shouldReport = true))
            }
        }
    }
}
