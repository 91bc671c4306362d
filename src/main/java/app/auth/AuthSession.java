package app.auth;

/**
 * Session state and token of the auth provider.
 */
public interface AuthSession {


    /**
     * getState returns exactly one of these four values at a time.
     */
    enum SessionState {
        SIGNED_IN,
        TOKEN_UPDATED,
        TOKEN_INVALID,
        SIGNED_OUT
    }


    SessionState getState();


    String getToken();

}
