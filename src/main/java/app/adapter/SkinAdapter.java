/*
 * Feeds a list view with plain text rows, one per string in names, and uses the row index as the
 * item id. getView inflates a row only when no recycled view is given, and it keeps the row's
 * TextView in a SkinViewHolder tag so later binds skip the lookup.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yby.live.v12.xinghe.R;

import java.util.ArrayList;

public class SkinAdapter extends BaseAdapter {
    public ArrayList<String> names;
    public Context context;
    public SkinAdapter(Context context, ArrayList<String> names) {
        this.names = names;
        this.context = context;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int i) {
        return names.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SkinViewHolder holder = null;
        if (view == null) {
            holder = new SkinViewHolder();

            view = LayoutInflater.from(context).inflate(R.layout.test_item_skin,null);
            holder.nameText = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (SkinViewHolder) view.getTag();
        }
        // Runs for both new and recycled rows, so a reused view always shows the name for the
        // current position.
        holder.nameText.setText(names.get(i));
        return view;
    }

    public class SkinViewHolder {
        public TextView nameText;
    }
}
