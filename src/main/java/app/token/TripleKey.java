/*
 * Immutable Key holding three int ids; lacking equals and hashCode, two keys with equal ids stay
 * distinct.
 */
package app.token;

public final class TripleKey implements Key {
  public final int textId;
  public final int parentId;
  public final int selectedId;

  public TripleKey(int textId, int parentId, int selectedId) {
    this.textId = textId;
    this.parentId = parentId;
    this.selectedId = selectedId;
  }
}
