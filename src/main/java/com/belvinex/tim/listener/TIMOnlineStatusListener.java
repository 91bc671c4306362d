package com.belvinex.tim.listener;

import com.belvinex.tim.model.TIMOnlineStatusResult;

public interface TIMOnlineStatusListener {
    void statusChange(TIMOnlineStatusResult result);
}
