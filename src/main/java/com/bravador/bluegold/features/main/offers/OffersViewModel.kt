/*
 * Loads one page of offers from the main network API on the IO dispatcher and reports the outcome
 * through offersApiWrapper. getOffers posts a loading state and requests the page named by the
 * caller's Paginate. On a success status it advances that Paginate, copies the server's page total
 * into it, and then posts the response. Every other outcome is posted as a GenericError, so
 * observers of the wrapper see loading followed by either success or an error.
 */
package com.bravador.bluegold.features.main.offers

import android.util.Log
import androidx.lifecycle.ViewModel
import com.bravador.bluegold.models.OffersResponse.OffersResponse
import com.bravador.bluegold.models.Paginate
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.GeneralResponse.MutableResultWrapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class OffersViewModel : ViewModel() {
    private var job: Job? = null

    val TAG = "OffersViewModel"
    /**
     * Result channel that the UI observes; each getOffers call moves it from loading to one final
     * state.
     */
    val offersApiWrapper = MutableResultWrapper<OffersResponse>()

    /**
     * getOffers changes the caller's Paginate, so the same instance must be passed on each call to
     * move forward through the pages.
     */
    suspend fun getOffers(
        lang: String,
        token: String,
        name: String,
        paginate: Paginate,
    ) {
        Log.d(TAG, "request Get Offers")
        withContext(Dispatchers.IO) {
            try {
                offersApiWrapper.postLoading()
                val response = ApiUtil.getMainNetwork()
                    .getOffers(lang, token, name, paginate.current_page)
                if (response.isSuccessful) {
                    Log.d(TAG, "Offers response arrived")
                    response.body()?.let {
                        if (it.status) {
                            Log.d(TAG, "Offers response success")
                            // The page moves only after a success status, so on any error the
                            // Paginate stays unchanged and the next call asks for the same page
                            // again.
                            paginate.increasePage()
                            paginate.total_pages = it.data.paginate.total_pages
                            offersApiWrapper.postSuccess(it)
                        } else {
                            Log.d(TAG, "Offers unSuccess")
                            offersApiWrapper.postError(
                                GenericError(it.msg, null, null, true)
                            )
                        }
                    } ?: offersApiWrapper.postError(
                        GenericError(
                            response.message(),
                            null,
                            response.code(),
                            true
                        )
                    )
                } else {
                    // A non-2xx reply carries the HTTP message and status code, with no exception.
                    offersApiWrapper.postError(
                        GenericError(
                            response.message(),
                            null,
                            response.code(),
                            true
                        )
                    )
                }
            } catch (e: Throwable) {
                // A cancelled request (a newer one replaced it) ends quietly. Any other throwable,
                // including network and parsing failures, becomes an error with the exception and
                // no code.
                if (e is CancellationException) throw e
                Log.d(TAG, "Offers  failure with msg : " + e.message)
                offersApiWrapper.postError(
                    GenericError(null, e, null, true)
                )
            }
        }
    }
}
