/*
 * Sets the value, field reference and operator of a FieldFilter held in this.instance; each setter
 * calls copyOnWrite and then hands the cast instance to a static FieldFilter helper.
 */
package firestore.model;

import com.google.firestore.v1.StructuredQuery$FieldFilter$Operator;

public final class FieldFilterBuilder extends com.google.protobuf.i implements com.google.protobuf.u0_2 {

  public final void setValue(Value value) {
    copyOnWrite();
    FieldFilter.setValue((FieldFilter) this.instance, value);
  }

  public final void setField(FieldReference fieldReference) {
    copyOnWrite();
    FieldFilter.setField((FieldFilter) this.instance, fieldReference);
  }

  public final void setOperator(StructuredQuery$FieldFilter$Operator operator) {
    copyOnWrite();
    FieldFilter.setOperator((FieldFilter) this.instance, operator);
  }

  /**
   * Passes the given default instance on to the superclass.
   */
  public FieldFilterBuilder(com.google.protobuf.m_2 defaultInstance) {
    super(defaultInstance);
  }
}
