/*
 * Fetches pages of orders filtered by status and cancels single orders through the main network
 * API, on the IO dispatcher. Each operation has its own result wrapper, which moves from loading
 * to either success or a GenericError, so the list and the cancel action can be observed
 * separately. getOrders keeps its page state in the caller's Paginate, which advances only when
 * the server reports success. cancelOrder does no paging.
 */
package com.bravador.bluegold.features.main.orders

import android.util.Log
import androidx.lifecycle.ViewModel
import com.bravador.bluegold.models.GeneralResponse
import com.bravador.bluegold.models.OrdersResponse.OrdersResponse
import com.bravador.bluegold.models.Paginate
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.GeneralResponse.MutableResultWrapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class OrdersViewModel : ViewModel() {
    private var job: Job? = null

    val TAG = "OrdersViewModel"
    val ordersApiWrapper = MutableResultWrapper<OrdersResponse>()
    /**
     * Kept separate from ordersApiWrapper so that a cancel result does not replace the state of
     * the loaded order list.
     */
    val cancelOrderApiWrapper = MutableResultWrapper<GeneralResponse>()

    /**
     * The status list goes into the request as it is. The same Paginate instance has to be reused
     * across calls, because this method moves its current page and total.
     */
    suspend fun getOrders(
        lang: String,
        token: String,
        paginate: Paginate,
        status: List<String>,
    ) {
        Log.d(TAG, "request Get Orders")
        withContext(Dispatchers.IO) {
            try {
                // Loading is posted before the request, so observers see it even if the call then
                // throws.
                ordersApiWrapper.postLoading()
                val response = ApiUtil.getMainNetwork()
                    .getOrders(lang, token, paginate.current_page, status)
                if (response.isSuccessful) {
                    Log.d(TAG, "Orders response arrived")
                    response.body()?.let {
                        if (it.status) {
                            Log.d(TAG, "Orders response success")
                            // An unsuccessful status, a null body or a failed HTTP reply leaves
                            // the Paginate unchanged, so a retry asks for the same page.
                            paginate.increasePage()
                            paginate.total_pages = it.data.paginate.total_pages
                            ordersApiWrapper.postSuccess(it)
                        } else {
                            Log.d(TAG, "Orders unSuccess")
                            ordersApiWrapper.postError(
                                GenericError(it.msg, null, null, true)
                            )
                        }
                    } ?: ordersApiWrapper.postError(
                        GenericError(
                            response.message(),
                            null,
                            response.code(),
                            true
                        )
                    )
                } else {
                    // Non-2xx replies report the HTTP message and code. Only the status-false
                    // branch above uses the server's msg, and it sets no code.
                    ordersApiWrapper.postError(
                        GenericError(
                            response.message(),
                            null,
                            response.code(),
                            true
                        )
                    )
                }
            } catch (e: Throwable) {
                // A cancelled request (a newer one replaced it) ends quietly. Any other throwable
                // ends as an error holding the exception, with no message or code.
                if (e is CancellationException) throw e
                Log.d(TAG, "Orders  failure with msg : " + e.message)
                ordersApiWrapper.postError(
                    GenericError(null, e, null, true)
                )
            }
        }
    }

    /**
     * Sends the cancel request for the order with this id and posts the server's GeneralResponse
     * on a success status. The literal "put" is passed as the request's fourth argument.
     */
    suspend fun cancelOrder(
        lang: String,
        token: String,
        id: Int,
    ) {
        Log.d(TAG, "request Cancel Order")
        withContext(Dispatchers.IO) {
            try {
                cancelOrderApiWrapper.postLoading()
                val response = ApiUtil.getMainNetwork()
                    .cancelOrder(lang, token, id, "put")

                if (response.isSuccessful) {
                    Log.d(TAG, "Cancel Order response arrived")
                    response.body()?.let {
                        if (it.status) {
                            Log.d(TAG, "Cancel Order response success")
                            // The whole response is posted, so observers can read its status and
                            // message. No order list is reloaded here.
                            cancelOrderApiWrapper.postSuccess(it)
                        } else {
                            Log.d(TAG, "Cancel Order unSuccess")
                            cancelOrderApiWrapper.postError(
                                GenericError(it.msg, null, null, true)
                            )
                        }
                    } ?: cancelOrderApiWrapper.postError(
                        GenericError(
                            response.message(),
                            null,
                            response.code(),
                            true
                        )
                    )
                } else {
                    cancelOrderApiWrapper.postError(
                        GenericError(
                            response.message(),
                            null,
                            response.code(),
                            true
                        )
                    )
                }
            } catch (e: Throwable) {
                // This catch has no CancellationException check, so a cancellation here is also
                // logged and posted as an error instead of ending quietly.
                Log.d(TAG, "Cancel Order failure with msg : " + e.message)
                cancelOrderApiWrapper.postError(
                    GenericError(null, e, null, true)
                )
            }
        }
    }
}
