/*
 * Loads one page of health blog posts from the main network API and reports the result through
 * healthApiWrapper. Each getHealth call posts Loading and then either Success or an error. On
 * success it moves the caller's Paginate forward, so the next call fetches the following page.
 */
package com.bravador.bluegold.features.main.health

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravador.bluegold.models.BlogsResponse.BlogsResponse
import com.bravador.bluegold.models.Paginate
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.GeneralResponse.MutableResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HealthViewModel : ViewModel() {
    val TAG = HealthViewModel::class.java.simpleName
    val healthApiWrapper : MutableResultWrapper<BlogsResponse> = MutableResultWrapper()
    /**
     * Holds the most recently launched request; a new call replaces the reference without
     * cancelling the earlier job.
     */
    private var job: Job? = null

    fun getHealth(
        lang : String,
        token : String,
        paginate : Paginate
    ){
        Log.d(TAG , "request Login")
        // The request runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
        // view model is cleared.
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                healthApiWrapper.postLoading()
                val response = ApiUtil.getMainNetwork().getHealthBlogs(lang, token , paginate.current_page , "health")
                if (response.isSuccessful) {
                    Log.d(TAG , "Health Blogs response arrived")
                    // A null body is posted as an error, like a failed HTTP status.
                    response.body()?.let {
                        if (it.status){
                            Log.d(TAG , "Health Blogs response success")
                            // Paging is advanced before success is posted, so the observer already
                            // sees the next page number: a first page of 3 leaves current_page at
                            // 2 and total_pages at 3.
                            paginate.increasePage()
                            paginate.total_pages = it.data.paginate!!.total_pages
                            healthApiWrapper.postSuccess(it)
                        }else {
                            Log.d(TAG , "Health Blogs unSuccess")
                            // An HTTP success whose body has a false status becomes an error
                            // carrying the server's message.
                            healthApiWrapper.postError(
                                GenericError(errorMsg = it.msg , showErrorMsg = true)
                            )
                        }
                    } ?: healthApiWrapper.postError(GenericError(errorMsg = response.message(), errorCode = response.code() , showErrorMsg = true))
                } else {
                    healthApiWrapper.postError(GenericError(errorMsg = response.message(), errorCode = response.code() , showErrorMsg = true))
                }
            } catch (e : Throwable) {
                Log.d(TAG , "Health Blogs  failure with msg : ${e.message}")
                // Any exception, including network failures, is posted as an error instead of
                // ending the coroutine unhandled.
                healthApiWrapper.postError(GenericError( error = e , showErrorMsg = true))
            }
        }
    }
}
