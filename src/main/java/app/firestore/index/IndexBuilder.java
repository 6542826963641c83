/*
 * Builds a Firestore admin Index message. Each setter calls copyOnWrite first, then writes into
 * the wrapped instance through a static Index helper.
 */
package app.firestore.index;

import com.google.firestore.admin.v1.Index$QueryScope;
import com.google.protobuf.i;
import com.google.protobuf.m_2;
import com.google.protobuf.u0_2;

public final class IndexBuilder extends i
        implements u0_2 {

    public IndexBuilder(m_2 instance) {
        super(instance);
    }

    public final void setQueryScope(Index$QueryScope value) {
        copyOnWrite();
        Index.setQueryScope((Index) instance, value);
    }

    public final void setIndexField(IndexFieldBuilder value) {
        copyOnWrite();
        // The field builder is built at this point, so later changes to that builder do not reach
        // this call.
        Index.addFields((Index) instance, (IndexField) value.build_2());
    }
}
