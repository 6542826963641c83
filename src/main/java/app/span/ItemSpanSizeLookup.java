/*
 * Maps an adapter position to an int for a QuickGridLayoutManager: FolderAdapter items of one view
 * type get the manager's volatile__3 value, and other positions go to an optional fallback lookup
 * or default to 1.
 */
package app.span;

import androidx.appcompat.app.strictfp__2;
import androidx.recyclerview.widget.l;

import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager;

import app.adapter.FolderAdapter;

public final class ItemSpanSizeLookup extends strictfp__2 {
    public final QuickGridLayoutManager layoutManager;
    /**
     * Optional; while null, every position not matched here yields 1.
     */
    public strictfp__2 fallback;

    public ItemSpanSizeLookup(QuickGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final int break__3(int position) {
        QuickGridLayoutManager lm = layoutManager;
        l adapter = lm.e;
        // Without an adapter there is no item type to check, so the default of 1 is used.
        if (adapter == null) return 1;

        if (adapter instanceof FolderAdapter) {
            int type = adapter.new__3(position);
            FolderAdapter fa = (FolderAdapter) adapter;
            if (type == 268436821) {
                return lm.volatile__3;
            }
            strictfp__2 fb = fallback;
            if (fb != null) return fb.break__3(position);
            return 1;
        }
        strictfp__2 fb = fallback;
        if (fb != null) return fb.break__3(position);
        return 1;
    }
}
