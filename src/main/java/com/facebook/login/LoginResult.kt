package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * Class which wraps the results of a login attempt.
 */
data class LoginResult @JvmOverloads constructor(
    /** The new access token. */
    val accessToken: AccessToken,

    /** The new authentication token. */
    val authenticationToken: AuthenticationToken? = null,

    /** The set of recently granted permissions. */
    val recentlyGrantedPermissions: Set<String>,

    /** The set of recently denied permissions. */
    val recentlyDeniedPermissions: Set<String>,
)
