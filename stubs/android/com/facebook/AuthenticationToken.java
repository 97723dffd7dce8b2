// Stand-in for the Facebook SDK's AuthenticationToken (Facebook sign-in is not rebuilt): a token holder.
package com.facebook;

public class AuthenticationToken {
    private final String token;

    public AuthenticationToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
