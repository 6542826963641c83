/*
 * Empty marker interface with no methods; types opt in by implementing it.
 */
package app.resolve;

public interface Marker {}
