/*
 * Builds the Retrofit service for the payment API and names its endpoints. Each paymentAPIs() call
 * builds a new OkHttp client and Retrofit instance, reading the base URL from ConfigManager at
 * that moment. A service built before the country config is loaded keeps the fallback base URL, so
 * callers must build again once the config is in.
 */
package com.cybefen.sdk.network

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

internal object RetrofitBuilder {

    internal const val mAPIVersion = "2"
    private const val versionPrefix = "v"

    /**
     * Overwritten on every build with the URL that build used, so it only reflects the most recent
     * build.
     */
    var baseURL: String = ""

    // API calls
    internal const val API_LOAD_CONFIG = "https://portal.cybefen.com/Files/API/mf-config.json"
    /**
     * A relative path resolved against the base URL; with version "2" and prefix "v" this becomes
     * v2/InitiateSession.
     */
    internal const val API_INIT_SESSION = "${versionPrefix}${mAPIVersion}/InitiateSession"
    internal const val API_INITIATE_PAYMENT = "${versionPrefix}${mAPIVersion}/InitiatePayment"
    internal const val API_EXECUTE_PAYMENT = "${versionPrefix}${mAPIVersion}/ExecutePayment"
    internal const val API_SEND_PAYMENT = "${versionPrefix}${mAPIVersion}/SendPayment"
    internal const val API_GET_PAYMENT_STATUS = "${versionPrefix}${mAPIVersion}/GetPaymentStatus"
    internal const val API_CANCEL_RECURRING_PAYMENT =
        "${versionPrefix}${mAPIVersion}/CancelRecurringPayment"
    internal const val API_CANCEL_TOKEN = "${versionPrefix}${mAPIVersion}/CancelToken"

    @Suppress("SpellCheckingInspection")
    private fun getRetrofit(): Retrofit {
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
        // Connect, write and read each time out after three minutes; BASIC logging records only
        // the request and response lines.
        val httpClient =
            OkHttpClient.Builder().addInterceptor(logging).connectTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES).build()

        val gson = GsonBuilder().create()

        baseURL = ConfigManager.getBaseURL()
        // Retrofit rejects an empty base URL, so fall back to a placeholder until the config is loaded
        if (ConfigManager.getBaseURL().isEmpty()) {
            baseURL = "https://emptyurl"
        }
        return Retrofit.Builder().baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create(gson)).client(httpClient).build()
    }

    fun paymentAPIs(): PaymentAPIs = getRetrofit().create(PaymentAPIs::class.java)

}
