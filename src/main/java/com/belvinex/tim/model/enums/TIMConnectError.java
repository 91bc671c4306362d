package com.belvinex.tim.model.enums;

/**
 * Why a client went offline.
 */
public enum TIMConnectError {
    /** No host fetcher was added. */
    HOST_FETCHER_ERROR,
    /** The host fetcher gave no host. */
    HOST_ERROR,
    /** The channel could not be opened, or it closed while the client was not logging out. */
    CONNECT_ERROR,
    /** No token fetcher was added. */
    TOKEN_FETCHER_ERROR,
    /** The token fetcher gave no token after every retry. */
    TOKEN_ERROR,
    /** The bind could not be sent, or the server refused it. */
    LOGIN_ERROR
}
