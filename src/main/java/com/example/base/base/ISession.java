/*
 * Session data that Session delegates to: token type, token, expiry and a logout hook.
 */
package com.example.base.base;

public interface ISession {

    String getTokenType();
    String getToken();
    long getExpiresIn();

    void logout();
}
