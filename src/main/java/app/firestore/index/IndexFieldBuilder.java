/*
 * Builds the IndexField message of a Firestore index by setting its field path, array config and
 * order. Each setter calls copyOnWrite before passing the cast instance to a static IndexField
 * helper, and IndexBuilder.setIndexField takes a finished builder.
 */
package app.firestore.index;

import com.google.firestore.admin.v1.Index$IndexField$ArrayConfig;
import com.google.firestore.admin.v1.Index$IndexField$Order;
import com.google.protobuf.i;
import com.google.protobuf.m_2;
import com.google.protobuf.u0_2;

public final class IndexFieldBuilder extends i
        implements u0_2 {

    public IndexFieldBuilder(m_2 instance) {
        super(instance);
    }

    public final void setFieldPath(String value) {
        copyOnWrite();
        IndexField.setFieldPath((IndexField) instance, value);
    }

    public final void setArrayConfig(Index$IndexField$ArrayConfig value) {
        copyOnWrite();
        IndexField.setArrayConfig((IndexField) instance, value);
    }

    public final void setOrder(Index$IndexField$Order value) {
        copyOnWrite();
        IndexField.setOrder((IndexField) instance, value);
    }
}
