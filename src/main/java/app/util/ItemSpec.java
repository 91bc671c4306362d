/*
 * Plain mutable holder of four public fields, with no behavior or validation.
 */
package app.util;

public class ItemSpec {
    public int type;

    public String name;

    public int count;

    public int index;
}
