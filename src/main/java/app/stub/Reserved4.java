/*
 * Empty final class with no state or behaviour beyond its constructor.
 */
package app.stub;

public final class Reserved4 {

    public Reserved4() {
        super();
    }
}
