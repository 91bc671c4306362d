/*
 * Token subclass returned by CredentialStore; copyOf rebuilds one from any Token's key, secret and
 * expiration and maps null to null.
 */
package oss.credentials;

import tokenstore.Token;

public class SecurityToken extends Token {
    public SecurityToken(String key, String secret, long expiration) {
        super(key, secret, expiration);
    }

    public static SecurityToken copyOf(Token copy) {
        if (copy == null) {
            return null;
        }
        return new SecurityToken(copy.getKey(), copy.getSecret(), copy.getExpiration());
    }
}
