/*
 * Edits a ListFlagsMessage's values list and active flag; each setter calls copyOnWrite, then
 * delegates to a static ListFlagsMessage setter with the inherited instance.
 */
package firestore.model;

import java.util.List;

public final class ListFlagsBuilder
    extends com.google.protobuf.i
    implements com.google.protobuf.u0_2 {

  public ListFlagsBuilder(com.google.protobuf.m_2 par) {
    super(par);
  }
  

  /**
   * The raw List parameter means element types are not checked here.
   */
  public final void setValues(List par) {
    copyOnWrite();
    ListFlagsMessage.setValues((ListFlagsMessage) instance, par);
  }
  
  public final void setActive(boolean z) {
    copyOnWrite();
    ListFlagsMessage.setActive((ListFlagsMessage) instance, z);
  }
}
