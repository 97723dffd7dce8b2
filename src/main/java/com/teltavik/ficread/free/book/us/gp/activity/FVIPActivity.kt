/*
 * Shows the subscription screen: a signed-in reader picks a weekly, monthly or yearly plan sold
 * through Google Play Billing, and each purchase is posted to the book server, which answers with
 * the user record. initView connects the BillingClient. Once setup reports OK, querySkuDetails
 * fills the three SkuDetails fields and price labels, and queryPurchases posts again any owned
 * subscription that is not acknowledged. A tap on a plan starts the billing flow only after that
 * plan's SkuDetails has arrived, and purchasesUpdatedListener then hands each purchase to
 * uploadPurchaseToServer. fromSource and subscriptionType are shared state that tag the analytics
 * events, and a VIP reply switches the screen to the expiry view.
 */
package com.teltavik.ficread.free.book.us.gp.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.bytedance.applog.tracker.Tracker
import com.teltavik.ficread.free.book.us.gp.App
import com.teltavik.ficread.free.book.us.gp.R
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService
import app.analytics.AnalyticsKeys
import app.analytics.EventTracker
import app.net.rx.ApiCallback
import app.net.rx.RetryWithDelay
import app.net.rx.RxHttpManager
import app.net.rx.RxSchedulers
import com.teltavik.ficread.free.book.us.gp.databinding.FVipBinding
import com.teltavik.ficread.free.book.us.gp.event.RefreshEvent
import com.teltavik.ficread.free.book.us.gp.ui.base.BaseBindingActivity
import com.teltavik.ficread.free.book.us.gp.ui.dialog.GuestDialog
import com.teltavik.ficread.free.book.us.gp.ui.dialog.VipDialog
import app.util.AppLog2
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.PrimaryUser
import com.teltavik.ficread.free.book.us.gp.utils.core.data.user.UserPersist
import com.taurusx.ads.core.api.utils.LogUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as the click listener for the back button and the three plan layouts; the terms and privacy
 * links use their own lambdas.
 */
class FVIPActivity : BaseBindingActivity<FVipBinding>(), View.OnClickListener {
    companion object {
        const val FROM = "from"
        /**
         * Puts the caller's source tag under FROM. initView copies it into fromSource, and the
         * failure listener reads it again from the intent.
         */
        fun start(context: Context, from: String?) {
            val intent = Intent(context, FVIPActivity::class.java)
            intent.putExtra(FROM, from)
            context.startActivity(intent)
        }

        /**
         * The coin packs that the reader sells: in-app products of the store (the plans below are
         * subscriptions), each id with the coins it gives.
         */
        @JvmField
        val COIN_PACKS: Map<String, Int> = linkedMapOf("coins_100" to 100, "coins_500" to 500, "coins_1200" to 1200)
    }

    private val TAG = "VIPActivity_N"

    /**
     * These ids must equal the ids returned by getSku() in the SKU response, or the matching plan never
     * gets details.
     */
    private var weekSkuId = "week_2_99"
    private var monthSkuId = "month_8_99"
    private var yearSkuId = "year_79_99"

