// Stand-in for MagicIndicator's IPagerIndicator (not served by a registry): the mark under the
// selected title, given the titles' bounds and the pager's moves.
package net.lucode.hackware.magicindicator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
