/*
 * A LinearLayout that hosts a card-entry web page in a WebView, styles it from XML attributes, and
 * forwards payment actions to scripts in that page. Construction inflates the layout and copies
 * styled attributes into cardStyle. load() turns the session and style into HTML and loads it with
 * a JavascriptInterface named "Android". pay() and validate() only reach the page after load(),
 * because webAppInterface is null before then and each call on it is skipped. Optional NFC reading
 * needs enableCardNFC() first, then readCard() with each delivered tag intent; the reader's
 * callbacks fill the card fields through the page's fill() function.
 */
package com.cybefen.sdk.views.embeddedpayment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.TypedArray
import android.nfc.NfcAdapter
import android.nfc.tech.NfcF
import android.os.Build
import android.util.AttributeSet
import android.util.Base64
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.cybefen.sdk.R
import com.cybefen.sdk.databinding.ViewPaymentCardBinding
import com.cybefen.sdk.entity.MFCardViewStyle
import com.cybefen.sdk.entity.MFError
import com.cybefen.sdk.entity.PaymentCardViewConfig
import com.cybefen.sdk.entity.executepayment.MFExecutePaymentRequest
import com.cybefen.sdk.entity.initiatesession.MFInitiateSessionResponse
import com.cybefen.sdk.entity.paymentstatus.MFGetPaymentStatusResponse
import com.cybefen.sdk.enums.ErrorsEnum
import com.cybefen.sdk.enums.MFFontFamily
import com.cybefen.sdk.enums.MFFontWeight
import com.cybefen.sdk.views.MFResult
import com.pro100svitlo.creditCardNfcReader.CardNfcAsyncTask
import com.pro100svitlo.creditCardNfcReader.utils.CardNfcUtils
import kotlin.text.Charsets

/**
 * Implements the gesture and double-tap listeners to filter WebView touches, and CardNfcInterface
 * to receive results from the NFC reader task.
 */
class MFPaymentCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), GestureDetector.OnGestureListener,
    View.OnTouchListener, GestureDetector.OnDoubleTapListener,
    CardNfcAsyncTask.CardNfcInterface {
    /**
     * Filled from XML during init and read again only inside load(), so a caller can change it in
     * code up to the moment load() is called.
     */
    var cardStyle: MFCardViewStyle = MFCardViewStyle()
    /**
     * Defaults to false and is overwritten from XML; it is passed into the page config and also
     * gates showNFCIcon().
     */
    var showNFCReadCardIcon = false
    /**
     * Set by the double-tap callbacks and cleared by every other gesture callback; onTouch()
     * returns it, so a true value consumes the WebView touch event.
     */
    private var doubleTap = false
    private val gestureDetector = GestureDetector(context, this)
    /**
     * Created in showPaymentCardWebView(); it carries the callbacks and request between
     * pay()/validate() and the page.
     */
    private var webAppInterface: JavascriptInterface? = null

    /**
     * Assigned in obtainAttributes() during init and recycled at the start of load(), so the get
     * helpers below can only run before load().
     */
    private lateinit var typedArray: TypedArray
    private val binding: ViewPaymentCardBinding

    init {
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = ViewPaymentCardBinding.inflate(LayoutInflater.from(context), this, true)
        obtainAttributes(context, attrs)
    }

    private fun obtainAttributes(context: Context, attrs: AttributeSet?) {
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.MFPaymentCardView)
        typedArray.apply {
            // Each helper call runs its lambda only when the attribute is present in XML, so
            // absent attributes leave the defaults of MFCardViewStyle in place.
            getColor(R.styleable.MFPaymentCardView_inputColor) {
                cardStyle.input.color = it
            }
            getColor(R.styleable.MFPaymentCardView_labelColor) {
                cardStyle.label.color = it
            }

            getColor(R.styleable.MFPaymentCardView_errorColor) {
                cardStyle.error.borderColor = it
            }
            getColor(R.styleable.MFPaymentCardView_borderColor) {
                cardStyle.input.borderColor = it
            }
            getPixels(R.styleable.MFPaymentCardView_borderWidth) {
                cardStyle.input.borderWidth = it
            }
            getPixels(R.styleable.MFPaymentCardView_borderRadius) {
                cardStyle.input.borderRadius = it
            }
            getPixels(R.styleable.MFPaymentCardView_fontSize) {
                cardStyle.input.fontSize = it
            }

            getString(R.styleable.MFPaymentCardView_cardHolderNameHint) {
                cardStyle.input.placeHolder.holderName = it
            }

            getString(R.styleable.MFPaymentCardView_cardNumberHint) {
                cardStyle.input.placeHolder.cardNumber = it
            }

            getString(R.styleable.MFPaymentCardView_expiryDateHint) {
                cardStyle.input.placeHolder.expiryDate = it
            }

            getString(R.styleable.MFPaymentCardView_cvvHint) {
                cardStyle.input.placeHolder.securityCode = it
            }


            getBoolean(R.styleable.MFPaymentCardView_showLabels) {
                cardStyle.label.display = it
            }

            getString(R.styleable.MFPaymentCardView_cardHolderNameLabel) {
                cardStyle.label.text.holderName = it
            }

            getString(R.styleable.MFPaymentCardView_cardNumberLabel) {
                cardStyle.label.text.cardNumber = it
            }

            getString(R.styleable.MFPaymentCardView_expiryDateLabel) {
                cardStyle.label.text.expiryDate = it
            }

            getString(R.styleable.MFPaymentCardView_cvvLabel) {
                cardStyle.label.text.securityCode = it
            }


            getBoolean(R.styleable.MFPaymentCardView_hideCardIcons) {
                cardStyle.hideCardIcons = it
            }

            getString(R.styleable.MFPaymentCardView_inputFontFamily) {
                // MFFontFamily.valueOf() needs the XML string to match an enum constant name
                // exactly, case included; any other text throws IllegalArgumentException during
                // inflation.
                cardStyle.input.fontFamily = MFFontFamily.valueOf(it)
            }

            getPixels(R.styleable.MFPaymentCardView_inputHeight) {
                cardStyle.input.inputHeight = it
            }
            getPixels(R.styleable.MFPaymentCardView_inputMargin) {
                cardStyle.input.inputMargin = it
            }

            getString(R.styleable.MFPaymentCardView_labelFontWeight) {
                // Same exact-name rule as the font family values, here for MFFontWeight.
                cardStyle.label.fontWeight = MFFontWeight.valueOf(it)
            }
            getString(R.styleable.MFPaymentCardView_labelFontFamily) {
                cardStyle.label.fontFamily = MFFontFamily.valueOf(it)
            }
        }
        // Read directly rather than through getBoolean(), with false when the attribute is absent.
        showNFCReadCardIcon =
            typedArray.getBoolean(R.styleable.MFPaymentCardView_showNFCReadCardIcon, false)
    }

    // For Color
    private fun getColor(styleRef: Int, callback: (Int) -> Unit) {
        // An absent attribute returns early, so the default in cardStyle is kept. Any present
        // color, opaque white (-1) included, is used.
        if (!typedArray.hasValue(styleRef)) return
        callback.invoke(typedArray.getColor(styleRef, -1))
    }

    // For Dimensions px
    private fun getPixels(styleRef: Int, callback: (Float) -> Unit) {
        if (!typedArray.hasValue(styleRef)) return
        // Dimensions are converted to whole pixels, e.g. 12dp on a density-2.0 screen gives 24,
        // passed on as 24f; a result of -1 is treated as no value.
        val finalValue = typedArray.getDimensionPixelSize(styleRef, -1)
        if (finalValue != -1) {
            callback.invoke(finalValue.toFloat())
        }
    }

    // For String
    private fun getString(styleRef: Int, callback: (String) -> Unit) {
        if (!typedArray.hasValue(styleRef)) return
        // getString() can return null even when the attribute exists, for example for a non-string
        // value, and the lambda is then skipped.
        val finalValue = typedArray.getString(styleRef)
        if (finalValue != null) {
            callback.invoke(finalValue)
        }

    }

    // For Boolean
    private fun getBoolean(styleRef: Int, callback: (Boolean) -> Unit) {
        if (!typedArray.hasValue(styleRef)) return
        // The false default is only used if the attribute cannot be read as a boolean, since
        // absence already returned above.
        callback.invoke(typedArray.getBoolean(styleRef, false))
    }


    /**
     * @param mMFInitiateSessionResponse result from MFInitiateSession API
     * @param onCardBinChanged if you want to get card bin while the user is try to enter a card number
     */
    fun load(
        mMFInitiateSessionResponse: MFInitiateSessionResponse,
        onCardBinChanged: ((String) -> Unit)? = null
    ) {
        // TypedArray.recycle() throws if the array was already recycled, so a second load() call
        // still proceeds and rebuilds the page.
        try {
            typedArray.recycle()
        } catch (ignored: Exception) {
        }
        // The config captures cardStyle and showNFCReadCardIcon as they are now; later changes to
        // either take effect only after another load().
        val paymentCardViewConfig = PaymentCardViewConfig(
            mMFInitiateSessionResponse.sessionId,
            mMFInitiateSessionResponse.countryCode,
            cardStyle,
            showNFCReadCardIcon
        )
        val htmlPage = HtmlPage(context).generateHTML(paymentCardViewConfig)
        showPaymentCardWebView(context, htmlPage, onCardBinChanged)

    }

    // NFC Card
    private var mNfcAdapter: NfcAdapter? = null
    private var mCardNfcUtils: CardNfcUtils? = null
    fun enableCardNFC(activity: Activity) {
        // getDefaultAdapter() returns null on devices without NFC, in which case the icon is
        // hidden and readCard() ignores every intent.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(activity)
        if (mNfcAdapter == null) {
            hideNFCIcon()
        } else {
            val tagDetected = IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
            val nfcIntentFilter = arrayOf(tagDetected)
            // FLAG_ACTIVITY_SINGLE_TOP delivers the tag intent to the running activity instead of
            // a new instance. That intent is what readCard expects. It must stay mutable so the
            // system can add the tag to it; Android 12 and later require the flag to be given.
            val pendingIntent = PendingIntent.getActivity(
                activity,
                0,
                Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            )
            // Foreground dispatch only applies while the activity is in the foreground, so this is
            // paired with disableCardNFC() when the activity leaves it.
            mNfcAdapter!!.enableForegroundDispatch(
                activity,
                pendingIntent,
                nfcIntentFilter,
                arrayOf(arrayOf(NfcF::class.java.name))
            )
            mCardNfcUtils = CardNfcUtils(activity)
        }
    }

    fun disableCardNFC(activity: Activity) {
        // Does nothing when enableCardNFC() never found an adapter.
        mNfcAdapter?.disableForegroundDispatch(activity)
    }

    private var mCardNfcAsyncTask: CardNfcAsyncTask? = null
    fun readCard(intent: Intent) {
        // Reading starts only when an adapter exists and NFC is switched on; otherwise the intent
        // is dropped silently.
        if (mNfcAdapter?.isEnabled == true) {
            // The task reports back through the CardNfcInterface overrides below; it is kept in a
            // field so cardIsReadyToRead() can read the card number and expiry from it.
            mCardNfcAsyncTask = CardNfcAsyncTask.Builder(this, intent, true).build()
        }
    }

    /**
     * This method will call when the merchant wants to pay with card
     * @param apiLang is the language that will use in Execute payment API
     */
    fun pay(
        activity: Activity,
        request: MFExecutePaymentRequest,
        apiLang: String,
        onInvoiceCreated: ((String) -> Unit)? = null,
        callBack: (invoiceId: String, result: MFResult<MFGetPaymentStatusResponse>) -> Unit
    ) {
        // Embedded card payment refuses a request that already names a payment method, and reports
        // it with an empty invoice id.
        if (request.paymentMethodId != null) {
            callBack.invoke(
                "",
                MFResult.Fail(
                    MFError(
                        ErrorsEnum.EMBEDDED_PAYMENT_WITH_PAYMENT_METHOD_ID_ERROR.statusCode,
                        ErrorsEnum.EMBEDDED_PAYMENT_WITH_PAYMENT_METHOD_ID_ERROR.errorMessage
                    )
                )
            )
            return
        }
        // All call data is stored on the interface first, because the page answers asynchronously
        // and the interface invokes these callbacks later.
        webAppInterface?.activity = activity
        webAppInterface?.request = request
        webAppInterface?.onInvoiceCreated = onInvoiceCreated
        webAppInterface?.apiLang = apiLang
        webAppInterface?.callBack = callBack
        // If the page already returned a submit response, its session id is used to execute
        // payment directly; otherwise stored session data is deleted and the page's submit() is
        // run to produce a fresh one.
        if (webAppInterface?.submitCardViewResponse != null) {
            webAppInterface?.callExecutePayment(webAppInterface?.submitCardViewResponse?.sessionId!!)
        } else {
            webAppInterface?.deleteSessionData()
            // post() queues the script on the view's UI thread; a javascript: URL runs the
            // function inside the page already loaded.
            binding.webView.post {
                binding.webView.loadUrl("javascript:submit()")
            }
        }
    }

    /**
     * This method will call to validate the user inputs
     */
    fun validate(onSessionValidated: (MFResult<String>) -> Unit) {
        // Old session data is deleted before the callback is replaced, then the page's validate()
        // function produces the result.
        webAppInterface?.deleteSessionData()
        webAppInterface?.onSessionValidated = onSessionValidated
        binding.webView.post {
            binding.webView.loadUrl("javascript:validate()")
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun showPaymentCardWebView(
        context: Context, html: String, onCardBinChanged: ((String) -> Unit)?
    ) {
        // The page is driven entirely by JavaScript calls and the interface, so both settings must
        // be on before loadData().
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.clearCache(true)
        // Returning true consumes every long click on the WebView.
        binding.webView.setOnLongClickListener { true }
        binding.webView.isLongClickable = false

        // Every WebView touch goes through onTouch() so double taps can be detected and consumed.
        binding.webView.setOnTouchListener(this)


        webAppInterface = JavascriptInterface(context)
        webAppInterface?.onCardBinChanged = onCardBinChanged
        // The page's script reaches the interface under the name "Android".
        binding.webView.addJavascriptInterface(webAppInterface!!, "Android")
        // The lambda shows the WebView and, when enableCardNFC() has already found an adapter,
        // plays the NFC icon animation.
        binding.webView.webViewClient = WebViewCallback {
            binding.webView.visibility = VISIBLE
            if (mNfcAdapter != null) animateNFCFlag()
        }
        // Base64 lets the whole HTML pass through loadData() without characters such as '#' or '%'
        // being read as URL syntax.
        val encodeHTML =
            Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.NO_PADDING)
        binding.webView.loadData(encodeHTML, "text/html", "base64")
    }

    // -------------------------- OnTouchListener -------------------------- //

    /**
     * Implement onDoubleTap and onDoubleTapEvent to prevent zoom in on the web view on double tap
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Returns false so the detector does not treat the event as handled; onTouch() reads the
        // flag instead.
        doubleTap = true
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        doubleTap = true
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        doubleTap = false
        return false
    }

    /**
     * Feeds this view's own touches into the same detector that onTouch() uses for the WebView.
     */
    override fun onTouchEvent(me: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(me)
    }

    /**
     * Each new press clears the flag, so a double tap only counts when the double-tap callbacks
     * run after it.
     */
    override fun onDown(e: MotionEvent): Boolean {
        doubleTap = false
        return false
    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
    ): Boolean {
        doubleTap = false
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        doubleTap = false
    }

    override fun onScroll(
        e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
    ): Boolean {
        doubleTap = false
        return false
    }

    override fun onShowPress(e: MotionEvent) {
        doubleTap = false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        doubleTap = false
        return false
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // The detector runs first so the doubleTap flag reflects this event before it is returned.
        onTouchEvent(event)
        return doubleTap
    }

    // -------------------------- NFC -------------------------- //

    private fun animateNFCFlag() {

        // Show NFC flag
        showNFCIcon()

        // Animate NFC icon
        val scaleDownX = ObjectAnimator.ofFloat(binding.icNFCFlag, "scaleX", 1.5f)
        val scaleDownY = ObjectAnimator.ofFloat(binding.icNFCFlag, "scaleY", 1.5f)
        scaleDownX.duration = 500
        scaleDownY.duration = 500

        scaleDownX.repeatCount = 2
        scaleDownY.repeatCount = 2

        val scaleDown = AnimatorSet()
        scaleDown.play(scaleDownX).with(scaleDownY).after(300)

        scaleDown.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            // The icon and its backdrop are hidden at the end whether or not showNFCIcon()
            // displayed them.
            override fun onAnimationEnd(animator: Animator) {

                // Hide NFC flag
                binding.viewNFCTransparentBack.visibility = GONE
                binding.icNFCFlag.visibility = GONE
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        scaleDown.start()
    }

    private fun showNFCIcon() {
        // Both the backdrop and the icon appear only when the flag allows it.
        if (showNFCReadCardIcon) {
            binding.viewNFCTransparentBack.visibility = VISIBLE
            binding.icNFCFlag.visibility = VISIBLE
        }
    }

    private fun hideNFCIcon() {
        // Called when no NFC adapter exists, so neither element is shown.
        binding.viewNFCTransparentBack.visibility = GONE
        binding.icNFCFlag.visibility = GONE
    }

    override fun startNfcReadCard() {
        // Stays visible until finishNfcReadCard() hides it.
        binding.icNFCScanningProgress.visibility = VISIBLE
    }

    override fun cardIsReadyToRead() {
        val cardNumber = mCardNfcAsyncTask?.cardNumber
        // Expects "MM/YY" text: "05/25" gives month "05" and year "25", while any text without
        // exactly one slash leaves both empty.
        val expiryDateParts = mCardNfcAsyncTask?.cardExpireDate?.split("/")

        var month = ""
        var year = ""
        if (expiryDateParts != null)
            if (expiryDateParts.size == 2) {
                month = expiryDateParts[0]
                year = expiryDateParts[1]
            }
        // The values are passed as strings, for example fill("4111111111111111", "05", "25"), so
        // leading zeros stay and an empty part is still an argument.
        binding.webView.loadUrl(
            "javascript:fill(\"${digitsOnly(cardNumber)}\", \"${digitsOnly(month)}\", \"${digitsOnly(year)}\")"
        )
    }

    /**
     * Keeps only ASCII digits, e.g. "4111 1111" becomes "41111111", so quotes or other characters
     * from the card data cannot change the script string built above.
     */
    private fun digitsOnly(value: String?): String? = value?.filter { it in '0'..'9' }

    override fun doNotMoveCardSoFast() {
        // Each reader error is shown only as a short toast; the page fields are left unchanged.
        Toast.makeText(context, "Don't move the card so fast", Toast.LENGTH_SHORT).show()
    }

    override fun unknownEmvCard() {
        Toast.makeText(context, "Can't detect your card", Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the same message as unknownEmvCard().
     */
    override fun cardWithLockedNfc() {
        Toast.makeText(context, "Can't detect your card", Toast.LENGTH_SHORT).show()
    }

    override fun finishNfcReadCard() {
        // Pairs with startNfcReadCard() to hide the progress indicator.
        binding.icNFCScanningProgress.visibility = GONE
    }

}
