/*
 * Factory whose get() returns a fresh stub object chosen by kind on every call.
 */
package app.module;

import app.stub.Reserved1;
import app.stub.Reserved2;
import app.stub.Reserved4;
import dagger.internal.Factory;

public final class ObjectProvider implements Factory {

    public final int kind;
    public final AppComponent module;

    public ObjectProvider(AppComponent module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        // Kind 0 gives Reserved1 and kind 1 gives Reserved2. Any other value, including 2 or a
        // negative number, gives Reserved4.
        switch (kind) {
            case 0:
                return new Reserved1();
            case 1:
                return new Reserved2();
            default:
                return new Reserved4();
        }
    }
}
