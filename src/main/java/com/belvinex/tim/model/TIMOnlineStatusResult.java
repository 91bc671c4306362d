package com.belvinex.tim.model;

import com.belvinex.tim.model.enums.TIMConnectError;
import com.belvinex.tim.model.enums.TIMConnectStatus;

/**
 * A connect status, with the error that caused it (null when none did).
 */
public class TIMOnlineStatusResult {
    private final TIMConnectStatus status;
    private final TIMConnectError error;

    public TIMOnlineStatusResult(TIMConnectStatus status, TIMConnectError error) {
        this.status = status;
        this.error = error;
    }

    public TIMConnectStatus getStatus() {
        return status;
    }

    public TIMConnectError getError() {
        return error;
    }
}
