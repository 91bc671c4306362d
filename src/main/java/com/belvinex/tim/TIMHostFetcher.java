package com.belvinex.tim;

import com.belvinex.tim.model.TIMConnectHost;

/**
 * Supplied by the app: gives the IM server address, or null. Called off the main thread.
 */
public interface TIMHostFetcher {
    TIMConnectHost fetchHost();
}
