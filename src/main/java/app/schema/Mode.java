/*
 * Holds two distinct int mode codes, 1 and 2, and nothing else.
 */
package app.schema;

@SuppressWarnings("unused")
public final class Mode {
  public static final int MODE_FAST = 1;
  public static final int MODE_SLOW = 2;
}
