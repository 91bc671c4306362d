package tokenstore;

/**
 * An access key pair and the time (ms since the epoch) it stops being valid.
 */
public class Token {

    public final String key;
    public final String secret;
    public final long expiration;

    public Token(String key, String secret, long expiration) {
        this.key = key;
        this.secret = secret;
        this.expiration = expiration;
    }

    public String getKey() {
        return key;
    }

    public String getSecret() {
        return secret;
    }

    public long getExpiration() {
        return expiration;
    }
}
