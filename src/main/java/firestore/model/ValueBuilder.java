/*
 * Sets one kind of content at a time on the Value in this.instance. Every mutator calls
 * copyOnWrite and then forwards to a static Value setter. The overloads that take a builder first
 * call build_2 on it and pass the result along. getMapValue only reads the instance.
 */
package firestore.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.NullValue;
import values.ArrayValue;
import values.ArrayValueBuilder;

public final class ValueBuilder extends com.google.protobuf.i implements com.google.protobuf.u0_2 {

  public final void setNullValue(NullValue nullValue) {
    copyOnWrite();
    Value.setNullValue((Value) this.instance, nullValue);
  }

  public final void setBooleanValue(boolean z) {
    copyOnWrite();
    Value.setBooleanValue((Value) this.instance, z);
  }

  public final void setIntegerValue(long j) {
    copyOnWrite();
    Value.setIntegerValue((Value) this.instance, j);
  }

  public final void setDoubleValue(double d) {
    copyOnWrite();
    Value.setDoubleValue((Value) this.instance, d);
  }

  /**
   * Here the static helper takes the timestamp before the instance, as the string and reference
   * helpers also do. The other helpers take the instance first, so check the argument order when
   * adding a setter.
   */
  public final void setTimestampValue(Timestamp timestamp) {
    copyOnWrite();
    Value.setTimestampValue(timestamp, (Value) this.instance);
  }

  public final void setStringValue(String str) {
    copyOnWrite();
    Value.setStringValue(str, (Value) this.instance);
  }

  public final void setBytesValue(ByteString byteString) {
    copyOnWrite();
    Value.setBytesValue((Value) this.instance, byteString);
  }

  public final void setReferenceValue(String str) {
    copyOnWrite();
    Value.setReferenceValue(str, (Value) this.instance);
  }

  public final void setGeoPointValue(com.google.protobuf.t1_2 geoPointBuilder) {
    copyOnWrite();
    Value.setGeoPointValue((Value) this.instance, (com.google.protobuf.u1) geoPointBuilder.build_2());
  }

  public final void setTimestampValue(TimestampBuilder timestampBuilder) {
    copyOnWrite();
    // The instance is read after copyOnWrite, so the helper receives whatever copyOnWrite left in
    // this.instance.
    Value value = (Value) this.instance;
    Value.setTimestampValue((Timestamp) timestampBuilder.build_2(), value);
  }

  public final void setArrayValue(ArrayValueBuilder arrayValueBuilder) {
    copyOnWrite();
    Value.setArrayValue((Value) this.instance, (ArrayValue) arrayValueBuilder.build_2());
  }

  public final void setMapValue(Struct struct) {
    copyOnWrite();
    Value.setMapValue((Value) this.instance, struct);
  }

  public final void setMapValue(StructBuilder structBuilder) {
    copyOnWrite();
    Value.setMapValue((Value) this.instance, (Struct) structBuilder.build_2());
  }

  /**
   * There is no copyOnWrite call here because the instance is only read.
   */
  public final Struct getMapValue() {
    return ((Value) this.instance).getMapValue();
  }

  public ValueBuilder(com.google.protobuf.m_2 defaultInstance) {
    super(defaultInstance);
  }
}
