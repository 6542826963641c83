/*
 * Marker interface with no methods; EmptyKey, NameIndexKey and TripleKey implement it.
 */
package app.token;

public interface Key {
}
