/*
 * Exposes the inclusive integer range start..end as wheel items, converting a position to a value
 * by adding start and a value back to a position by subtracting it.
 */
package app.adapter2;

import com.contrarywind.adapter.WheelAdapter;

public class IntRangeAdapter implements WheelAdapter {
    public int end;
    public int start;

    public IntRangeAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    // Both bounds are inclusive
    @Override
    public int getItemsCount() {
        return (this.end - this.start) + 1;
    }

    @Override
    public Object getItem(int pos) {
        if (pos < 0 || pos >= getItemsCount()) {
            return Integer.valueOf(0);
        }
        return Integer.valueOf(this.start + pos);
    }

    @Override
    public int indexOf(Object item) {
        try {
            // Out-of-range Integers are not rejected: with start 5, item 3 gives -2. Only a null
            // or non-Integer item fails the cast and returns -1.
            return ((Integer) item).intValue() - this.start;
        } catch (Exception e) {
            return -1;
        }
    }
}
