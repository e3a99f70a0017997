/*
 * Menu view that sizes its item children and lays them out in one row. onMeasure rebuilds
 * itemWidths with one width per child. When shifting mode and horizontal translation are both on,
 * the selected item gets a larger share; otherwise the width is split evenly. Each visible child
 * is then measured to exactly its width. onLayout places visible children side by side at their
 * measured widths, mirrored for right-to-left layout, so it depends on measuring having run first.
 */
package app.navigation;


import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.navigation.f_2;

import java.util.ArrayList;

import androidx.appcompat.view.menu.MenuBuilder;

public final class BottomNavMenuView extends f_2 {
    public final int maxItemWidth;
    public final int minItemWidth;
    public final int activeItemMaxWidth;
    public final int activeItemMinWidth;
    /**
     * Holds Integer widths indexed by child position, with 0 for GONE children, so get(i) lines up
     * with getChildAt(i).
     */
    public final ArrayList itemWidths = new ArrayList<>();
    /**
     * Has effect only in shifting mode; when it is false, every item gets the even split.
     */
    public boolean horizontalTranslationEnabled;

    public BottomNavMenuView(Context context) {
        super(context);


        // -2 is WRAP_CONTENT for both dimensions, and the view is centered in a FrameLayout
        // parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);

        Resources res = this.getResources();
        // The four width bounds are read once, as pixel sizes of dimension resources.
        this.maxItemWidth = res.getDimensionPixelSize(2131165293);
        this.minItemWidth = res.getDimensionPixelSize(2131165294);
        this.activeItemMaxWidth = res.getDimensionPixelSize(2131165287);
        this.activeItemMinWidth = res.getDimensionPixelSize(2131165288);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MenuBuilder menu = this.getMenu();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // visibleCount comes from the menu's item list, not from child visibility, so it can
        // differ from the number of non-GONE children.
        int visibleCount = menu.l().size();
        int childCount = this.getChildCount();
        int heightSpec = MeasureSpec.getSize(heightMeasureSpec);
        // Every child is measured to exactly the full parent height.
        int activeMeasureSpec = MeasureSpec.makeMeasureSpec(heightSpec, View.MeasureSpec.EXACTLY);
        this.itemWidths.clear();
        int inactiveCount;
        int activeIndex;
        int labelVisibilityMode = this.getLabelVisibilityMode();
        // With mode -1 the choice depends on count, so four or more items shift; with any other
        // mode, only 0 shifts.
        boolean isShifting = labelVisibilityMode == -1
                ? visibleCount > 3
                : labelVisibilityMode == 0;
        int extraPerItem;
        if (isShifting && this.horizontalTranslationEnabled) {
            activeIndex = this.getSelectedItemPosition();
            View internalActiveItemWidth = this.getChildAt(activeIndex);
            // The active width starts at activeItemMinWidth and grows to the child's measured
            // width, which is capped at activeItemMaxWidth.
            extraPerItem = this.activeItemMinWidth;
            if (internalActiveItemWidth.getVisibility() != View.GONE) {
                internalActiveItemWidth.measure(MeasureSpec.makeMeasureSpec(this.activeItemMaxWidth, MeasureSpec.AT_MOST), activeMeasureSpec);
                extraPerItem = Math.max(extraPerItem, internalActiveItemWidth.getMeasuredWidth());
            }

            // If the selected child is GONE, every counted item is treated as inactive.
            inactiveCount = internalActiveItemWidth.getVisibility() != View.GONE ? visibleCount - 1 : visibleCount;
            // The active item never takes so much that the inactive items fall below minItemWidth
            // each.
            int activeItemWidth = Math.min(width - this.minItemWidth * inactiveCount, Math.min(extraPerItem, this.activeItemMaxWidth));
            int inactiveItemWidth = width - activeItemWidth;
            // Dividing by 1 when the count is 0 avoids a division by zero when only the active
            // item is counted.
            int itemWidth = Math.min(inactiveItemWidth / (inactiveCount != 0 ? inactiveCount : 1), this.maxItemWidth);
            // Example: width 400 with active width 168 leaves 232 for three inactive items, 77
            // each if maxItemWidth allows, so 1 leftover pixel remains.
            int extra = inactiveItemWidth - inactiveCount * itemWidth;

            for(int i = 0; i < childCount; ++i) {
                Integer value = 0;
                if (this.getChildAt(i).getVisibility() != View.GONE) {
                    value = i == this.getSelectedItemPosition() ? activeItemWidth : itemWidth;
                    // Leftover pixels go one at a time to the earliest visible children, whether
                    // active or not.
                    if (extra > 0) {
                        ++value;
                        --extra;
                    }
                }

                this.itemWidths.add(value);
            }
        } else {
            // Even split: each item gets width divided by count, capped at activeItemMaxWidth, and
            // activeIndex is reused to hold the leftover pixels. Example: width 361 with 4 items
            // and a cap of 168 gives 90 each with 1 left, so the first visible child gets 91.
            inactiveCount = Math.min(width / (visibleCount != 0 ? visibleCount : 1), this.activeItemMaxWidth);
            activeIndex = width - visibleCount * inactiveCount;

            // extraPerItem is reused here as the loop index.
            for(extraPerItem = 0; extraPerItem < childCount; ++extraPerItem) {
                Integer value = 0;
                if (this.getChildAt(extraPerItem).getVisibility() != View.GONE) {
                    value = inactiveCount;
                    if (activeIndex > 0) {
                        ++value;
                        --activeIndex;
                    }
                }

                this.itemWidths.add(value);
            }
        }

        int totalWidth = 0;

        // activeIndex is reused here as the loop index.
        for(activeIndex = 0; activeIndex < childCount; ++activeIndex) {
            View child = this.getChildAt(activeIndex);
            if (child.getVisibility() != View.GONE) {
                // Measures the child to exactly its stored width, then writes that width into its
                // layout params to match.
                child.measure(MeasureSpec.makeMeasureSpec((int) this.itemWidths.get(activeIndex), MeasureSpec.EXACTLY), activeMeasureSpec);
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }

        // The measured width is the sum of the visible children, which can be less than the
        // available width when caps apply; the height is the parent size.
        this.setMeasuredDimension(totalWidth, heightSpec);

    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = this.getChildCount();
        int width = right - left;
        int height = bottom - top;
        int used = 0;

        for(int i = 0; i < count; ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // In right-to-left layout, children are placed inward from the right edge, so the
                // first child appears rightmost.
                if (this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    child.layout(width - used - child.getMeasuredWidth(), 0, width - used, height);
                } else {
                    child.layout(used, 0, used + child.getMeasuredWidth(), height);
                }

                used += child.getMeasuredWidth();
            }
        }

    }

    /**
     * The new value is used on the next measure pass; this setter does not request one.
     */
    public void setItemHorizontalTranslationEnabled(boolean horizontalTranslationEnabled) {
        this.horizontalTranslationEnabled = horizontalTranslationEnabled;
    }
}
