package firestore.model;

import com.google.protobuf.WireFormat$FieldType;

/** Default map entry for string-keyed Value fields. */
public abstract class StructFieldsDefaults {
  /**
   * Entry template for the fields map: string keys, message values, missing values default to
   * Value's default instance.
   */
  public static final com.google.protobuf.o0_2 defaultEntry = new com.google.protobuf.o0_2(WireFormat$FieldType.STRING, WireFormat$FieldType.MESSAGE, Value.getDefaultInstance());
}
