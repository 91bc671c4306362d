/*
 * Contract to fetch tokens as Tasks, forced or cached, read getUid, and add or remove
 * AuthStateListener callbacks.
 */
package app.auth;

import app.task.api.Task;

public interface AuthInterop {

    Task<TokenResult> fetchToken(boolean forceRefresh);


    String getUid();

    Task<TokenResult> fetchCachedToken();

    void addAuthStateListener(AuthStateListener listener);

    void removeAuthStateListener(AuthStateListener listener);
}
