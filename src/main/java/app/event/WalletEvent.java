/*
 * Holds one WalletModel in the final field wallet, stored exactly as passed.
 */
package app.event;

import com.belvinex.shejiao.model.WalletModel;

/**
 * WalletEvent
 */
public class WalletEvent {
    public final WalletModel wallet;

    public WalletEvent(WalletModel wallet) {
        this.wallet = wallet;
    }
}
