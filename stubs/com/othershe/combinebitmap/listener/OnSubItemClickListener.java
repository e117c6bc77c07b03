// Replacement for the unserved CombineBitmap library (com.othershe.combinebitmap): told which of the combined
// pictures was tapped on the target ImageView (its index in the urls).
package com.othershe.combinebitmap.listener;

public interface OnSubItemClickListener {
    void onSubItemClick(int index);
}
