// Replacement for the unserved Android-PickerView library (com.bigkoo.pickerview): lets the app wire up the picker
// layout it supplied (setLayoutRes), e.g. its finish and cancel buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
