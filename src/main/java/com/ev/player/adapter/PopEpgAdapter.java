/*
 * Shows a list of EPG entries in a RecyclerView, each row holding its start and end times on two
 * lines and its name. The constructor takes the initial list, setEpgList swaps it and redraws, and
 * setOnItemClickListener supplies the handler that receives row clicks and long clicks by
 * position. Each row's background switches between two drawables as it gains and loses focus.
 */
package com.ev.player.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ev.player.model.Model_EPG_list;
import com.yby.live.v12.xinghe.R;

import java.util.List;

public class PopEpgAdapter extends RecyclerView.Adapter<PopEpgAdapter.EpgViewHolder> {

    public List<Model_EPG_list.EpglistBean> epgList; //列表数据
    public LayoutInflater inflater;

    public PopEpgAdapter(Context context, List<Model_EPG_list.EpglistBean> dataList) {
        this.epgList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return epgList == null ? 0 : epgList.size();
    }

    public EpgItemClickListener itemClickListener;

    public interface EpgItemClickListener {
        void onItemLongClick(int position);

        void onItemClick(int position);
    }

    public void setOnItemClickListener(EpgItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final PopEpgAdapter.EpgViewHolder holder, final int position) {
        final Model_EPG_list.EpglistBean epgItem = epgList.get(position);

        String starttime = epgItem.getStartime();
        String endtime = epgItem.getEndtime();

        // Keeps the text from the first space onward, space included, so a value like "day 08:00"
        // shows as " 08:00"; each time string needs a space, since indexOf returns -1 otherwise
        // and substring(-1) throws.
        starttime = starttime.substring(starttime.indexOf(" "));
        endtime = endtime.substring(endtime.indexOf(" "));
        holder.timeView.setText(starttime + "\n" + endtime);
        holder.nameView.setText(epgItem.getName());

        holder.layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    holder.layout.setBackgroundResource(R.drawable.ic_epg_bg_select);
                } else {
                    holder.layout.setBackgroundResource(R.drawable.ic_epg_bg);
                }
            }
        });

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemClickListener must be set through setOnItemClickListener before the user
                // clicks, because it is called here without a null check.
                itemClickListener.onItemClick(position);
            }
        });
        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickListener.onItemLongClick(position);
                // Returning true consumes the long press, so releasing it does not also fire a
                // click.
                return true;
            }
        });

    }

    @NonNull
    @Override
    public PopEpgAdapter.EpgViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new EpgViewHolder(inflater.inflate(R.layout.epg_pop_item, viewGroup, false));
    }


    public void setEpgList(List<Model_EPG_list.EpglistBean> newList) {
        // A null list leaves the current data in place, but the refresh below still runs.
        if (newList != null) {
            epgList = newList;

        }
        super.notifyDataSetChanged();
    }

    public static class EpgViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nameView;
        public LinearLayout layout;

        public EpgViewHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.tv_epg_time);
            nameView = view.findViewById(R.id.tv_epg_name);
            layout = view.findViewById(R.id.pop_epg_layout);

        }
    }
}
