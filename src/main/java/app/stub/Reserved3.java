/*
 * Empty final class that declares no members, not even a constructor.
 */
package app.stub;

public final class Reserved3 {

}
