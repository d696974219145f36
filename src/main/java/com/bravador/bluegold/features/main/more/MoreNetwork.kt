/*
 * Declares the Retrofit endpoints for the more section: settings, chat messages, a contact form
 * and gallery media. Each method is a suspend call that sends the chosen language in the
 * X-localization header. All but getSettings also pass the caller's token unchanged in the
 * Authorization header. Results come back as raw Response objects, so callers must check status
 * codes themselves.
 */
package com.bravador.bluegold.features.main.more

import com.bravador.bluegold.models.GeneralResponse
import com.bravador.bluegold.models.MessagesResponse.MessagesResponse
import com.bravador.bluegold.models.MessagesResponse.SendMessageResponse
import com.bravador.bluegold.models.MultiMediaResponse.MultimediaResponse
import com.bravador.bluegold.models.SettingsResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface MoreNetwork
{

    @GET("settings")
    suspend fun getSettings(
        @Header("X-localization") lang: String
    ): Response<SettingsResponse>

    // messages
    @GET("auth/chats")
    suspend fun getMessages(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String
    ): Response<MessagesResponse>

    // This is a form-encoded POST to the same auth/chats path that getMessages reads, and the text
    // travels as the message form field.
    @FormUrlEncoded
    @POST("auth/chats")
    suspend fun sendMessage(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String,
        @Field("message") message : String
    ): Response<SendMessageResponse>



    // All four contact fields are non-null strings, so an empty value is still sent as an empty
    // form field.
    @FormUrlEncoded
    @POST("contact")
    suspend fun contactUs(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("message") message: String
    ): Response<GeneralResponse>


    // The type is appended as a query parameter, so a type of x requests galleries?type=x.
    @GET("galleries")
    suspend fun getMultiMedia(
        @Header("X-localization") lang: String,
        @Header("Authorization") token: String,
        @Query("type") type: String

    ): Response<MultimediaResponse>

}
