package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

/** Handles callbacks from an activity in order to propagate results back to SDK clients. */
interface CallbackManager {
  /**
   * The resultCode and data that should be passed into
   * [CallbackManager.onActivityResult]
   *
   * @param requestCode The request code to process.
   * @property resultCode The result code to process.
   * @property data The result data to process.
   */
  data class ActivityResultParameters(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
  )

  /**
   * Proxies the [android.app.Activity.onActivityResult] method.
   * @param requestCode The request code to process.
   * @param resultCode The result code to process.
   * @param data The result data to process.
   * @return Return true if result requestCode belongs to the facebook SDK.
   */
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

  /**
   * Java callers use this as a static call. Each create call builds a new CallbackManagerImpl, so
   * separate callers never share one instance.
   */
  object Factory {
    /** @return a new instance of the default implementation of the CallbackManager. */
    @JvmStatic
    fun create(): CallbackManager {
      return CallbackManagerImpl()
    }
  }
}
