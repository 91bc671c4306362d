package com.belvinex.tim.model;

/**
 * The IM server address, as the app's API hands it out ("data" of the host request: host, port).
 */
public class TIMConnectHost {
    private String host;
    private int port;

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
