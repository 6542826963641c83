/*
 * Builds an ItemList message that holds a list of Value items. Reads of an item, the count or the
 * whole list go straight to the wrapped instance. Removing, adding one item or adding many items
 * first call copyOnWrite, then delegate to static ItemList mutators.
 */
package firestore.model;

import java.util.Collections;
import java.util.List;

public final class ItemListBuilder extends com.google.protobuf.i implements ItemListOrBuilder {
    public final Value getItem(int i) {
        return ((ItemList) this.instance).getItem(i);
    }

    public final int getItemCount() {
        return ((ItemList) this.instance).getItemCount();
    }

    public final void removeItem(int i) {
        copyOnWrite();
        ItemList.removeItem((ItemList) this.instance, i);
    }

    @Override
    public final List<Value> getItemList() {
        // The unmodifiable wrapper keeps callers from editing the instance's list directly, which
        // would skip copyOnWrite.
        return Collections.unmodifiableList(((ItemList) this.instance).getItemList());
    }

    public final void addAllItems(List<Value> values) {
        copyOnWrite();
        ItemList.addAllItems((ItemList) this.instance, values);
    }

    public final void addItem(Value value) {
        copyOnWrite();
        ItemList.addItem((ItemList) this.instance, value);
    }

    public ItemListBuilder(com.google.protobuf.m_2 message) {
        super(message);
    }
}
