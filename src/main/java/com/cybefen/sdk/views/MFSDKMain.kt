package com.cybefen.sdk.views

import android.app.Activity
import android.net.Uri
import com.cybefen.sdk.data.repository.MFSDKPaymentRepository
import com.cybefen.sdk.domain.CancelRecurringPayment
import com.cybefen.sdk.domain.CancelToken
import com.cybefen.sdk.domain.DirectPayment
import com.cybefen.sdk.domain.ExecutePayment
import com.cybefen.sdk.domain.GetPaymentStatus
import com.cybefen.sdk.domain.InitiatePayment
import com.cybefen.sdk.domain.InitiateSession
import com.cybefen.sdk.domain.LoadConfig
import com.cybefen.sdk.domain.MFSDKPaymentGateWay
import com.cybefen.sdk.domain.SendPayment
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.base.BaseResponseModel
import com.cybefen.sdk.entity.config.Country
import com.cybefen.sdk.entity.config.UserConfig
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentResponse
import com.cybefen.sdk.entity.executepayment.RecurringModel
import com.cybefen.sdk.entity.executepayment_cardinfo.MFCardInfo
import com.cybefen.sdk.entity.executepayment_cardinfo.MFDirectPaymentResponse
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentRequest
import com.cybefen.sdk.entity.initiatepayment.MFInitiatePaymentResponse
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusRequest
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentRequest
import com.cybefen.sdk.entity.sendpayment.MFSendPaymentResponse
import com.cybefen.sdk.enums.ErrorsEnum
import com.cybefen.sdk.enums.MFCountry
import com.cybefen.sdk.enums.MFEnvironment
import com.cybefen.sdk.enums.MFRecurringType
import com.cybefen.sdk.network.ConfigManager
import com.cybefen.sdk.network.RetrofitBuilder
import com.cybefen.sdk.utils.Const
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * T is reified, so the cast is checked and throws ClassCastException on mismatch.
 */
inline fun <reified T> Any.cast(): T = this as T

/**
 * What an app calls. Each call runs its network work off the main thread and hands its result to
 * the listener on the main thread; the country config is loaded before the first call.
 */
object MFSDKMain {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Carries an SDK error from where it is found to the listener. */
    private class MFException(val error: MFError) : Exception(error.message)

    /**
     * @param apiKey the gateway token of the environment
     * @param country whose base URL every call goes to
     * @param environment the live or the test URLs of that country
     */
    fun init(apiKey: String, country: MFCountry, environment: MFEnvironment) {
        Const.apiKey = apiKey
        ConfigManager.setUserConfig(UserConfig(environment, country))
    }

    fun initiatePayment(
        request: MFInitiatePaymentRequest,
        apiLang: String,
        listener: (MFResult<MFInitiatePaymentResponse>) -> Unit
    ) = call(apiLang, listener) { useCases -> useCases.initiatePayment(request).data { it.response } }

    fun sendPayment(
        request: MFSendPaymentRequest,
        apiLang: String,
        listener: (MFResult<MFSendPaymentResponse>) -> Unit
    ) = call(apiLang, listener) { useCases -> useCases.sendPayment(request).data { it.response } }

