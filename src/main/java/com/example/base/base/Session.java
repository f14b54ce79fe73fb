/*
 * Process-wide holder for one injected ISession, exposing its token data with empty or zero
 * defaults while none is set. inject stores the session. logout calls through to it, clears it and
 * then clears User as well, so the session and the stored profile end together.
 */
package com.example.base.base;

public final class Session {
    public static final Session INSTANCE = new Session();

    /**
     * Static, so every caller of INSTANCE reads the same session.
     */
    private static ISession session;

    private Session() {

    }

    public final boolean isLogin() {
        return session != null;
    }

    public final void inject(ISession session) {
        Session.session = session;
    }

    public final String getTokenType() {
        return session == null ? "" : session.getTokenType();
    }

    public final String getToken() {
        return session == null ? "" : session.getToken();
    }

    public final String getAuthorization() {
        // With no session both parts are empty, so the result is a single space, not an empty
        // string.
        return getTokenType() + " " + getToken();
    }

    public final long getExpiresIn() {
        return session == null ? 0 : session.getExpiresIn();
    }

    public final void logout() {
        if (session != null) {
            session.logout();
        }
        // Cleared after calling the session's own logout, so that call still reaches the old
        // session.
        session = null;

        User.INSTANCE.logout();
    }
}
