/*
 * Shows a programme guide list, one row per Model_EPG_list.EpglistBean, on top of BaseListAdapter,
 * from which the items, context and inflater used here are inherited. getView inflates or recycles
 * a row, bindViews caches its child views in an EpgViewHolder, and bindItem fills in the name, the
 * start and end times and the text color. setItems swaps the whole list and setSelectedPosition
 * moves the highlight, and each triggers a redraw.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ev.player.model.Model_EPG_list;
import com.yby.live.v12.xinghe.R;

import java.util.List;

public class EpgAdapter extends BaseListAdapter<Model_EPG_list.EpglistBean> {
    public int selectedPosition = -1;
    public int textColorRes;

    public EpgAdapter(Context context, List<Model_EPG_list.EpglistBean> items) {
        super(context, items);
        this.context = context;
        textColorRes = R.color.item_program_name_unselect;
    }

    @SuppressLint("NewApi")
    public final void bindItem(EpgViewHolder holder, int position) {
        try {
            Model_EPG_list.EpglistBean item = items.get(position);
            String startime = item.getStartime();
            String endtime = item.getEndtime();

            holder.nameText.setText(item.getName());

            // Each time keeps the part after its first space, so "d 08:00" and "d 09:30" give
            // "08:00  09:30". A value with no space throws here and is caught below, and the time
            // then keeps the recycled row's text.
            holder.timeText.setText(startime.split(" ")[1] + "  " + endtime.split(" ")[1]);

            // White is used only when the row is selected and the programme is time-shiftable; a
            // selected row that isn't time-shiftable falls back to the normal color.
            if (selectedPosition == position && item.isTimeShift()) {
                holder.timeText.setTextColor(Color.parseColor("#FFFFFF"));
                holder.nameText.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.timeText.setTextColor(ContextCompat.getColorStateList(context, textColorRes));
                holder.nameText.setTextColor(ContextCompat.getColorStateList(context, textColorRes));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EpgViewHolder holder;

        if (convertView == null) {
            holder = new EpgViewHolder();
            convertView = inflater.inflate(R.layout.catgory_epg_item, null);
            bindViews(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (EpgViewHolder) convertView.getTag();
        }

        bindItem(holder, position);
        return convertView;
    }

    public final void bindViews(EpgViewHolder holder, View convertView) {
        holder.timeText = (TextView) convertView.findViewById(R.id.catgory_epg_item_time_text);
        holder.nameText = (TextView) convertView.findViewById(R.id.catgory_epg_item_name_text);
        holder.icon = (ImageView) convertView.findViewById(R.id.epg_icon);
    }


    /**
     * Returning false makes ListView ask isEnabled for each row, and that method accepts every
     * position.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    public void setItems(List<Model_EPG_list.EpglistBean> items) {
        this.items = items;
        super.notifyDataSetChanged();
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public static class EpgViewHolder {
        public TextView timeText;
        public TextView nameText;
        public ImageView icon;
    }

}
