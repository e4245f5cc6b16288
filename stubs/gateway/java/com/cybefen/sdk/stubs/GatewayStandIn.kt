/*
 * Stand-in for the cybefen payment gateway, a server that can't be had here: a small HTTP server on
 * 127.0.0.1 that answers the calls the SDK makes, in the gateway's envelope, computed from what it
 * is sent. It keeps invoices, transactions, sessions, tokens and recurring ids in memory and takes
 * no money: every invoice stays unpaid. Its config (at configUrl) points each country's live and
 * test URLs at itself, under /live/<code>/ and /test/<code>/.
 */
package com.cybefen.sdk.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicInteger

/**
 * Requests are handled one at a time under a lock on the instance, logged in paths, and then
 * routed by their first path segments. The config, pay, 3ds and callback paths need no key. Calls
 * under live or test, a listed country and v2 must carry apiKey as the Authorization header, or
 * they get 401. SendPayment or ExecutePayment creates an invoice that keeps its request body. Each
 * pay-page visit or DirectPayment call appends a transaction with a new PaymentId, and lookups by
 * payment id scan those transactions. One counter numbers invoices, payments, sessions, tokens and
 * recurring ids, so kinds do not share numbers. Replies are an IsSuccess, Message and Data
 * envelope, or a 302 to the invoice's CallBackUrl with paymentId appended.
 */
