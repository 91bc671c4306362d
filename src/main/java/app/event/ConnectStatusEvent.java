/*
 * Holds one TIMConnectStatus enum value in the final field status, stored as passed.
 */
package app.event;

import com.belvinex.tim.model.enums.TIMConnectStatus;

/**
 * ConnectStatusEvent
 */
public class ConnectStatusEvent {
    public final TIMConnectStatus status;

    public ConnectStatusEvent(TIMConnectStatus status) {
        this.status = status;
    }
}
