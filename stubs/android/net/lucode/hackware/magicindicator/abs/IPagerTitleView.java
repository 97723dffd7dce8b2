// Stand-in for MagicIndicator's IPagerTitleView (not served by a registry): a tab title that
// follows the pager. leavePercent and enterPercent run from 0 to 1 as its page goes and comes.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
