// Replacement for the unserved SimpleRatingBar library (com.willy.ratingbar): the rating bar under the subclass name
// layouts may use; it behaves as BaseRatingBar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stars do not animate here, while in SimpleRatingBar this subclass scales each star as the rating
 * changes.
 */
public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
