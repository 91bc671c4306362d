package com.belvinex.tim.manager;

import com.belvinex.tim.TIMClient;
import com.belvinex.tim.TIMTokenFetcher;
import com.belvinex.tim.model.TIMOnlineStatusResult;

/**
 * Knows the client that logs in last: the bind reads its token fetcher and reports to it.
 */
public class TIManager {
    private static final TIManager INSTANCE = new TIManager();
    private volatile TIMClient imClient;

    public static TIManager getInstance() {
        return INSTANCE;
    }

    public TIMClient getImClient() {
        return imClient;
    }

    public void setImClient(TIMClient imClient) {
        this.imClient = imClient;
    }

    public TIMTokenFetcher getTokenFetcher() {
        TIMClient client = imClient;
        return client == null ? null : client.getTokenFetcher();
    }

    public void notifyOnlineStatusListener(TIMOnlineStatusResult result) {
        TIMClient client = imClient;
        if (client != null) client.notifyOnlineStatus(result);
    }
}
