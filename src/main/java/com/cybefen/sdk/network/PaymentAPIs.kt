/*
 * Declares the gateway's HTTP calls as Retrofit suspend functions, each returning the parsed reply
 * or null. Calls with a fixed path use RetrofitBuilder's constants under its base URL, while
 * loadConfig, directPayment and callCallbackURL are given the whole URL through @Url. Calls with a
 * JSON body take Content-Type from the caller, except initSession, which sends its body with no
 * Content-Type argument. The two cancel calls send their id as a query parameter and have no body.
 * loadConfig and callCallbackURL send no Accept-Language or Authorization header; every other call
 * sends both.
 */
package com.cybefen.sdk.network

import com.cybefen.sdk.entity.cancelrecurring.SDKCancelRecurringPaymentResponse
import com.cybefen.sdk.entity.canceltoken.SDKCancelTokenResponse
import com.cybefen.sdk.entity.config.Country
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment.SDKExecutePaymentResponse
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.executepayment_cardinfo.SDKDirectPaymentResponse
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.SDKInitiatePaymentResponse
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.initiatesession.SDKInitiateSessionResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.paymentstatus.SDKGetPaymentStatusResponse
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.entity.sendpayment.SDKSendPaymentResponse
import com.google.gson.JsonElement
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The gateway's REST calls, relative to RetrofitBuilder.baseURL; the config, direct-payment and
 * callback calls take a full URL instead. Every call carries the language and the API key.
 */
internal interface PaymentAPIs {

    @GET
    suspend fun loadConfig(@Url url: String): Map<String, Country?>?

    @POST(RetrofitBuilder.API_SEND_PAYMENT)
    suspend fun sendPayment(
        @Header("Accept-Language") apiLang: String,
        @Header("Content-Type") contentType: String,
        @Header("Authorization") apiKey: String,
        @Body request: MFSendPaymentRequest
    ): SDKSendPaymentResponse?

    @POST(RetrofitBuilder.API_INITIATE_PAYMENT)
    suspend fun initiatePayment(
        @Header("Accept-Language") apiLang: String,
        @Header("Content-Type") contentType: String,
        @Header("Authorization") apiKey: String,
        @Body request: MFInitiatePaymentRequest
    ): SDKInitiatePaymentResponse?

    @POST(RetrofitBuilder.API_GET_PAYMENT_STATUS)
    suspend fun getPaymentStatus(
        @Header("Accept-Language") apiLang: String,
        @Header("Content-Type") contentType: String,
        @Header("Authorization") apiKey: String,
        @Body request: MFGetPaymentStatusRequest
    ): SDKGetPaymentStatusResponse?

    @POST(RetrofitBuilder.API_CANCEL_RECURRING_PAYMENT)
    suspend fun cancelRecurringPayment(
        @Header("Accept-Language") apiLang: String,
        @Header("Authorization") apiKey: String,
        @Query("recurringId") recurringId: String
    ): SDKCancelRecurringPaymentResponse?

    @POST(RetrofitBuilder.API_CANCEL_TOKEN)
    suspend fun cancelToken(
        @Header("Accept-Language") apiLang: String,
        @Header("Authorization") apiKey: String,
        @Query("token") token: String
    ): SDKCancelTokenResponse?

    @POST(RetrofitBuilder.API_EXECUTE_PAYMENT)
    suspend fun executePayment(
        @Header("Accept-Language") apiLang: String,
        @Header("Content-Type") contentType: String,
        @Header("Authorization") apiKey: String,
        @Body request: MFExecutePaymentRequest
    ): SDKExecutePaymentResponse?

    @POST
    suspend fun directPayment(
        @Header("Accept-Language") apiLang: String,
        @Header("Content-Type") contentType: String,
        @Header("Authorization") apiKey: String,
        @Body request: MFCardInfo,
        @Url url: String
    ): SDKDirectPaymentResponse?

    @GET
    suspend fun callCallbackURL(@Url url: String): JsonElement?

    @POST(RetrofitBuilder.API_INIT_SESSION)
    suspend fun initSession(
        @Header("Accept-Language") apiLang: String,
        @Header("Authorization") apiKey: String,
        @Body request: MFInitiateSessionRequest
    ): SDKInitiateSessionResponse?
}
