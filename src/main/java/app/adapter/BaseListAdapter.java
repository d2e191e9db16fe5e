/*
 * Gives a BaseAdapter a context, the item list and a LayoutInflater built from that context, and
 * reports counts, items and ids by position; subclasses still supply getView, which can use the
 * inflater to build rows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over items; subclasses inflate and bind the rows.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    /**
     * The same context is the one the inflater is built from in the constructor.
     */
    public Context context;
    public List<T> items;
    public LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view draws nothing rather than asking for
        // rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position itself, so it changes whenever items before it are added or
        // removed.
        return position;
    }
}
