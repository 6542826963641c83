/*
 * Empty final class with no fields or methods beyond its constructor.
 */
package app.stub;

public final class Reserved1 {

    public Reserved1() {
        super();
    }
}
