/*
 * Declares the Retrofit calls for login, registration, phone confirmation, password recovery and
 * profile updates. Every call is a suspend POST that sends the chosen language in the
 * X-localization header and returns a raw Response, so callers must check isSuccessful and a
 * possibly null body themselves. Password recovery takes three calls in order: request a code for
 * a phone, check that code, then reset the password with phone and code, which returns a sign-in
 * response. Profile calls also need an Authorization header, and callers pass the "_method" value
 * themselves.
 */
package com.bravador.bluegold.features.authentication

import com.bravador.bluegold.models.GeneralResponse
import com.bravador.bluegold.models.SignInResponse.SignInResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface AuthNetwork {

    @FormUrlEncoded
    @POST("auth/login")
    suspend fun login(@Header("X-localization") lang: String, @Field("phone") mobile: String, @Field("password") password: String,@Field("fcm_token_android") deviceToken: String): Response<SignInResponse>
    /**
     * First recovery step: only the phone is sent, and the reply is a general response without
     * user data.
     */
    @FormUrlEncoded
    @POST("auth/forget-password")
    suspend fun forgetPassword(@Header("X-localization") lang: String, @Field("phone") mobile: String): Response<GeneralResponse>
    /**
     * Second step: checks the reset_code for the phone before a new password is asked for.
     */
    @FormUrlEncoded
    @POST("auth/forget-password/check")
    suspend fun forgetPasswordCheckCode(@Header("X-localization") lang: String, @Field("phone") mobile: String, @Field("reset_code") code: String): Response<GeneralResponse>
    /**
     * Last step: repeats phone and reset_code with the new password and returns a SignInResponse,
     * so a successful reset can log the user in directly.
     */
    @FormUrlEncoded
    @POST("auth/forget-password/reset")
    suspend fun resetPassword(@Header("X-localization") lang: String, @Field("phone") mobile: String, @Field("reset_code") code: String,@Field("password") password: String): Response<SignInResponse>

    /**
     * Confirms the account's phone with the code it received; resendCode asks for another one.
     */
    @FormUrlEncoded
    @POST("auth/confirm")
    suspend fun confirmCode(@Header("X-localization") lang: String, @Field("phone") mobile: String, @Field("code") code: String): Response<GeneralResponse>

    @FormUrlEncoded
    @POST("auth/confirm/resend")
    suspend fun resendCode(@Header("X-localization") lang: String, @Field("phone") mobile: String): Response<GeneralResponse>

    /**
     * Multipart variant of registration for when an image is attached; each text field has to be
     * wrapped as a RequestBody part.
     */
    @Multipart
    @POST("auth/register")
    suspend fun signup(
        @Header("X-localization") lang: String,
        @Part("name") name: RequestBody,
        @Part("email") email: RequestBody,
        @Part("phone") mobile: RequestBody,
        @Part("password") password: RequestBody,
        @Part("password_confirmation") password_confirmation: RequestBody,
        @Part("fcm_token_android") deviceToken: RequestBody,
        @Part image: MultipartBody.Part
    ): Response<SignInResponse>

    /**
     * Same endpoint without an image; the fields are sent form-encoded as plain strings.
     */
    @FormUrlEncoded
    @POST("auth/register")
    suspend fun signup(
        @Header("X-localization") lang: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("phone") mobile: String,
        @Field("password") password: String,
        @Field("password_confirmation") password_confirmation: String,
        @Field("fcm_token_android") deviceToken: String
    ): Response<SignInResponse>

    /**
     * Posts to the same profile path as updateProfile; only the password fields and the
     * caller-supplied "_method" value are sent.
     */
    @FormUrlEncoded
    @POST("auth/profile")
    suspend fun updatePassword(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String,
        @Field("_method") method: String,
        @Field("password") password: String,
        @Field("password_confirmation") password_confirmation: String
    ): Response<SignInResponse>

    /**
     * With an image, name, email, phone and "_method" go in the query string rather than as parts,
     * and the image is the only part in the body.
     */
    @Multipart
    @POST("auth/profile")
    suspend fun updateProfile(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String,
        @Query("_method") method: String,
        @Query("name") name: String,
        @Query("email") email: String,
        @Query("phone") mobile: String,
        @Part image: MultipartBody.Part
    ): Response<SignInResponse>



    /**
     * Without an image, the same values are sent as form fields instead of query parameters.
     */
    @FormUrlEncoded
    @POST("auth/profile")
    suspend fun updateProfile(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String,
        @Field("_method") method: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("phone") mobile: String
    ): Response<SignInResponse>
}
