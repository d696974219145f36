/*
 * Fetches one page of services on the IO dispatcher and reports its progress through
 * servicesApiWrapper: first loading, then success or an error. The caller's Paginate supplies the
 * page to ask for and is updated in place after a successful page. That update is how the
 * fragment's paging state moves forward.
 */
package com.bravador.bluegold.features.main.services

import android.util.Log
import androidx.lifecycle.ViewModel
import com.bravador.bluegold.models.Paginate
import com.bravador.bluegold.models.ServicesResponse.ServicesResponse
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.GeneralResponse.MutableResultWrapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ServicesViewModel : ViewModel() {
    private var job: Job? = null
    val TAG = "ServicesViewModel"

    /**
     * Holds the latest result for observers. It is posted to from the IO dispatcher inside
     * getServices.
     */
    val servicesApiWrapper = MutableResultWrapper<ServicesResponse>()

    /**
     * Suspends until the request ends. lang, token and name are sent as given, along with
     * paginate.current_page.
     */
    suspend fun getServices(lang: String , token: String , name : String , paginate: Paginate) {
        Log.d(TAG, "request Get Services")
        withContext(Dispatchers.IO) {
            try {
                servicesApiWrapper.postLoading()
                val response = ApiUtil.getMainNetwork().getServices(lang , token , name,
                    paginate.current_page
                )
                if (response.isSuccessful) {
                    Log.d(TAG, "Services response arrived")
                    response.body()?.let {
                        if (it.status) {
                            Log.d(TAG, "Services response success")
                            // The paging values change before the success is posted, so observers
                            // that see the page find paginate already updated for the next request
                            // and for the fragment's scroll check.
                            paginate.increasePage()
                            paginate.total_pages = it.data.paginate.total_pages
                            servicesApiWrapper.postSuccess(it)
                        } else {
                            Log.d(TAG, "Services unSuccess")
                            // The server answered but marked the request as failed, so its msg
                            // becomes the error message.
                            servicesApiWrapper.postError(GenericError(it.msg, null, null, true))
                        }
                    } ?: servicesApiWrapper.postError(
                        GenericError(
                            response.message(),
                            null,
                            response.code(),
                            true
                        )
                    )
                } else {
                    // A failed HTTP status is posted with the response's message and code, the
                    // same way a missing body is handled above.
                    servicesApiWrapper.postError(
                        GenericError(
                            response.message(),
                            null,
                            response.code(),
                            true
                        )
                    )
                }
            } catch (ex: Throwable) {
                // A cancelled request (a newer one replaced it) ends quietly. Any other exception
                // from the call or its parsing is posted as an error instead of being thrown.
                if (ex is CancellationException) throw ex
                Log.d(TAG, "Services  failure with msg : " + ex.message)
                servicesApiWrapper.postError(GenericError(null, ex, null, true))
            }
        }
    }

}
