/*
 * Sets a ContainerMessage's header, body and footer from other builders: each setter calls
 * copyOnWrite, then passes the inherited instance and the cast build_2 result to a static
 * ContainerMessage setter.
 */
package firestore.model;

public final class ContainerBuilder
    extends com.google.protobuf.i
    implements com.google.protobuf.u0_2 {

  public ContainerBuilder(com.google.protobuf.m_2 par) {
    super(par);
  }
  

  public final void setHeader(HeaderBuilder builder) {
    copyOnWrite();
    ContainerMessage.setHeader(
        (ContainerMessage) instance, 
        (HeaderMessage) builder.build_2());
  }
  
  public final void setBody(BodyBuilder builder) {
    copyOnWrite();
    ContainerMessage.setBody(
        (ContainerMessage) instance, 
        (BodyMessage) builder.build_2());
  }
  
  public final void setFooter(FieldFilterBuilder builder) {
    copyOnWrite();
    // The footer takes a FieldFilter, so a build_2 result of any other type fails the cast with
    // ClassCastException.
    ContainerMessage.setFooter(
        (ContainerMessage) instance, 
        (FieldFilter) builder.build_2());
  }
}
