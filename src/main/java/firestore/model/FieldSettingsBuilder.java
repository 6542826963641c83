/*
 * Builds a FieldSettings message by writing the sub-entry, entry, name or header through static
 * FieldSettings setters on the wrapped instance. Each write is preceded by copyOnWrite, so a
 * message already built from this builder is not altered.
 */
package firestore.model;

public final class FieldSettingsBuilder extends com.google.protobuf.i implements com.google.protobuf.u0_2 {
    public final void setSubEntry(SubEntry subEntry) {
        copyOnWrite();
        FieldSettings.setSubEntry((FieldSettings) this.instance, subEntry);
    }

    public final void setEntry(Entry entry) {
        copyOnWrite();
        FieldSettings.setEntry((FieldSettings) this.instance, entry);
    }

    public final void setName(String str) {
        copyOnWrite();
        FieldSettings.setName((FieldSettings) this.instance, str);
    }

    public final void setHeader(Header header) {
        copyOnWrite();
        FieldSettings.setHeader((FieldSettings) this.instance, header);
    }

    public FieldSettingsBuilder(com.google.protobuf.m_2 message) {
        super(message);
    }
}
