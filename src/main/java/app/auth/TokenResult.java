/*
 * Read-only view of a token string with its issue, expiry and fetch times.
 */
package app.auth;

public interface TokenResult {

    long getIssuedAt();

    long getExpiresAt();

    String getTokenValue();

    long getFetchedAt();
}
