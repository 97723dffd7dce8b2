/*
 * Settings screen with a back button, a copy-ids row, a clear-cache row and two account panels
 * (logout and delete account). The account panels appear only for non-anonymous users. Each panel
 * opens a dialog held in a field, so it is built once and reused. Confirming a dialog sends a
 * BookService request. On success, its callback clears the primary user and calls
 * clearAppUserData, which runs deleteLocalFiles and then restartApp.
 */
package com.teltavik.ficread.free.book.us.gp.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.teltavik.ficread.free.book.us.gp.App
import com.teltavik.ficread.free.book.us.gp.common.net.api.BookService
import com.teltavik.ficread.free.book.us.gp.ui.base.BaseBindingActivity
import com.teltavik.ficread.free.book.us.gp.ui.dialog.LogoutDialog
import com.teltavik.ficread.free.book.us.gp.utils.core.data.user.UserPersist
import com.tencent.mmkv.MMKV
import com.teltavik.ficread.app.info.ProductInfo
import app.reader.pager.ChapterCache
import app.net.rx.RxHttpManager
import app.net.rx.RxSchedulers
import app.analytics.EventTracker
import app.ui.binding.ReadingPanelBinding
import app.ui.dialog.DeleteConfirmDialog
import app.ui.dialog.DialogListener
import app.util.ToastUtils
import com.teltavik.ficread.free.book.us.gp.utils.common.CacheManager
import java.io.File

class FSettingActivity : BaseBindingActivity<ReadingPanelBinding>() {

    /**
     * Created on first use and kept for later taps; the listener is set again before each show.
     */
    var logoutDialog: LogoutDialog? = null
    var deleteAccountDialog: DeleteConfirmDialog? = null
     /**
      * A dialog that is already open is dismissed and then shown again, so repeated taps still
      * leave only one dialog on screen.
      */
     fun showDeleteAccountDialog() {
        if (deleteAccountDialog == null) {
            deleteAccountDialog = DeleteConfirmDialog(this)
        } else if (deleteAccountDialog?.isShowing == true) {
            deleteAccountDialog?.dismiss()
        }
        deleteAccountDialog?.setDialogListener(object : DialogListener {
            override fun cancel() {
                deleteAccountDialog?.dismiss()
            }

            override fun delete() {
                onRestRequestStart("")
                // Only non-anonymous users send the request; an anonymous user just sees a toast.
                if (!UserPersist.isAnonymousLogin()) {
                    RxHttpManager.getInstance().createService(BookService::class.java)
                        .DeleteAccount(BookService.LogoutParams())
                        ?.compose(RxSchedulers.getInstance().getTransformer())
                        ?.subscribe(DeleteAccountCallback(this@FSettingActivity))
                }else{
                    ToastUtils.show("Not logged in")
                }
            }

        })
        // Non-null here because the first branch above creates the dialog whenever the field is
        // null.
        deleteAccountDialog!!.show()
    }

    /**
     * 退出登录
     */
     fun showLogoutDialog() {
        // Same reuse pattern as showDeleteAccountDialog: create once, or dismiss if already open,
        // then show.
        if (logoutDialog == null) {
            logoutDialog = LogoutDialog(this)
        } else if (logoutDialog?.isShowing == true) {
            logoutDialog?.dismiss()
        }
        logoutDialog?.setOnLogoutListener(object : LogoutDialog.OnLogoutListener {
            override fun onConfirm() {
                onRestRequestStart("")
                // Success is handled by LogoutCallback, which ends in clearAppUserData just as
                // account deletion does.
                if (!UserPersist.isAnonymousLogin()) {
                    RxHttpManager.getInstance().createService(BookService::class.java)
                        .Logout(BookService.LogoutParams())
                        ?.compose(RxSchedulers.getInstance().getTransformer())
                        ?.subscribe(LogoutCallback(this@FSettingActivity))
                }else{
                    ToastUtils.show("Not logged in")
                }
            }

            override fun cancel() {
            }

        })
        logoutDialog!!.show()
    }

    /**
     * Clears the default MMKV store and removes the app's local config, cache and databases.
     */
     fun deleteLocalFiles() {
        MMKV.defaultMMKV().clear()
        // All three targets sit under the app's private data directory: one shared_prefs file plus
        // the whole cache and databases folders.
        val dirPrefix = applicationInfo.dataDir
        deleteRecursively(File("$dirPrefix/shared_prefs/" + "rich_ox_config_path" + ".xml"))
        deleteRecursively(File("$dirPrefix/cache"))
        deleteRecursively(File("$dirPrefix/databases"))
    }

