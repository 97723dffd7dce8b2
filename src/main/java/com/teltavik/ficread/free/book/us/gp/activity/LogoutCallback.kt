/*
 * Handles the reply to the logout request: success clears the stored primary user and has the
 * settings activity wipe local data and restart; errors fall to ApiCallback's default handling.
 */
package com.teltavik.ficread.free.book.us.gp.activity

import com.teltavik.ficread.free.book.us.gp.utils.core.data.entitys.EmptyEntity
import com.teltavik.ficread.free.book.us.gp.utils.core.data.user.UserPersist
import app.net.rx.ApiCallback

class LogoutCallback(val activity: FSettingActivity) : ApiCallback<EmptyEntity>() {
    override fun onError(code: Int, message: String?) {
        super.onError(code, message)
    }

    override fun onSuccess(emptyEntity: EmptyEntity?) {
        UserPersist.clearPrimaryUser()
        activity.clearAppUserData()
    }

}
