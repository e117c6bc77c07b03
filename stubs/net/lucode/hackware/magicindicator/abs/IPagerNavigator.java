// Replacement for the unserved MagicIndicator library (net.lucode.hackware.magicindicator): what a MagicIndicator
// shows (e.g. CommonNavigator); it follows the pager through the calls ViewPagerHelper forwards.
package net.lucode.hackware.magicindicator.abs;

/**
 * Unlike the library's interface, there is no onDetachFromMagicIndicator.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
