package com.belvinex.tim.model.enums;

public enum TIMConnectStatus {
    OFFLINE,
    CONNECTING,
    ONLINE
}
