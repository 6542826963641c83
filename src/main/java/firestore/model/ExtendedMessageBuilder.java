/*
 * Mutates an ExtendedMessage one field at a time: every setter first calls copyOnWrite, then
 * forwards the inherited instance, cast to ExtendedMessage, and its argument to the matching
 * static ExtendedMessage setter, with no checks of its own.
 */
package firestore.model;

public final class ExtendedMessageBuilder
    extends com.google.protobuf.i
    implements ExtendedMessageOrBuilder {

  public ExtendedMessageBuilder(com.google.protobuf.m_2 par) {
    super(par);
  }
  

  public final void setTitle(java.lang.String s) {
    copyOnWrite();
    ExtendedMessage.setTitle((ExtendedMessage) instance, s);
  }
  
  public final void setOwner(Owner par) {
    copyOnWrite();
    ExtendedMessage.setOwner((ExtendedMessage) instance, par);
  }
  
  public final void setNote(Note par) {
    copyOnWrite();
    ExtendedMessage.setNote((ExtendedMessage) instance, par);
  }
  
  public final void setImage(Image par) {
    copyOnWrite();
    ExtendedMessage.setImage((ExtendedMessage) instance, par);
  }
  
  public final void setSubtitle(java.lang.String s) {
    copyOnWrite();
    ExtendedMessage.setSubtitle((ExtendedMessage) instance, s);
  }
  
  /**
   * Unlike ContainerBuilder's setters, this takes an already built FlagsMessage, the type
   * FlagsBuilder edits, rather than a builder.
   */
  public final void setEntry(FlagsMessage par) {
    copyOnWrite();
    ExtendedMessage.setEntry((ExtendedMessage) instance, par);
  }
}
