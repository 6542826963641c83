/*
 * Immutable Key pairing a name string with an int index; compares by identity.
 */
package app.token;

public final class NameIndexKey implements Key {
  public final String name;
  public final int index;

  public NameIndexKey(String name, int index) {
    this.name = name;
    this.index = index;
  }
}
