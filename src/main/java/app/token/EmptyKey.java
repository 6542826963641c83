/*
 * Key with no fields; without an equals override, instances compare by identity.
 */
package app.token;

public final class EmptyKey implements Key {
}
