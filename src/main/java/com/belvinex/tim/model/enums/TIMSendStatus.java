package com.belvinex.tim.model.enums;

public enum TIMSendStatus {
    SUCCESS,
    FAIL
}
