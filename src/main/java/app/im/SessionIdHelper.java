/*
 * Builds a session id as login uid, underscore, other party's uid, so 42 and 7 give 42_7; empty
 * when logged out or uid is 0.
 */
package app.im;

import account.LoginManager;

/**
 * 拼接会话ID
 */
public class SessionIdHelper {

    public static String buildSessionId(int toId) {
        if (LoginManager.getInstance().getLoginUser() == null || LoginManager.getInstance().getLoginUser().uid == 0) {
            return "";
        }

        return LoginManager.getInstance().getLoginUser().uid + "_" + toId;
    }
}
