package com.reader.base.push.sdk

/** Holds the app's push parts for the push handler in com.onesignal. */
class SdkHolder {
    val pushPrefs = PushPrefs()

    companion object {
        val instance = SdkHolder()
    }
}
