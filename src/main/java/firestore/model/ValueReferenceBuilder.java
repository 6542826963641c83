/*
 * Removes a key from the ValueReference in this.instance after calling copyOnWrite, and passes the
 * default instance to the superclass.
 */
package firestore.model;

public final class ValueReferenceBuilder extends com.google.protobuf.i implements com.google.protobuf.u0_2 {

  public final void removeKey(String str) {
    copyOnWrite();
    ValueReference.removeKey((ValueReference) this.instance, str);
  }

  public ValueReferenceBuilder(com.google.protobuf.m_2 defaultInstance) {
    super(defaultInstance);
  }
}
