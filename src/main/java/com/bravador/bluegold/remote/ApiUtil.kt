package com.bravador.bluegold.remote

import com.bravador.bluegold.features.authentication.AuthNetwork
import com.bravador.bluegold.features.main.MainNetwork
import com.bravador.bluegold.features.main.more.MoreNetwork
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Retrofit for the whole app, built on first use. The backend address is the system property
 * bluegold.api.url (it must end in "/"), read at that first use; without it localhost is used.
 */
object ApiUtil {

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("bluegold.api.url", "http://localhost:8080/"))
            .client(OkHttpClient.Builder().build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @get:JvmName("authNetwork")
    val authNetwork: AuthNetwork by lazy { retrofit.create(AuthNetwork::class.java) }

    val moreNetwork: MoreNetwork by lazy { retrofit.create(MoreNetwork::class.java) }

    private val mainNetworkService: MainNetwork by lazy { retrofit.create(MainNetwork::class.java) }

    fun getAuthNetwork(): AuthNetwork = authNetwork

    fun getMainNetwork(): MainNetwork = mainNetworkService
}
