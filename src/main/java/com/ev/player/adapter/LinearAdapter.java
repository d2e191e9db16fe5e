/*
 * Feeds a RecyclerView with one text row per EncryptUrlModel, showing its name, and reports row
 * clicks to an optional listener by adapter position. There is no constructor, so the caller
 * assigns items, context and listener directly on the public fields.
 */
package com.ev.player.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldavia.http.model.EncryptUrlModel;
import com.yby.live.v12.xinghe.R;

import java.util.ArrayList;

public class LinearAdapter extends RecyclerView.Adapter<LinearAdapter.ItemViewHolder> {
    public LinearItemClickListener listener;
    public ArrayList<EncryptUrlModel> items;
    /**
     * items and context must be set before the RecyclerView first asks for a count or a view, as
     * getItemCount and onCreateViewHolder read them without checks.
     */
    public Context context;


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        holder.itemText.setText(items.get(position).getName());
        holder.itemText.setFocusable(true);
        holder.itemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener turns the click into a no-op; the position passed on is the one
                // captured when the row was bound.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.linear_item, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView itemText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.item);

        }
    }

    public interface LinearItemClickListener {
        void onItemClick(int position);
    }
}
