/*
 * Lists the fixed reward tasks from TASKS. Each row shows a readable name, its coin reward and a
 * claim button. A claim runs as a coroutine in the activity's MainScope and calls the task
 * endpoint directly; on success it reloads the balance. The scope is cancelled in onDestroy, so a
 * claim still in flight stops with the screen. The balance comes from an Rx call that also stores
 * the returned user through UserPersist.
 */
package com.teltavik.ficread.free.book.us.gp.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavik.ficread.free.book.us.gp.R
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService
import com.teltavik.ficread.free.book.us.gp.ui.base.BaseAppCompatActivity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.PrimaryUser
import com.teltavik.ficread.free.book.us.gp.utils.core.data.user.UserPersist
import app.net.rx.ApiCallback
import app.net.rx.RxHttpManager
import app.net.rx.RxSchedulers
import app.util.TimeZoneHelper
import app.util.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The rewards screen: the coin tasks (check-in days, reading a book, reading 5/15/30 chapters),
 * each claimed on the server, which grants a task once (a check-in once a day), and the balance.
 */
class FRewardActivity : BaseAppCompatActivity() {

    /**
     * Coroutines started here run on the main dispatcher, so the toasts and loadBalance in claim
     * run on the UI thread.
     */
    private val scope = MainScope()
    private lateinit var balance: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward)
        balance = findViewById(R.id.tv_coin_balance)!!
        // The adapter gets a mutable copy of TASKS, so the shared list is never changed through
        // it.
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_reward_task, TASKS.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_task_name, taskName(item))
                // The reward for a task id comes from BookService.TaskAddCoinParams, the same
                // source the success toast uses.
                holder.setText(R.id.tv_task_coins, "+" + BookService.TaskAddCoinParams.getRewardCoinCount(item))
                // The listener is set again each time a row is bound, so a recycled row claims the
                // task it now shows.
                holder.getView<View>(R.id.btn_claim).setOnClickListener { claim(item) }
            }
        }
        val tasks = findViewById<RecyclerView>(R.id.rv_tasks)!!
        tasks.layoutManager = LinearLayoutManager(this)
        tasks.adapter = adapter
        loadBalance()
    }

    private fun claim(task: String) {
        scope.launch {
            try {
                val result = RxHttpManager.getManager().createService(BookService::class.java)
                    .taskAddCoin(BookService.TaskAddCoinParams(task))
                // Code 0 means success; any other code shows the message the server sent instead.
                if (result.code == 0) {
                    ToastUtils.show("+" + BookService.TaskAddCoinParams.getRewardCoinCount(task) + " coins")
                    loadBalance()
                } else {
                    ToastUtils.show(result.msg)
                }
            } catch (e: Exception) {
                // Any exception from the call, such as a network error, is shown as this one
                // generic message.
                ToastUtils.show("Failed to claim")
            }
        }
    }

    /** Shows the balance the server keeps for the user, and stores the user it sends. */
    private fun loadBalance() {
        RxHttpManager.getManager().createService(BookService::class.java)
            .updateUserInfo("android", TimeZoneHelper.getTimezone(), "100042")
            .compose(RxSchedulers.getInstance().getTransformer<PrimaryUser>())
            .subscribe(object : ApiCallback<PrimaryUser>(this) {
                override fun onSuccess(data: PrimaryUser) {
                    // The stored user is refreshed as well, so code that reads UserPersist sees
                    // the new coin count.
                    UserPersist.storePrimaryUser(data)
                    balance.text = data.coins.toString()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops any claim that is still waiting.
        scope.cancel()
    }

    private fun taskName(task: String): String {
        // Any id that is not a check-in and not read_book_1 counts as a chapter task. For example,
        // read_chapter_15 reads Read 15 chapters.
        return when {
            // For example, checkin_3 becomes Check in, day 3.
            task.startsWith("checkin_") -> "Check in, day " + task.removePrefix("checkin_")
            task == "read_book_1" -> "Read a book"
            else -> "Read " + task.removePrefix("read_chapter_") + " chapters"
        }
    }

    companion object {
        /**
         * The list order is the display order. Each id is also sent as the claimed task and looked
         * up in getRewardCoinCount.
         */
        private val TASKS = listOf(
            "checkin_1", "checkin_2", "checkin_3", "checkin_4", "checkin_5", "checkin_6", "checkin_7",
            "read_book_1", "read_chapter_5", "read_chapter_15", "read_chapter_30",
        )

        fun start(context: Context, from: String) {
            val intent = Intent(context, FRewardActivity::class.java)
            intent.putExtra("from", from)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
