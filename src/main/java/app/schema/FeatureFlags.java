/*
 * Single-bit flags (1, 2, 4) that combine with bitwise OR; e.g. FLAG_READ | FLAG_EXEC is 5.
 */
package app.schema;

@SuppressWarnings("unused")
public final class FeatureFlags {
  public static final int FLAG_READ = 1 << 0;
  public static final int FLAG_WRITE = 1 << 1;
  public static final int FLAG_EXEC = 1 << 2;
}
