// Replacement for the unserved Android-PickerView library (com.bigkoo.pickerview): the option picker's result, the
// index chosen in each column (0 for a column not shown).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
