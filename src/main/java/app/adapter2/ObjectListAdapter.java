/*
 * Presents a list as wheel items by delegating the count, lookup and search to the list itself.
 * Out-of-range positions get an empty string instead of an exception.
 */
package app.adapter2;

import java.util.List;

import com.contrarywind.adapter.WheelAdapter;

public class ObjectListAdapter<T> implements WheelAdapter {
    public List<T> items;

    public ObjectListAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int pos) {
        if (pos < 0 || pos >= this.items.size()) {
            return "";
        }
        return this.items.get(pos);
    }

    @Override
    public int indexOf(Object item) {
        return this.items.indexOf(item);
    }
}
