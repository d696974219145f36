/*
 * Sends the forget-password request for a language and mobile number on the IO dispatcher in
 * viewModelScope, and reports the outcome through forgetPasswordApiWrapper, which the fragment
 * observes. Each call first posts Loading, then posts Success if the body's status flag is true,
 * or an error otherwise.
 */
package com.bravador.bluegold.features.authentication.forgetPassword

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

class ForgetPasswordViewModel :ViewModel() {

    val TAG = "ForgetPasswordViewModel"
    private var job: Job?= null
    val forgetPasswordApiWrapper = MutableResultWrapper<GeneralResponse?>()


    fun forgetPassword(lang:String , mobile:String){
        Log.d(TAG, "request Forget Password")

        // job keeps only the latest launch; earlier launches keep running and post to the same
        // wrapper.
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                forgetPasswordApiWrapper.postLoading()
                val response = ApiUtil.getAuthNetwork().forgetPassword(lang , mobile)

                if (response.isSuccessful){
                    Log.d(TAG, "Forget Password response arrived")

                    val apiResponse = response.body()
                    // A success HTTP code with an empty body is reported like a failing code, with
                    // the HTTP message and status code.
                    if (apiResponse != null){
                        if (apiResponse.status){
                            Log.d(TAG, "Forget Password response success")
                           forgetPasswordApiWrapper.postSuccess(apiResponse)
                        }else{

                                Log.d(TAG , "Forget Password unSuccess")
                               // A false status carries the server's msg and no HTTP code.
                               forgetPasswordApiWrapper.postError(GenericError(apiResponse.msg, null, null, true))

                        }
                    } else forgetPasswordApiWrapper.postError(GenericError(response.message(), null, response.code(), true))
                } else {
                          forgetPasswordApiWrapper.postError(GenericError(response.message(), null, response.code(), true))
                }
            } catch (t: Throwable) {
                // Any thrown error, such as a network or parsing failure, is posted with the
                // throwable itself and with no message or code.
                Log.d(TAG, "Forget Password failure with msg : ${t.message}")
                forgetPasswordApiWrapper.postError(GenericError(null, t, null, true))
            }
        }
    }
}
