/*
 * Empty final class with nothing but an explicit no-argument constructor.
 */
package app.stub;

public final class Reserved2 {

    public Reserved2() {
        super();
    }
}
