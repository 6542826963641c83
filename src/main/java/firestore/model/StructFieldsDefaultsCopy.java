/*
 * Holds one shared default map entry for string keys and message-typed Value values, built once in
 * the static initializer.
 */
package firestore.model;

import com.google.protobuf.WireFormat$FieldType;

/** Default map entry for string-keyed Value fields. */
public abstract class StructFieldsDefaultsCopy {
    /**
     * This field is final and is assigned exactly once, in the static block below.
     */
    public static final com.google.protobuf.o0_2 defaultEntry;

    static {
        WireFormat$FieldType keyType = WireFormat$FieldType.STRING;
        WireFormat$FieldType valueType = WireFormat$FieldType.MESSAGE;
        Value defaultValue = Value.getDefaultInstance();
        defaultEntry = new com.google.protobuf.o0_2(keyType, valueType, defaultValue);
    }
}