    fun getPaymentStatus(
        request: MFGetPaymentStatusRequest,
        apiLang: String,
        listener: (MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) = call(apiLang, listener) { useCases -> useCases.getPaymentStatus(request).data { it.response } }

    fun cancelRecurringPayment(
        recurringId: String,
        apiLang: String,
        listener: (MFResult<Boolean>) -> Unit
    ) = call(apiLang, listener) { useCases ->
        useCases.cancelRecurringPayment(recurringId).data { it.response }
    }

    fun cancelToken(token: String, apiLang: String, listener: (MFResult<Boolean>) -> Unit) =
        call(apiLang, listener) { useCases -> useCases.cancelToken(token).data { it.response } }

    fun initiateSession(
        request: MFInitiateSessionRequest,
        apiLang: String,
        listener: (MFResult<MFInitiateSessionResponse>) -> Unit
    ) = call(apiLang, listener) { useCases -> useCases.initiateSession(request).data { it.response } }

    /**
     * Creates the invoice, then shows its payment page until the gateway sends the page to the
     * callback URL; the listener gets the invoice id and that payment's status.
     */
    fun executePayment(
        activity: Activity,
        request: MFExecutePaymentRequest,
        apiLang: String,
        onInvoiceCreated: ((String) -> Unit)? = null,
        listener: (invoiceId: String, result: MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) = callExecutePayment(activity, request, apiLang, false, onInvoiceCreated, listener)

    /**
     * @param isEmbedded true when the embedded card form pays with its session id instead of a
     * payment method id
     */
    internal fun callExecutePayment(
        activity: Activity,
        request: MFExecutePaymentRequest,
        apiLang: String,
        isEmbedded: Boolean,
        onInvoiceCreated: ((String) -> Unit)?,
        callBack: (invoiceId: String, result: MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) = launchPayment(apiLang, onInvoiceCreated, callBack) { invoiceCreated ->
        val interactors = interactors(gateway())
        val invoice = createInvoice(interactors, request, isEmbedded, invoiceCreated)
        showPaymentPage(activity, invoice.paymentURL ?: "", interactors)
    }

    /**
     * Pays with a card or a saved token on a direct payment method; with Bypass3DS no page is
     * shown, else the card's 3-D Secure page.
     */
    fun executeDirectPayment(
        activity: Activity,
        request: MFExecutePaymentRequest,
        mfCardInfo: MFCardInfo,
        apiLang: String,
        onInvoiceCreated: ((String) -> Unit)? = null,
        listener: (invoiceId: String, result: MFResult<MFDirectPaymentResponse>) -> Unit
    ) = launchPayment(apiLang, onInvoiceCreated, listener) { invoiceCreated ->
        mfCardInfo.card?.let { checkCard(it) }
        val gateway = gateway()
        val interactors = interactors(gateway)
        val invoice = createInvoice(interactors, request, false, invoiceCreated)
        if (invoice.isDirectPayment != true) fail(ErrorsEnum.INCORRECT_PAYMENT_METHOD_ERROR)
        val direct = interactors.directPayment(invoice.paymentURL ?: "", mfCardInfo).data { it.response }
        if (direct.status != "SUCCESS") {
            fail(ErrorsEnum.PAYMENT_TRANSACTION_FAILED_ERROR, direct.errorMessage)
        }
        val status = if (mfCardInfo.Bypass3DS == true) {
            gateway.callCallBackURL(direct.paymentURL ?: "")
            interactors.getPaymentStatus(MFGetPaymentStatusRequest(paymentId = direct.paymentId ?: ""))
                .data { it.response }
        } else {
            showPaymentPage(activity, direct.paymentURL ?: "", interactors)
        }
        MFDirectPaymentResponse(status, direct)
    }

    /**
     * A direct payment that the gateway repeats by the given period; the reply's RecurringId
     * cancels it.
     */
    fun executeRecurringDirectPayment(
        activity: Activity,
        request: MFExecutePaymentRequest,
        mfCardInfo: MFCardInfo,
        mfRecurringType: MFRecurringType,
        apiLang: String,
        onInvoiceCreated: ((String) -> Unit)? = null,
        listener: (invoiceId: String, result: MFResult<MFDirectPaymentResponse>) -> Unit
    ) {
        mfCardInfo.setRecurringPeriod(mfRecurringType)
        executeDirectPayment(activity, request, mfCardInfo, apiLang, onInvoiceCreated, listener)
    }

    @Suppress("DEPRECATION")
    @Deprecated(message = "Use the form that takes an MFRecurringType")
    fun executeRecurringDirectPayment(
        activity: Activity,
        request: MFExecutePaymentRequest,
        mfCardInfo: MFCardInfo,
        intervalDays: Int,
        apiLang: String,
        onInvoiceCreated: ((String) -> Unit)? = null,
        listener: (invoiceId: String, result: MFResult<MFDirectPaymentResponse>) -> Unit
    ) {
        mfCardInfo.setRecurringIntervalDays(intervalDays)
        executeDirectPayment(activity, request, mfCardInfo, apiLang, onInvoiceCreated, listener)
    }

    /**
     * A payment on the payment page that the gateway repeats by the given period, iteration times
     * when given.
     */
    fun executeRecurringPayment(
        activity: Activity,
        request: MFExecutePaymentRequest,
        mfRecurringType: MFRecurringType,
        iteration: Int?,
        apiLang: String,
        onInvoiceCreated: ((String) -> Unit)? = null,
        listener: (invoiceId: String, result: MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) {
        request.recurringModel = RecurringModel(mfRecurringType, iteration)
        executePayment(activity, request, apiLang, onInvoiceCreated, listener)
    }

    private fun <T> call(
        apiLang: String,
        listener: (MFResult<T>) -> Unit,
        block: suspend (Interactors) -> T
    ) = launchPayment(apiLang, null, { _, result -> listener(result) }) { block(interactors(gateway())) }

    /**
     * Runs block off the main thread and hands its value, or the error that stopped it, to the
     * listener on the main thread with the id of the invoice block created, if any.
     */
    private fun <T> launchPayment(
        apiLang: String,
        onInvoiceCreated: ((String) -> Unit)?,
        listener: (invoiceId: String, result: MFResult<T>) -> Unit,
        block: suspend (invoiceCreated: suspend (String) -> Unit) -> T
    ) {
        Const.apiLang = apiLang
        scope.launch {
            var invoiceId = ""
            val result = try {
                MFResult.Success(block { id ->
                    invoiceId = id
                    withContext(Dispatchers.Main) { onInvoiceCreated?.invoke(id) }
                })
            } catch (e: Exception) {
                MFResult.Fail(toError(e))
            }
            withContext(Dispatchers.Main) { listener(invoiceId, result) }
        }
    }

    /**
     * The gateway of the configured country and environment, once the API key is set and the
     * country config is loaded.
     */
    private suspend fun gateway(): MFSDKPaymentGateWay {
        if (Const.apiKey.isEmpty()) fail(ErrorsEnum.CONFIG_API_KEY_ERROR)
        if (!ConfigManager.isConfigLoaded()) {
            val countries = LoadConfig(MFSDKPaymentRepository(RetrofitBuilder.paymentAPIs()))()
            @Suppress("UNCHECKED_CAST")
            ConfigManager.setCountries(countries.orEmpty().filterValues { it != null } as Map<String, Country>)
        }
        if (ConfigManager.getBaseURL().isEmpty()) fail(ErrorsEnum.CONFIG_BASE_URL_ERROR)
        // Built after the config is in, since RetrofitBuilder reads the base URL when it builds.
        return MFSDKPaymentRepository(RetrofitBuilder.paymentAPIs())
    }

    private fun interactors(gateway: MFSDKPaymentGateWay) = Interactors(
        LoadConfig(gateway),
        SendPayment(gateway),
        InitiatePayment(gateway),
        GetPaymentStatus(gateway),
        CancelRecurringPayment(gateway),
        CancelToken(gateway),
        ExecutePayment(gateway),
        DirectPayment(gateway),
        InitiateSession(gateway),
    )

    private suspend fun createInvoice(
        interactors: Interactors,
        request: MFExecutePaymentRequest,
        isEmbedded: Boolean,
        invoiceCreated: suspend (String) -> Unit
    ): MFExecutePaymentResponse {
        if (!isEmbedded && request.paymentMethodId == null) {
            fail(ErrorsEnum.EXECUTE_PAYMENT_WITHOUT_PAYMENT_METHOD_ID_ERROR)
        }
        val invoice = interactors.executePayment(request).data { it.response }
        invoiceCreated(invoice.invoiceId.toString())
        return invoice
    }

    /**
     * Shows the page at url until the gateway sends it to the callback or error URL, then reads the
     * status of the payment that URL names.
     */
    private suspend fun showPaymentPage(
        activity: Activity,
        url: String,
        interactors: Interactors
    ): MFGetPaymentStatusResponse {
        val redirect: Uri = withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                MFPaymentActivity.start(activity, url) { continuation.resume(it) }
            }
        } ?: fail(ErrorsEnum.PAYMENT_CANCELLED_ERROR)
        val paymentId = redirect.getQueryParameter("paymentId") ?: ""
        val status = interactors.getPaymentStatus(MFGetPaymentStatusRequest(paymentId = paymentId))
            .data { it.response }
        if (redirect.toString().startsWith(Const.ERROR_URL)) {
            val transaction = status.invoiceTransactions?.lastOrNull { it.paymentId == paymentId }
            fail(ErrorsEnum.PAYMENT_TRANSACTION_FAILED_ERROR, transaction?.error)
        }
        return status
    }

    private fun checkCard(card: MFCardInfo.CardInfo) {
        when {
            card.Number.isEmpty() -> fail(ErrorsEnum.INVALID_CARD_NUMBER_ERROR)
            card.ExpiryMonth.isEmpty() -> fail(ErrorsEnum.INVALID_CARD_EXPIRY_MONTH_ERROR)
            card.ExpiryYear.isEmpty() -> fail(ErrorsEnum.INVALID_CARD_EXPIRY_YEAR_ERROR)
            card.SecurityCode.isEmpty() -> fail(ErrorsEnum.INVALID_CARD_SECURITY_CODE_ERROR)
            card.CardHolderName.isEmpty() -> fail(ErrorsEnum.INVALID_CARD_HOLDER_NAME_ERROR)
        }
    }

    /** The reply's Data, or a failure with the envelope's message when the call did not succeed. */
    private fun <R : BaseResponseModel, T> R?.data(pick: (R) -> T?): T {
        val data = this?.let(pick)
        if (this == null || !isSuccess || data == null) {
            fail(ErrorsEnum.UN_KNOWN_ERROR, this?.message ?: ErrorsEnum.UN_KNOWN_ERROR.errorMessage)
        }
        return data
    }

    private fun fail(error: ErrorsEnum, message: String? = error.errorMessage): Nothing =
        throw MFException(MFError(error.statusCode, message))

    private fun toError(e: Exception): MFError = when (e) {
        is MFException -> e.error
        is IOException -> mfError(ErrorsEnum.INTERNET_CONNECTION_ERROR)
        is HttpException -> when (e.code()) {
            400 -> MFError(ErrorsEnum.BAD_REQUEST_ERROR.statusCode, badRequestMessage(e))
            401 -> mfError(ErrorsEnum.UN_AUTHORIZED_ERROR)
            404 -> mfError(ErrorsEnum.NOT_FOUND_ERROR)
            500 -> mfError(ErrorsEnum.SERVER_ERROR)
            else -> mfError(ErrorsEnum.UN_KNOWN_ERROR)
        }
        else -> mfError(ErrorsEnum.UN_KNOWN_ERROR)
    }

    private fun mfError(error: ErrorsEnum) = MFError(error.statusCode, error.errorMessage)

    /** The gateway's own words for a 400: its validation errors, else its message. */
    private fun badRequestMessage(e: HttpException): String? {
        val body = runCatching {
            Gson().fromJson(e.response()?.errorBody()?.charStream(), BaseResponseModel::class.java)
        }.getOrNull()
        return body?.validationErrors?.takeIf { it.isNotEmpty() }
            ?.joinToString("\n") { "${it.name}: ${it.error}" } ?: body?.message
    }
}
