/*
 * Edits the string-keyed Value map of a Struct in this.instance. Writes call copyOnWrite and then
 * change the map returned by Struct.getMutableFields, while containsFields reads getFields without
 * copying.
 */
package firestore.model;

import java.util.Map;

public final class StructBuilder extends com.google.protobuf.i implements com.google.protobuf.u0_2 {

  public final void putFields(String str, Value value) {
    // Calling getClass on a null key or value throws NullPointerException before anything is
    // changed.
    str.getClass();
    value.getClass();
    copyOnWrite();
    Struct.getMutableFields((Struct) this.instance).put(str, value);
  }

  public final void removeFields(String str) {
    copyOnWrite();
    Struct.getMutableFields((Struct) this.instance).remove(str);
  }

  public final boolean containsFields(String str) {
    str.getClass();
    return ((Struct) this.instance).getFields().containsKey(str);
  }

  public final void putAllFields(Map<String, Value> map) {
    copyOnWrite();
    Struct.getMutableFields((Struct) this.instance).putAll(map);
  }

  public StructBuilder(com.google.protobuf.m_2 defaultInstance) {
    super(defaultInstance);
  }
}
