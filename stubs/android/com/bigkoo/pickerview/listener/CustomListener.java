// Stand-in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView is not served here):
// receives the picker's own layout once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
