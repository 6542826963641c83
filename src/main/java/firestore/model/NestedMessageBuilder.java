/*
 * Builds a NestedMessage by passing one value at a time to static NestedMessage setters after
 * copyOnWrite. The value can be a struct, a list, bytes, an int, a u1 value or a nested message.
 */
package firestore.model;

import com.google.protobuf.ByteString;

public final class NestedMessageBuilder extends com.google.protobuf.i implements com.google.protobuf.u0_2 {
    public final void setStructValue(StructValue structValue) {
        copyOnWrite();
        NestedMessage.setStructValue((NestedMessage) this.instance, structValue);
    }

    public final void setUnknownValue(com.google.protobuf.u1 value) {
        copyOnWrite();
        NestedMessage.setUnknownValue((NestedMessage) this.instance, value);
    }

    public final void setBytesValue(ByteString byteString) {
        copyOnWrite();
        NestedMessage.setBytesValue((NestedMessage) this.instance, byteString);
    }

    public final void setListValue(ListValue listValue) {
        copyOnWrite();
        NestedMessage.setListValue((NestedMessage) this.instance, listValue);
    }

    public final void setIntValue(int i) {
        copyOnWrite();
        NestedMessage.setIntValue((NestedMessage) this.instance, i);
    }

    /**
     * Unlike the other setters, this one takes a builder. It stores the message produced by
     * calling build_2 on that builder at this moment, cast to p_2, through
     * NestedMessage.setNestedValue.
     */
    public final void setNestedBuilder(com.google.protobuf.o_2 builder) {
        copyOnWrite();
        NestedMessage.setNestedValue((NestedMessage) this.instance, (com.google.protobuf.p_2) builder.build_2());
    }

    public NestedMessageBuilder(com.google.protobuf.m_2 message) {
        super(message);
    }
}
