/*
 * Edits a FlagsMessage's enabled flag and settings, calling copyOnWrite before each static
 * FlagsMessage setter receives the inherited instance and the value.
 */
package firestore.model;

public final class FlagsBuilder
    extends com.google.protobuf.i
    implements com.google.protobuf.u0_2 {

  public FlagsBuilder(com.google.protobuf.m_2 par) {
    super(par);
  }
  

  public final void setEnabled(boolean z) {
    copyOnWrite();
    FlagsMessage.setEnabled((FlagsMessage) instance, z);
  }
  
  public final void setSettings(com.google.protobuf.u1 par) {
    copyOnWrite();
    FlagsMessage.setSettings((FlagsMessage) instance, par);
  }
}
