/*
 * Declares the Retrofit endpoints for the main feature. Each method is a suspend call that returns
 * the raw Response, so the caller must check the status code and body itself. Every request sends
 * the language in the X-localization header, and all of them except login also send an
 * Authorization value exactly as the caller passes it. Paths are relative and are resolved against
 * the Retrofit base URL. @FormUrlEncoded methods send their @Field values as a form body.
 */
package com.bravador.bluegold.features.main

import com.bravador.bluegold.models.BlogsResponse.BlogsResponse
import com.bravador.bluegold.models.ConfirmReservationResponse.ConfirmReservationResponse
import com.bravador.bluegold.models.CouopnResponse.CouopnResponse
import com.bravador.bluegold.models.GeneralResponse
import com.bravador.bluegold.models.HomeResponse.HomeResponse
import com.bravador.bluegold.models.NotificationsResponse.NotificationsResponse
import com.bravador.bluegold.models.OffersResponse.OffersResponse
import com.bravador.bluegold.models.OrdersResponse.OrdersResponse
import com.bravador.bluegold.models.ServicesResponse.ServicesResponse
import com.bravador.bluegold.models.SignInResponse.SignInResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MainNetwork {

    /**
     * Sends the phone number, the password and the FCM device token as form fields. This is the
     * only call without an Authorization header.
     */
    @FormUrlEncoded
    @POST("auth/login")
    suspend fun login(
        @Header("X-localization") lang: String,
        @Field("phone") mobile: String,
        @Field("password") password: String,
        @Field("fcm_android_token") deviceToken: String
    ): Response<SignInResponse>

    @GET("home")
    suspend fun getHome(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String
    ): Response<HomeResponse>

    /**
     * Both values become query parameters. For example, name "spa" and page 2 produce
     * services?name=spa&page=2, and Retrofit URL-encodes the values.
     */
    @GET("services")
    suspend fun getServices(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String,
        @Query("name") name: String,
        @Query("page") page: Int
    ): Response<ServicesResponse>

    /**
     * Only the coupon code is sent. The validity result comes back in the parsed CouopnResponse
     * body.
     */
    @FormUrlEncoded
    @POST("coupon")
    suspend fun checkCoupon(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String,
        @Field("coupon") coupon: String,
    ): Response<CouopnResponse>


    /**
     * The id fills the {id} path segment. The _method field names the verb that the server should
     * treat this POST as, which the caller supplies.
     */
    @FormUrlEncoded
    @POST("auth/orders/{id}")
    suspend fun cancelOrder(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Field("_method") method: String

    ): Response<GeneralResponse>

    /**
     * Pages through blogs, and the type query selects which kind of blog is returned.
     */
    @GET("blogs")
    suspend fun getHealthBlogs(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("type") type: String
    ): Response<BlogsResponse>


    @GET("offers")
    suspend fun getOffers(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String,
        @Query("name") name: String,
        @Query("page") page: Int
    ): Response<OffersResponse>

    /**
     * This is paged by page number only and needs the Authorization header.
     */
    @GET("auth/notifications")
    suspend fun getNotifications(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String,
        @Query("page") page: Int
    ): Response<NotificationsResponse>

    /**
     * Each list element becomes its own status[] query pair, so two statuses produce two pairs. An
     * empty list adds no status parameter.
     */
    @GET("auth/orders")
    suspend fun getOrders(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("status[]") status: List<String>
    ): Response<OrdersResponse>

    /**
     * This overload leaves the coupon field out of the form entirely. The next overload adds it,
     * and Kotlin picks between them by argument count.
     */
    @FormUrlEncoded
    @POST("auth/orders")
    suspend fun confirmReservation(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String,
        @Field("service_id") serviceId: Int,
        @Field("no_of_persons") no_of_persons: Int,
        @Field("appointment_id") appointment_id: Int,
        @Field("payment_method") payment_method: String,
    ): Response<ConfirmReservationResponse>

    /**
     * Used when a coupon applies. Its code is sent as the extra coupon form field next to the same
     * reservation fields.
     */
    @FormUrlEncoded
    @POST("auth/orders")
    suspend fun confirmReservation(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String,
        @Field("service_id") serviceId: Int,
        @Field("no_of_persons") no_of_persons: Int,
        @Field("appointment_id") appointment_id: Int,
        @Field("payment_method") payment_method: String,
        @Field("coupon") coupon: String,
    ): Response<ConfirmReservationResponse>


}
