/*
 * Holds one shared, eagerly created instance of this empty DirectoryBase subclass.
 */
package app.persist;

public class SingletonHolder extends DirectoryBase {

    public static final SingletonHolder INSTANCE = new SingletonHolder();

}
