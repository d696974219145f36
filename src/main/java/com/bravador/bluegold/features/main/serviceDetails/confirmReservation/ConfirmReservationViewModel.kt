/*
 * Sends reservation-confirmation and coupon-check requests to the main network API and reports
 * each outcome through its own result wrapper, which the screen can watch. Both suspend methods
 * switch to the IO dispatcher, post a loading state, make the call, then post a success or an
 * error state. A result counts as success only when the HTTP response is 2xx, carries a body and
 * that body's status is true. Every other outcome, including a thrown exception, becomes a
 * GenericError. Because each method posts to a separate wrapper, a coupon check and a reservation
 * can be followed independently.
 */
package com.bravador.bluegold.features.main.serviceDetails.confirmReservation

import android.util.Log

import androidx.lifecycle.ViewModel

import com.bravador.bluegold.models.ConfirmReservationResponse.ConfirmReservationResponse
import com.bravador.bluegold.models.CouopnResponse.CouopnResponse
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.GeneralResponse.MutableResultWrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * The ViewModel keeps no request data of its own beyond the two wrappers, so each new call just
 * posts fresh states over the previous ones.
 */
class ConfirmReservationViewModel:ViewModel() {
        val TAG = "ConfirmReservationViewModel"
        /**
         * Written only by confirmReservation.
         */
        val confirmReservationApiWrapper = MutableResultWrapper<ConfirmReservationResponse>()
        /**
         * Written only by checkCopoun.
         */
        val checkCopounApiWrapper = MutableResultWrapper<CouopnResponse>()

        /**
         * Must be called from a coroutine. The returned value carries nothing useful, and callers
         * should read the outcome from confirmReservationApiWrapper instead.
         */
        suspend fun confirmReservation(
                lang: String,
                token: String,
                serviceId: Int,
                noOfPersons: Int,
                appointmentId: Int,
                paymentMethod: String,
                coupon: String
        ): Unit? {
                Log.d(TAG, "request Confirm Reservation")
                // The function returns whatever this block evaluates to, which is why the declared
                // return type is Unit? rather than Unit.
                return withContext(Dispatchers.IO) {
                        try {
                                // The loading state is posted inside the try block, so an
                                // exception thrown while posting it still ends in an error state.
                                confirmReservationApiWrapper.postLoading()
                                // Declared without a value and assigned exactly once in whichever
                                // branch runs, which Kotlin accepts as a definite assignment.
                                val response: Response<ConfirmReservationResponse>
                                // The coupon is only sent when one was entered
                                if (coupon.isEmpty())
                                {
                                        response = ApiUtil.getMainNetwork().confirmReservation(
                                                lang,
                                                token,
                                                serviceId,
                                                noOfPersons,
                                                appointmentId,
                                                paymentMethod
                                        )
                                }
                                else {
                                        response = ApiUtil.getMainNetwork().confirmReservation(
                                                lang,
                                                token,
                                                serviceId,
                                                noOfPersons,
                                                appointmentId,
                                                paymentMethod,
                                                coupon
                                        )
                                }
                                if (response.isSuccessful) {
                                        Log.d(TAG, "Confirm Reservation response arrived")
                                        val data: ConfirmReservationResponse? = response.body()
                                        // A successful response with a null body is posted as an
                                        // error, like a non-2xx one.
                                        data?.let {
                                                // Only a status equal to true is treated as success,
                                                // so any other value is reported as failure.
                                                if (data.status == true) {
                                                        Log.d(TAG, "Confirm Reservation response success")
                                                        confirmReservationApiWrapper.postSuccess(data)
                                                } else {
                                                        Log.d(TAG, "Confirm Reservation unSuccess")
                                                        // The HTTP call itself succeeded here, so the error
                                                        // carries the server's msg and no status code.
                                                        confirmReservationApiWrapper.postError(
                                                                GenericError(
                                                                        data.msg, null, null, true
                                                                )
                                                        )
                                                }
                                        } ?: confirmReservationApiWrapper.postError(
                                                GenericError(
                                                        response.message(), null, response.code(), true
                                                )
                                        )
                                } else {
                                        // For a non-2xx reply, the error carries the HTTP reason
                                        // phrase and code; for example, a 401 reply is posted with
                                        // code 401.
                                        confirmReservationApiWrapper.postError(
                                                GenericError(
                                                        response.message(), null, response.code(), true
                                                )
                                        )
                                }
                        } catch (throwable: Throwable) {
                                Log.d(TAG, "Confirm Reservation failure with msg : ${throwable.message}")
                                // Network failures and exceptions from parsing or posting all end
                                // up here. The throwable is passed on in place of a message or
                                // code.
                                confirmReservationApiWrapper.postError(
                                        GenericError(
                                                null, throwable, null, true
                                        )
                                )
                        }
                }
        }

        /**
         * Follows the same loading, success and error flow as confirmReservation, but has a single
         * API call, and the coupon text is always sent, even when it is empty.
         */
        suspend fun checkCopoun(lang: String, token: String, copoun:String): Unit? {
                Log.d(TAG, "request Check Copoun")
                return withContext(Dispatchers.IO) {
                        try {
                                checkCopounApiWrapper.postLoading()
                                val response: Response<CouopnResponse> =
                                        ApiUtil.getMainNetwork().checkCoupon(lang, token,copoun)
                                if (response.isSuccessful) {
                                        Log.d(TAG, "Check Copoun response arrived")
                                        val data: CouopnResponse? = response.body()
                                        data?.let {
                                                // As with reservations, any status other than true
                                                // means the coupon was rejected, and the server's
                                                // msg is passed on as the error text.
                                                if (data.status == true) {
                                                        Log.d(TAG, "Check Copoun response success")
                                                        checkCopounApiWrapper.postSuccess(data)
                                                } else {
                                                        Log.d(TAG, "Check Copoun unSuccess")
                                                        checkCopounApiWrapper.postError(
                                                                GenericError(
                                                                        data.msg, null, null, true
                                                                )
                                                        )
                                                }
                                        } ?: checkCopounApiWrapper.postError(
                                                GenericError(
                                                        response.message(), null, response.code(), true
                                                )
                                        )
                                } else {
                                        // A non-2xx coupon check is reported with the HTTP reason
                                        // phrase and status code, just like a failed reservation.
                                        checkCopounApiWrapper.postError(
                                                GenericError(
                                                        response.message(), null, response.code(), true
                                                )
                                        )
                                }
                        } catch (throwable: Throwable) {
                                Log.d(TAG, "Check Copoun failure with msg : ${throwable.message}")
                                checkCopounApiWrapper.postError(
                                        GenericError(
                                                null, throwable, null, true
                                        )
                                )
                        }
                }
        }
}
