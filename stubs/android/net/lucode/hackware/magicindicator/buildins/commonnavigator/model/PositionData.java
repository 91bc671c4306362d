// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData (not
// served here): where one title sits.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentRight;

    public int width() {
        return right - left;
    }

    public int centerX() {
        return left + width() / 2;
    }
}
