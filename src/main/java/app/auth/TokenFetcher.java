package app.auth;

import app.task.api.Task;

/**
 * Both methods return at once. The token arrives when the returned Task completes.
 */
public interface TokenFetcher {

    /**
     * @return A task which will provide the token.
     */
    Task<TokenResult> fetchToken(boolean forceRefresh);


    /**
     * @return A task which will provide the token.
     */
    Task<TokenResult> fetchCachedToken();
}
