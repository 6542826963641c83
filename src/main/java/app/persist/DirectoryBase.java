/*
 * Empty abstract base type with no members; SingletonHolder extends it.
 */
package app.persist;

abstract public class DirectoryBase {
}
