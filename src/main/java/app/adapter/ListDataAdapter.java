/*
 * Exposes a plain list to a wheel view through the WheelAdapter interface.
 */
package app.adapter;

import java.util.List;

import wheelview.adapter.WheelAdapter;

public class ListDataAdapter<T> implements WheelAdapter {

    public List<T> items;

    public ListDataAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        // An out-of-range index yields an empty string instead of throwing.
        if(index >= 0 && index < items.size()){
            return items.get(index);
        }
        return "";
    }
}
