/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no Maven
 * registry reachable here serves. Written from the app's callers: one tab title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected();

    void onDeselected();

    /** The selection moves off this title to the next one on its right; leavePercent runs from 0 to 1. */
    void onLeave(float leavePercent);

    /** The selection moves onto this title from the one on its left; enterPercent runs from 0 to 1. */
    void onEnter(float enterPercent);

    /** Left edge of the title's text, in the title's own coordinates. */
    int getContentLeft();

    /** Right edge of the title's text, in the title's own coordinates. */
    int getContentRight();
}