    /**
     * Created and connected once in initBillingClient during initView. onClick and onDestroy check
     * it for null, while querySkuDetails and queryPurchases assert it with !!.
     */
    private var billingClient: BillingClient? = null
    /**
     * Each of these stays null until onSkuDetailsResponse matches its id in an OK response. While
     * it is null, a tap on that plan does nothing.
     */
    private var weekSkuDetails: SkuDetails? = null
    private var monthSkuDetails: SkuDetails? = null
    private var yearSkuDetails: SkuDetails? = null
    private var fromSource: String? = ""
    /**
     * Holds "Week", "Month" or "Year" from the last plan tapped. It stays null when no plan was
     * tapped, as when queryPurchases uploads an older purchase.
     */
    private var subscriptionType: String? = null
    /**
     * Receives the result of every billing flow this client starts. An OK code with at least one
     * purchase uploads each one. Any other code logs VipSubFail with the source and plan. An OK
     * code with a null or empty list does neither.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, list ->
            val responseCode = billingResult.responseCode
            AppLog2.info(TAG, "onPurchasesUpdated: responseCode：$responseCode")
            // 0 is the billing library's OK response code
            if (responseCode == 0 && (list?.size ?: 0) > 0) {
                // The size check above makes list non-null here.
                list!!.forEach {
                    AppLog2.info(TAG, "purchase: $it")
                    uploadPurchaseToServer(it.toString())
                }
            } else if (responseCode != 0) {
                val data: HashMap<String, String?> = hashMapOf()
                data[FROM] = intent.getStringExtra(FROM)
                data["type"] = subscriptionType
                EventTracker.getInstance().logEvent("VipSubFail", data)
            }
        };

    override fun setTransparentStatusEnable() = true

    override fun initView(binding: FVipBinding) {
        mBinding.vipBack.setOnClickListener(this)
        mBinding.yearLayout.setOnClickListener(this)
        mBinding.monthLayout.setOnClickListener(this)
        mBinding.weekLayout.setOnClickListener(this)

        fromSource = intent.getStringExtra(FROM)
        val data: HashMap<String, String?> = hashMapOf()
        data[FROM] = fromSource
        // Logged each time the screen is created, before billing setup begins.
        EventTracker.getInstance().logEvent("ShowSubsVip", data)
        initBillingClient()

        // The avatar loads only when a user is stored and its avatar string is not empty.
        val user = UserPersist.getPrimaryUser()
        if (user != null && !TextUtils.isEmpty(user.avatar)) {
            Glide.with(this)
                .load(user.avatar)
                .into(mBinding.avatar)
        }
        // A user who is already VIP sees the expiry view instead of the plans. Billing is still
        // set up above, so owned purchases are still checked.
        if (UserPersist.isVip()) {
            mBinding.purchaseLayout.visibility = View.GONE
            mBinding.vipLayout.visibility = View.VISIBLE
            mBinding.root.setBackgroundResource(R.drawable.oval_f_vip)
            if (UserPersist.getPrimaryUser() != null) {
                // vip_expire_at is in seconds, and java.util.Date takes milliseconds, so 1000
                // seconds becomes 1,000,000 ms before it is formatted as year-month-day.
                mBinding.vipDesc.text = "Expires on ${
                    SimpleDateFormat("yyyy-MM-dd").format(
                        Date(
                            UserPersist.getPrimaryUser().vip_expire_at * 1000
                        )
                    )
                }"
            }
        }

        // Assigning instead of or-ing leaves the underline flag as the only paint flag.
        mBinding.terms.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.privacy.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.terms.setOnClickListener { v ->
            Tracker.onClick(v)
            FWebEventActivity.gotoWebActivity(
                this@FVIPActivity,
                "Terms of Service",
                "https://firebasestorage.googleapis.com/v0/b/storyapp-demo.example/o/privacy%2FTerms2.html?alt=media&token=YOUR_DOWNLOAD_TOKEN"
            )
        }
        mBinding.privacy.setOnClickListener { v ->
            Tracker.onClick(v)
            FWebEventActivity.gotoWebActivity(
                this@FVIPActivity,
                "Privacy Policy",
                "https://sites.google.com/view/storyapp-demo/%E9%A6%96%E9%A1%B5"
            )
        }

        onShowDataView()
    }

    /**
     * Built on the application context rather than the activity, with the field listener attached
     * and enablePendingPurchases called before build.
     */
    private fun initBillingClient() {
        val builder: BillingClient.Builder = BillingClient.newBuilder(App.getAppContext())
        builder.setListener(purchasesUpdatedListener)
        builder.enablePendingPurchases()
        billingClient = builder.build()
        // Setup is started only when isReady is false. The same check guards the call to
        // endConnection in onDestroy.
        if (!billingClient?.isReady!!) {
            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    val responseCode = billingResult.responseCode
                    val debugMessage = billingResult.debugMessage
                    AppLog2.info(TAG, "onBillingSetupFinished: $responseCode $debugMessage")
                    // Both queries are sent only after a successful setup. Nothing in this class
                    // retries after a failed setup or a disconnect, so the prices stay unset and
                    // plan taps do nothing.
                    if (billingResult.responseCode == 0) {
                        LogUtil.i(TAG, "onBillingSetupFinished==ok")
                        querySkuDetails()
                        queryPurchases()
                    } else {
                        LogUtil.w(
                            TAG,
                            "onBillingSetupFinished--error=="
                                + billingResult.debugMessage + "====" + billingResult.responseCode
                        )
                    }
                }

                override fun onBillingServiceDisconnected() {
                    LogUtil.w(TAG, "onBillingServiceDisconnected")
                }
            })
        }
    }

    override fun onClick(view: View?) {
        Tracker.onClick(view)
        val id = view?.id
        // The back button only closes the screen. onDestroy then ends the billing connection.
        if (id == R.id.vip_back) {
            finish()
        } else if (id == R.id.week_layout) {
            // Anonymous users get GuestDialog instead of a purchase flow. The same check comes
            // first in each plan branch.
            if (UserPersist.isAnonymousLogin()) {
                GuestDialog(this).show()
                return
            }
            if (weekSkuDetails != null && billingClient != null) {
                // Set before the flow starts because purchasesUpdatedListener and the upload
                // callback read it later to tag their events.
                subscriptionType = "Week"
                val flowParams: BillingFlowParams =
                    BillingFlowParams.newBuilder().setSkuDetails(weekSkuDetails!!).build()
                billingClient!!.launchBillingFlow(this, flowParams)
            }
        } else if (id == R.id.month_layout) {
            if (UserPersist.isAnonymousLogin()) {
                GuestDialog(this).show()
                return
            }
            if (monthSkuDetails != null && billingClient != null) {
                subscriptionType = "Month"
                val flowParams: BillingFlowParams =
                    BillingFlowParams.newBuilder().setSkuDetails(monthSkuDetails!!).build()
                billingClient!!.launchBillingFlow(this, flowParams)
            }
        } else if (id == R.id.year_layout) {
            if (UserPersist.isAnonymousLogin()) {
                GuestDialog(this).show()
                return
            }
            if (yearSkuDetails != null && billingClient != null) {
                subscriptionType = "Year"
                val flowParams: BillingFlowParams =
                    BillingFlowParams.newBuilder().setSkuDetails(yearSkuDetails!!).build()
                billingClient!!.launchBillingFlow(this, flowParams)
            }
        }
    }

    /**
     * endConnection is called only while the client reports ready, which matches the guard in
     * initBillingClient.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (billingClient != null && billingClient!!.isReady) {
            billingClient!!.endConnection()
        }
    }

    public override fun onResume() {
        super.onResume()
    }

    /**
     * The billingResult is not read. The list is passed to acknowledgePurchases on the main thread
     * inside lifecycleScope, so the work is dropped if the lifecycle ends first.
     */
    private fun onQueryPurchasesResult(
        billingResult: BillingResult, purchases: MutableList<Purchase>,
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            acknowledgePurchases(purchases)
        }
    }

    /**
     * Returns at once if the activity is finishing. For example, with two owned subscriptions
     * where only the first is acknowledged, both counts end at 1 and only the second purchase is
     * uploaded.
     */
    private fun acknowledgePurchases(purchases: MutableList<Purchase>) {
        if (isFinishing) return
        var acknowledged = 0
        var unacknowledged = 0
        for (purchase in purchases) {
            // Purchases for which isAcknowledged is true are only counted. Every other purchase is posted to
            // the server again each time this screen finishes setup.
            if (purchase.isAcknowledged) {
                acknowledged++
            } else {
                unacknowledged++
                uploadPurchaseToServer(purchase.toString())
            }
        }
        AppLog2.debug(
            TAG,
            "logAcknowledgementStatus: acknowledged=$acknowledged unacknowledged=$unacknowledged"
        )
    }

    private fun onSkuDetailsResponse(
        binding: FVipBinding,
        billingResult: BillingResult,
        skuDetailsList: MutableList<SkuDetails>?,
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        // Raw billing library response codes
        when (responseCode) {
            -2, 7, 8 ->
                AppLog2.info(TAG, "onSkuDetailsResponse: $responseCode $debugMessage")

            -1, 2, 3, 4, 5, 6 ->
                AppLog2.error(TAG, "onSkuDetailsResponse: $responseCode $debugMessage")

            0 -> {
                AppLog2.info(
                    TAG,
                    "onSkuDetailsResponse: $responseCode $debugMessage"
                )
                if (skuDetailsList == null) {
                    AppLog2.info(TAG, "onSkuDetailsResponse: null SkuDetails list")
                } else {
                    for (details in skuDetailsList) {
                        AppLog2.info(
                            TAG, details.price + "," + details.priceCurrencyCode + "," + details.sku
                                    + "," + details.description
                        )
                        // Details are matched by getSku() against the three ids. Any other id in the
                        // response is ignored. The price and its currency are shown on the plan's text
                        // view.
                        if (weekSkuId == details.sku) {
                            weekSkuDetails = details
                            // For example, a price of "$2.99" in "USD" makes this label
                            // "$2.99/Week(USD)". The month price goes to bestPriceAndLess and the
                            // year price to originPriceText.
                            binding.bestPriceText.text =
                                details.price + "/Week(" + details.priceCurrencyCode + ")"
                        } else if (monthSkuId == details.sku) {
                            monthSkuDetails = details
                            binding.bestPriceAndLess.text =
                                details.price + "/Month(" + details.priceCurrencyCode + ")"
                        } else if (yearSkuId == details.sku) {
                            yearSkuDetails = details
                            binding.originPriceText.text =
                                details.price + "/Year(" + details.priceCurrencyCode + ")"
                        }
                    }
                }
            }

            1 -> AppLog2.debug(
                TAG,
                "onSkuDetailsResponse: $responseCode $debugMessage"
            )

            else -> AppLog2.info(TAG, "onSkuDetailsResponse: $responseCode $debugMessage")
        }
    }

    /**
     * Called from the setup callback. It captures mBinding once, and the async response then
     * writes the prices into that binding. All three ids go in one "subs" request, and the order
     * of the ids does not matter because matching is by id.
     */
    fun querySkuDetails() {
        val binding = mBinding
        AppLog2.info(TAG, "querySkuDetails")

        // 创建查询所有可能的SkuDetails列表
        val skuList: MutableList<String> = ArrayList()
        skuList.add(weekSkuId)
        skuList.add(monthSkuId)
        skuList.add(yearSkuId)
        val params: SkuDetailsParams = SkuDetailsParams.newBuilder()
            .setType("subs")
            .setSkusList(skuList)
            .build()
        AppLog2.info(TAG, "querySkuDetailsAsync")
        billingClient!!.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            onSkuDetailsResponse(
                binding,
                billingResult,
                skuDetailsList
            )
        }
    }

    private fun queryPurchases() {
        if (isFinishing) return
        val client = billingClient
        // When the client is not ready, the error is logged and the query is still sent.
        if (!client!!.isReady) {
            AppLog2.error(TAG, "queryPurchases: BillingClient is not ready")
        }
        AppLog2.debug(TAG, "queryPurchases: SUBS")
        // Only "subs" purchases are queried, so in-app products such as the COIN_PACKS ids are not
        // returned here.
        val result: QueryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType("subs").build()
        client.queryPurchasesAsync(result) { billingResult, purchases ->
            onQueryPurchasesResult(
                billingResult,
                purchases
            )
        }
    }

    /**
     * The argument is the purchase's toString() text. For example, "Purchase. Json: {…}" splits
     * into an empty first part and the JSON as s[1]. If the prefix is missing, s has one element
     * and s[1] throws. The catch at the end swallows that error and any JSON error, so nothing is
     * posted.
     */
    private fun uploadPurchaseToServer(purchaseToken: String) {
        val binding = mBinding
        AppLog2.info(TAG, "uploadToServer  purchaseToken:" + purchaseToken)
        try {
            // The purchase JSON follows the "Purchase. Json: " prefix
            val s = purchaseToken.split("Purchase. Json: ")
                .toTypedArray()
            val jsonStr = s[1]
            val json = JSONObject(jsonStr)

            val params: BookService.OrderParams = BookService.OrderParams()
            // Seconds come from integer division, so 1,234,567 ms gives 1234.
            params.ts = System.currentTimeMillis() / 1000
            params.data = json.toString()
            // The request is wrapped with RetryWithDelay(1) and the transformer from RxSchedulers
            // before subscribing, and the result arrives in the ApiCallback below.
            RxHttpManager
                .getInstance()
                .createService<BookService>(BookService::class.java)
                .postOrder(params)
                .retryWhen(RetryWithDelay(1))
                .compose(RxSchedulers.getInstance().getTransformer())
                .subscribe(object :
                    ApiCallback<PrimaryUser?>(this@FVIPActivity, true) {
                    // Leaves the failure to ApiCallback, and the screen keeps its current layout.
                    override fun onFailure(code: Int, msg: String) {
                        super.onFailure(code, msg)
                    }

                    // Only a reply with is_vip true changes anything: it stores the user, logs
                    // both success events, shows the expiry view and VipDialog, and posts
                    // RefreshEvent to the EventBus subscribers. A null or non-VIP reply is
                    // ignored.
                    override fun onSuccess(response: PrimaryUser?) {
                        if (response != null && response.is_vip) {
                            UserPersist.storePrimaryUser(response)
                            val data: HashMap<String, String?> = hashMapOf()
                            data[FROM] = fromSource
                            data["type"] = subscriptionType
                            EventTracker.getInstance().logEvent("VipSubSuccess", data)
                            EventTracker.getInstance().reportEvent("s_vip_success", hashMapOf(
                                AnalyticsKeys.FROM to fromSource,
                                AnalyticsKeys.TYPE to subscriptionType
                            ))
                            binding.purchaseLayout.visibility = View.GONE
                            binding.vipLayout.visibility = View.VISIBLE
                            // Uses the same seconds-to-milliseconds conversion as initView, with
                            // the expiry from the reply.
                            binding.vipDesc.text = "Expires on ${
                                SimpleDateFormat("yyyy-MM-dd").format(
                                    Date(
                                        response.vip_expire_at * 1000
                                    )
                                )
                            }"
                            VipDialog(this@FVIPActivity).show()
                            EventBus.getDefault().post(RefreshEvent())
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