class GatewayStandIn(
    private val apiKey: String,
    private val countries: List<String> = listOf("KWT", "SAU", "BHR", "ARE", "QAT", "OMN", "JOD", "EGY")
) : AutoCloseable {

    private class Method(val id: Int, val name: String, val code: String, val direct: Boolean, val fee: (Double) -> Double)

    private class Invoice(val id: Int, val request: JsonObject) {
        val transactions = mutableListOf<JsonObject>()
    }

    private val methods = listOf(
        Method(1, "KNET", "kn", false) { 0.25 },
        Method(2, "VISA/MASTER", "vm", false) { it * 0.025 },
        Method(20, "Visa/Master Direct", "vm", true) { it * 0.025 },
    )
    private val ids = AtomicInteger(1000)
    private val invoices = mutableMapOf<Int, Invoice>()
    private val sessions = mutableMapOf<String, String>()
    private val tokens = mutableSetOf<String>()
    private val recurringIds = mutableSetOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val root = "http://127.0.0.1:${server.address.port}"
    val configUrl = "$root/config.json"

    /** Paths of the calls received, in order. */
    val paths = mutableListOf<String>()

    init {
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        server.start()
    }

    override fun close() = server.stop(0)

    private class Reply(val status: Int, val body: JsonObject?, val location: String? = null)

    private fun ok(data: JsonElement) = Reply(200, envelope(true, "", data))

    private fun badRequest(message: String, field: String? = null) = Reply(400, envelope(false, message, null).apply {
        if (field != null) {
            add("ValidationErrors", JsonArray().apply { add(obj("Name" to field, "Error" to message)) })
        }
    })

    private fun envelope(success: Boolean, message: String, data: JsonElement?) =
        obj("IsSuccess" to success, "Message" to message).apply { add("Data", data) }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        paths.add(path)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val json = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val parts = path.trim('/').split("/")
        val reply = when {
            path == "/config.json" -> Reply(200, config())
            parts.size == 2 && parts[0] == "pay" -> page(parts[1].toInt())
            parts.size == 2 && parts[0] == "3ds" -> secure(parts[1])
            parts.size == 2 && parts[0] == "callback" -> callback(parts[1])
            parts.size >= 4 && parts[0] in listOf("live", "test") && parts[1] in countries && parts[2] == "v2" ->
                if (exchange.requestHeaders.getFirst("Authorization") != apiKey) {
                    Reply(401, envelope(false, "Unauthorized", null))
                } else {
                    api("$root/${parts[0]}/${parts[1]}", parts[1], parts.drop(3), json, query)
                }
            else -> Reply(404, envelope(false, "Not found", null))
        }
        val bytes = reply.body?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        reply.location?.let { exchange.responseHeaders.add("Location", it) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun config() = JsonObject().apply {
        for (code in countries) {
            add(code, obj(
                "portal" to "$root/live/$code", "v1" to "$root/live/$code/", "v2" to "$root/live/$code/",
                "testPortal" to "$root/test/$code", "testv1" to "$root/test/$code/", "testv2" to "$root/test/$code/"
            ))
        }
    }

    private fun api(base: String, country: String, call: List<String>, json: JsonObject, query: Map<String, String>): Reply =
        when (call[0]) {
            "InitiatePayment" -> initiatePayment(json)
            "SendPayment" -> createInvoice(json, true)?.let { invoice ->
                ok(obj("InvoiceId" to invoice.id, "InvoiceURL" to "$root/pay/${invoice.id}",
                    "CustomerReference" to invoice.request.string("CustomerReference"),
                    "UserDefinedField" to invoice.request.string("UserDefinedField")))
            } ?: invalidInvoice(json)
            "ExecutePayment" -> executePayment(base, country, json)
            "DirectPayment" -> directPayment(call[1].toInt(), json)
            "GetPaymentStatus" -> paymentStatus(json)
            "CancelToken" -> cancel(tokens, query["token"], "token")
            "CancelRecurringPayment" -> cancel(recurringIds, query["recurringId"], "recurring id")
            "InitiateSession" -> {
                val sessionId = "SESSION-${ids.incrementAndGet()}"
                sessions[sessionId] = country
                ok(obj("SessionId" to sessionId, "CountryCode" to country))
            }
            else -> Reply(404, envelope(false, "Not found", null))
        }

    private fun initiatePayment(json: JsonObject): Reply {
        val amount = json.double("InvoiceAmount")
        if (amount == null || amount <= 0) return badRequest("InvoiceAmount must be greater than zero", "InvoiceAmount")
        val currency = json.string("CurrencyIso")?.takeIf { it.isNotEmpty() } ?: "KWD"
        val list = JsonArray()
        for (method in methods) {
            val fee = Math.round(method.fee(amount) * 1000) / 1000.0
            list.add(obj("PaymentMethodId" to method.id, "PaymentMethodEn" to method.name,
                "PaymentMethodCode" to method.code, "IsDirectPayment" to method.direct,
                "ServiceCharge" to fee, "TotalAmount" to amount + fee, "CurrencyIso" to currency))
        }
        return ok(obj().apply { add("PaymentMethods", list) })
    }

    /** A new invoice, or null when its value (or, where needed, the customer's name) is missing. */
    private fun createInvoice(json: JsonObject, needsName: Boolean): Invoice? {
        val value = json.double("InvoiceValue")
        if (value == null || value <= 0 || (needsName && json.string("CustomerName").isNullOrEmpty())) return null
        return Invoice(ids.incrementAndGet(), json).also { invoices[it.id] = it }
    }

    private fun invalidInvoice(json: JsonObject): Reply {
        val value = json.double("InvoiceValue")
        return if (value == null || value <= 0) badRequest("InvoiceValue must be greater than zero", "InvoiceValue")
        else badRequest("CustomerName is required", "CustomerName")
    }

    private fun executePayment(base: String, country: String, json: JsonObject): Reply {
        val method = methods.find { it.id == json.int("PaymentMethodId") }
        val sessionId = json.string("SessionId")
        if (method == null && sessions[sessionId] != country) {
            return badRequest("Unknown PaymentMethodId or SessionId", "PaymentMethodId")
        }
        val invoice = createInvoice(json, false) ?: return invalidInvoice(json)
        val direct = method?.direct == true
        val recurringId = if (json.has("RecurringModel")) issue(recurringIds, "RECURRING") else null
        invoice.request.addProperty("RecurringId", recurringId)
        val url = if (direct) "$base/v2/DirectPayment/${invoice.id}" else "$root/pay/${invoice.id}"
        return ok(obj("InvoiceId" to invoice.id, "IsDirectPayment" to direct, "PaymentURL" to url,
            "CustomerReference" to json.string("CustomerReference"),
            "UserDefinedField" to json.string("UserDefinedField"), "RecurringId" to recurringId))
    }

    private fun directPayment(invoiceId: Int, json: JsonObject): Reply {
        val invoice = invoices[invoiceId] ?: return badRequest("Unknown invoice")
        val card = json.getAsJsonObject("card")
        val error = when (json.string("PaymentType")) {
            "Token" -> if (json.string("Token") in tokens) null else "Unknown token"
            "Card" -> if (card?.string("Number")?.all { it.isDigit() } == true) null else "Invalid card number"
            else -> "Unknown PaymentType"
        }
        val transaction = record(invoice, error ?: "Not paid", if (error == null) "InProgress" else "Failed")
        val paymentId = transaction.string("PaymentId")
        if (error != null) return ok(obj("Status" to "FAILURE", "ErrorMessage" to error, "PaymentId" to paymentId))
        val token = if (json.bool("SaveToken")) issue(tokens, "TOKEN") else json.string("Token")
        val recurringId = if (json.bool("IsRecurring")) issue(recurringIds, "RECURRING") else null
        transaction.addProperty("RecurringId", recurringId)
        val url = if (json.bool("Bypass3DS")) "$root/callback/$paymentId" else "$root/3ds/$paymentId"
        return ok(obj("Status" to "SUCCESS", "ErrorMessage" to "", "PaymentId" to paymentId, "Token" to token,
            "RecurringId" to recurringId, "PaymentURL" to url).apply {
            if (card != null) {
                val number = card.string("Number")!!
                add("CardInfo", obj("Number" to number.take(6) + "xxxxxx" + number.takeLast(4),
                    "ExpiryMonth" to card.string("ExpiryMonth"), "ExpiryYear" to card.string("ExpiryYear"),
                    "CardHolderName" to card.string("CardHolderName"), "SecurityCode" to "***"))
            }
        })
    }

    /** The payment page: records an attempt and sends the browser to the invoice's callback URL. */
    private fun page(invoiceId: Int): Reply {
        val invoice = invoices[invoiceId] ?: return Reply(404, envelope(false, "Unknown invoice", null))
        val transaction = record(invoice, "Not paid", "InProgress")
        transaction.addProperty("RecurringId", invoice.request.string("RecurringId"))
        return redirect(invoice, transaction.string("PaymentId")!!)
    }

    /** The 3-D Secure page of a direct payment: sends the browser to the invoice's callback URL. */
    private fun secure(paymentId: String): Reply {
        val invoice = invoiceOf(paymentId) ?: return Reply(404, envelope(false, "Unknown payment", null))
        return redirect(invoice, paymentId)
    }

    private fun callback(paymentId: String): Reply {
        val invoice = invoiceOf(paymentId) ?: return Reply(404, envelope(false, "Unknown payment", null))
        return ok(obj("PaymentId" to paymentId, "InvoiceId" to invoice.id))
    }

    private fun redirect(invoice: Invoice, paymentId: String): Reply {
        val callBackUrl = invoice.request.string("CallBackUrl") ?: ""
        val separator = if (callBackUrl.contains("?")) "&" else "?"
        return Reply(302, null, "$callBackUrl${separator}paymentId=$paymentId")
    }

    private fun record(invoice: Invoice, error: String, status: String): JsonObject {
        val transaction = obj("PaymentId" to "${ids.incrementAndGet()}", "PaymentGateway" to "CybefenStandIn",
            "TransactionStatus" to status, "TransactionValue" to invoice.request.double("InvoiceValue"), "Error" to error)
        invoice.transactions.add(transaction)
        return transaction
    }

    private fun invoiceOf(paymentId: String?) =
        invoices.values.find { invoice -> invoice.transactions.any { it.string("PaymentId") == paymentId } }

    private fun paymentStatus(json: JsonObject): Reply {
        val key = json.string("Key")
        val invoice = when (json.string("KeyType")) {
            "InvoiceId" -> invoices[key?.toIntOrNull()]
            "PaymentId" -> invoiceOf(key)
            else -> return badRequest("KeyType must be InvoiceId or PaymentId", "KeyType")
        } ?: return badRequest("No invoice found for $key", "Key")
        val request = invoice.request
        val suppliers = JsonArray()
        request.getAsJsonArray("Suppliers")?.forEach { supplier ->
            val s = supplier.asJsonObject
            suppliers.add(obj("SupplierCode" to s.int("SupplierCode"), "InvoiceShare" to s.double("InvoiceShare"),
                "ProposedShare" to s.double("ProposedShare")))
        }
        return ok(obj("InvoiceId" to invoice.id, "InvoiceStatus" to "Pending",
            "InvoiceValue" to request.double("InvoiceValue"), "CustomerName" to request.string("CustomerName"),
            "CustomerMobile" to request.string("CustomerMobile"), "CustomerEmail" to request.string("CustomerEmail"),
            "CustomerReference" to request.string("CustomerReference"),
            "UserDefinedField" to request.string("UserDefinedField")).apply {
            add("InvoiceTransactions", JsonArray().apply { invoice.transactions.forEach { add(it) } })
            add("Suppliers", suppliers)
        })
    }

    private fun cancel(issued: MutableSet<String>, id: String?, what: String) =
        if (id != null && issued.remove(id)) ok(Gson().toJsonTree(true)) else badRequest("Unknown $what $id")

    private fun issue(issued: MutableSet<String>, prefix: String) = "$prefix-${ids.incrementAndGet()}".also { issued.add(it) }

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        for ((name, value) in pairs) add(name, Gson().toJsonTree(value))
    }

    private fun JsonObject.string(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.double(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asDouble
    private fun JsonObject.int(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asInt
    private fun JsonObject.bool(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asBoolean == true
}
