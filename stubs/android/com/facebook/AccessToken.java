// Stand-in for the Facebook SDK's AccessToken (Facebook sign-in is not rebuilt): a token holder.
package com.facebook;

public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
