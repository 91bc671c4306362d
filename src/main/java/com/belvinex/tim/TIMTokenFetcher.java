package com.belvinex.tim;

/**
 * Supplied by the app: gives a JSON text whose "data" is the token (TIMToken), or null. Called off
 * the main thread.
 */
public interface TIMTokenFetcher {
    String fetchToken();
}