    /**
     * Deletes depth-first, so children go before their directory, because File.delete cannot
     * remove a non-empty directory. A path that does not exist returns at once. A null or empty
     * listing deletes the directory directly. Results of delete are ignored, so failures are
     * silent. Example: cache/a/b.txt removes b.txt, then a, then cache.
     */
    fun deleteRecursively(file: File) {
        if (!file.exists()) {
            return
        }

        if (file.isFile) {
            file.delete()
            return
        }

        if (file.isDirectory) {
            file.listFiles().let {
                if (it != null && it.isNotEmpty()) {
                    for (file in it) {
                        deleteRecursively(file)
                    }
                    file.delete()
                } else {
                    file.delete()
                }
            }
        }
    }

     /**
      * Any exception from deleting files is printed and swallowed, so restartApp still runs after
      * a partial wipe.
      */
     fun clearAppUserData() {
        try {
            deleteLocalFiles()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        restartApp()
    }

    /**
     * Relaunches the app's launcher activity in a new task and exits the current process.
     */
     fun restartApp() {
        val packageManager: PackageManager = packageManager
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        // Precondition: the package must declare a launcher activity, or the `!!` throws.
        val componentName: ComponentName? = intent!!.component
        // The restart intent carries new-task and clear-task flags. The launcher activity becomes
        // the root of a fresh task, and this screen leaves the back stack.
        val restartIntent = Intent.makeRestartActivityTask(componentName)
        startActivity(restartIntent)
        App.getInstance().start()
    }
    override fun setTransparentStatusEnable() = true


    override fun initView(binding: ReadingPanelBinding) {
        with(mBinding) {
            onShowDataView()
            try {
                // Any exception leaves both panels at their layout-defined visibility.
                if (!UserPersist.isAnonymousLogin()) {
                    topPanel.visibility = View.VISIBLE
                    bottomPanel.visibility = View.VISIBLE
                } else {
                    topPanel.visibility = View.GONE
                    bottomPanel.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {

            }
            backBtn.setOnClickListener {
                Tracker.onClick(it)
                finish()
            }

            // Shows the current cache size string from CacheManager.
            bookName.text = CacheManager.getInstance().getCacheSize()
            setting.setOnClickListener {
                Tracker.onClick(it)
                try {
                    // Builds the text "PrimaryUser:<id>" and adds "   CoinUser:<id>" when a RichOX
                    // user is stored. It then adds a newline and "pd:   <productId>". For example,
                    // user 42 with no coin user and product 7 gives "PrimaryUser:42\npd:   7".
                    val userId: String = UserPersist.getPrimaryUser().user_id
                    var info = "PrimaryUser:$userId"
                    if (UserPersist.loadRichOXUser() != null) {
                        info += "   CoinUser:${UserPersist.loadRichOXUser().id}"
                    }

                    info += "\n" + "pd:   " + ProductInfo.getProductId()
                    if (!TextUtils.isEmpty(info)) {
                        // Below HONEYCOMB both values are null, so the `!!` calls throw. The
                        // surrounding catch swallows that, and no toast appears.
                        val clipboard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            this@FSettingActivity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        } else {
                            null
                        }
                        val clip = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            ClipData.newPlainText("Label", info)
                        } else {
                            null
                        }
                        clipboard!!.setPrimaryClip(clip!!)
                        ToastUtils.show("Copied")
                    }
                } catch (e: Throwable) {
                }
            }
            catalog.setOnClickListener {
                Tracker.onClick(it)
                EventTracker.getInstance().logEvent("Setting_ClearCache_Click")
                // Clears three stores in turn: CacheManager, the HTTP cache and the chapter cache.
                // The label is set to "0KB" directly rather than read back from CacheManager.
                CacheManager.getInstance().clearCache()
                bookName.text = "0KB"
                RxHttpManager.getInstance().clearHttpCache()
                ChapterCache.getInstance().clear()
            }
            topPanel.setOnClickListener {
                Tracker.onClick(it)
                showLogoutDialog()
            }
            bottomPanel.setOnClickListener {
                Tracker.onClick(it)
                showDeleteAccountDialog()
            }
        }

    }


}
