/*
 * Handles the reply to the delete-account request: success clears the stored primary user, then
 * the settings activity wipes local data and relaunches; errors go to ApiCallback's own handling.
 */
package com.teltavik.ficread.free.book.us.gp.activity

import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.EmptyEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.user.UserPersist
import app.net.rx.ApiCallback

class DeleteAccountCallback(val activity: FSettingActivity) :
    ApiCallback<EmptyEntity>() {
    override fun onError(code: Int, message: String?) {
        super.onError(code, message)
    }

    override fun onSuccess(emptyEntity: EmptyEntity?) {
        UserPersist.clearPrimaryUser()
        activity.clearAppUserData()
    }

}
