// Replacement for the unserved MagicIndicator library (net.lucode.hackware.magicindicator): where one title sits in
// a CommonNavigator (its bounds, and the horizontal bounds of its text).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * No vertical bounds here, unlike the library's PositionData.
 */
public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
