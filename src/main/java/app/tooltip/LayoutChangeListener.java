/*
 * A single layout-change listener that serves three kinds of target, chosen by the kind passed at
 * construction. Kind 0 records a TooltipDrawable anchor view's screen x position and visible
 * window frame. Kind 1 resizes and offsets a SearchView's drop-down list to line up with its
 * anchor view. Any other kind moves a NavigationBarItemView's badge over its icon. The target is
 * cast on every layout change, so a kind that does not match the target's type throws
 * ClassCastException then, not at construction.
 */
package app.tooltip;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.R$dimen;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.f2_2;

import com.google.android.material.navigation.NavigationBarItemView;

public final class LayoutChangeListener
        implements View.OnLayoutChangeListener {

    public final Object target;
    /**
     * This selects the switch branch below. TooltipDrawable creates its listener with 0, and every
     * value other than 0 or 1 falls to the default branch.
     */
    public final int kind;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {

        switch (kind) {

            case 0:

                TooltipDrawable tooltip =
                        (TooltipDrawable) target;

                final int[] location = new int[2];

                // getLocationOnScreen writes x then y into the array. Only x is kept, because
                // TooltipDrawable.getHorizontalOffset adjusts horizontally only.
                v.getLocationOnScreen(location);

                tooltip.screenX = location[0];

                // This fills the tooltip's own Rect in place. The same object is read later by
                // getHorizontalOffset.
                v.getWindowVisibleDisplayFrame(tooltip.windowFrame);

                return;


            case 1:

                SearchView searchView =
                        (SearchView) target;

                View anchor =
                        searchView.mDropDownAnchor;

                // The sizing below is skipped while the anchor view is 0 or 1 pixel wide. The
                // drop-down then keeps whatever offset and width it had before.
                if (anchor.getWidth() > 1) {

                    Resources res =
                            searchView.getContext().getResources();

                    final int anchorPadding =
                            searchView.mSearchPlate.getPaddingLeft();

                    final Rect dropDownPadding = new Rect();

                    final boolean viewUtilsFlag = f2_2.if__3;

                    final boolean
                            isLayoutRtl =
                            searchView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

                    // When the view is iconified by default, the text padding and the icon width
                    // are both added. For example, 8 px + 32 px gives iconOffset 40 px; otherwise
                    // it is 0.
                    final int iconOffset =
                            searchView.mIconifiedByDefault
                                    ? res.getDimensionPixelSize(
                                    R$dimen.abc_dropdownitem_text_padding_left
                            )
                                    + res.getDimensionPixelSize(
                                    R$dimen.abc_dropdownitem_icon_width
                            )
                                    : 0;

                    final AutoCompleteTextView dropDown =
                            searchView.mSearchSrcTextView;

                    // Fills dropDownPadding with the drop-down background's own padding, so the
                    // list can extend past the anchor by that padding.
                    dropDown.getDropDownBackground().getPadding(dropDownPadding);

                    // For left-to-right layouts, the offset is the plate's left padding minus the
                    // background's left padding and the icon offset. For example, 16 − (8 + 0) =
                    // 8. For right-to-left layouts, only the background padding is cancelled,
                    // giving −8.
                    dropDown.setDropDownHorizontalOffset(
                            isLayoutRtl
                                    ? -dropDownPadding.left
                                    : anchorPadding
                                    - (dropDownPadding.left + iconOffset)
                    );

                    // The width covers the anchor plus both background paddings, adds the icon
                    // offset and removes the plate's left padding. For example, 300 + 8 + 8 + 0 −
                    // 16 = 300.
                    dropDown.setDropDownWidth(
                            anchor.getWidth()
                                    + dropDownPadding.left
                                    + dropDownPadding.right
                                    + iconOffset
                                    - anchorPadding
                    );
                }

                return;


            default:

                NavigationBarItemView itemView =
                        (NavigationBarItemView) target;

                // The badge is repositioned only when the icon is visible and a badge is attached.
                // Otherwise the layout change is ignored.
                if (itemView.icon
                        .getVisibility() == View.VISIBLE
                        && itemView.badgeDrawable != null) {

                    Rect iconRect = new Rect();

                    View iconView =
                            itemView.icon;

                    // getDrawingRect gives the icon's rectangle in the icon's own coordinates,
                    // adjusted for scroll. The badge bounds start from that rectangle.
                    iconView.getDrawingRect(iconRect);

                    itemView.badgeDrawable.setBounds(iconRect);

                    itemView.badgeDrawable.updateBadgeCoordinates(iconView, null);
                }

                return;
        }
    }
}
