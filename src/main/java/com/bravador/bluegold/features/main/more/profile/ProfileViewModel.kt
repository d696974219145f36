/*
 * Sends profile and password updates to the authenticated API and reports each outcome through its
 * own result wrapper. updateProfile launches on viewModelScope and returns at once, while
 * updatePassword suspends its caller until the request finishes. Both follow the same order: post
 * loading, call the endpoint with the literal "put" as an argument, then post success only for a
 * 2xx reply whose body has a true status. Every other outcome, including a thrown exception, is
 * posted as a GenericError.
 */
package com.bravador.bluegold.features.main.more.profile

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
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class ProfileViewModel : ViewModel() {

    val TAG = "ProfileViewModel"
    /**
     * Holds the latest updateProfile coroutine; each call overwrites it without cancelling the
     * earlier one.
     */
    private var job: Job? = null
    /**
     * Profile and password results go to separate wrappers, so running both at once does not mix
     * their results.
     */
    val updateProfileApiWrapper = MutableResultWrapper<SignInResponse>()
    val updatePasswordApiWrapper = MutableResultWrapper<SignInResponse>()


    /**
     * The result arrives only through updateProfileApiWrapper. When image is null, the overload
     * without a file part is called, so no image field is sent.
     */
    fun updateProfile(lang:String,token:String,name:String,email:String,mobile:String, image: MultipartBody.Part? = null)
    {
        Log.d(TAG, "request Update Profile")
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Loading is posted before the request, so it comes before any success or error
                // posted below.
                updateProfileApiWrapper.postLoading()
                val response =
                    if (image == null) ApiUtil.authNetwork.updateProfile(lang,token,"put",name,email,mobile)
                    else ApiUtil.authNetwork.updateProfile(lang,token,"put",name,email,mobile,image)


                if (response.isSuccessful) {
                    Log.d(TAG, "Update Profile response arrived")
                    val response = response.body() ?: return@launch updateProfileApiWrapper.postError(GenericError(response.message(), null, response.code(), true))
                    // A 2xx reply with no body was posted above as an error, like a non-2xx one.
                    response?.let {
                        // A 2xx reply can still carry status false. The server's msg then becomes
                        // the error, with no HTTP code attached.
                        if (it.status) {
                            Log.d(TAG, "Update Profile response success")
                            updateProfileApiWrapper.postSuccess(response)
                        }
                        else {
                            Log.d(TAG, "Update Profile unSuccess")
                            updateProfileApiWrapper.postError(
                                GenericError(
                                    response.msg, null, null, true
                                )
                            )
                        }
                    }

                } else {

                    // For a non-2xx reply the HTTP reason phrase and status code are passed on, so
                    // a 422 reply yields an error with code 422.
                    updateProfileApiWrapper.postError(
                        GenericError(
                            response.message(), null,
                            response.code(), true
                        )
                    )

                }

            } catch (e: Throwable) {
                Log.d(TAG, "Update Profile  failure with msg : ${e.message}")
                // Catching Throwable turns network failures and body parsing errors into an error
                // that carries only the exception, with no message or code.
                updateProfileApiWrapper.postError(GenericError(null, e, null, true))
            }

        }

    }

    /**
     * Every path returns Unit; a 2xx reply with no body is posted as an error, like a non-2xx one.
     */
    suspend fun updatePassword(lang:String,token:String,password:String,password_confirmation:String): Unit? {
        Log.d(TAG, "request Update Password")
        // The value of the try/catch block becomes the return value, which is the Unit from
        // whichever post call ran last.
        return withContext(Dispatchers.IO) {
            try {

                updatePasswordApiWrapper.postLoading()
                val response = ApiUtil.authNetwork.updatePassword(lang,token,"put",password,password_confirmation)
                if (response.isSuccessful) {
                    Log.d(TAG, "Update Password response arrived")
                    val response = response.body() ?: return@withContext updatePasswordApiWrapper.postError(GenericError(response.message(), null, response.code(), true))
                    response?.let {
                        if (it.status) {
                            Log.d(TAG, "Update Password response success")
                            updatePasswordApiWrapper.postSuccess(response)
                        }
                        else {
                            Log.d(TAG, "Update Password unSuccess")
                            updatePasswordApiWrapper.postError(
                                GenericError(
                                    response.msg, null, null, true
                                )
                            )
                        }
                    }

                } else {
                    updatePasswordApiWrapper.postError(
                        GenericError(
                            response.message(), null,
                            response.code(), true
                        )
                    )
                }

            } catch (e: Throwable) {
                Log.d(TAG, "Update Password failure with msg : ${e.message}")
                // The failure is reported through the wrapper rather than thrown, so callers of
                // this suspend function never see the exception.
                updatePasswordApiWrapper.postError(GenericError(null, e, null, true))
            }

        }
    }



    }
