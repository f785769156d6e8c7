/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no Maven
 * registry reachable here serves. Written from the app's callers: where one title lies.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** A title's bounds in the navigator's content, and the bounds of its text. */
public class PositionData {
    public int left;
    public int right;
    public int contentLeft;
    public int contentRight;
}
