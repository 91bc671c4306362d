// Stand-in for net.lucode.hackware.magicindicator.abs.IPagerNavigator (not served here).
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToIndicator();

    void onDetachFromIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
