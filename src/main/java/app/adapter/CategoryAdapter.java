/*
 * Feeds a list view with category rows built from LiveListModel.DataBean entries, one row per
 * entry. getView recycles row views through a CategoryViewHolder stored as the view tag. It splits
 * each classify name into a title and an optional subtitle, then colors the row by whether it
 * matches selectedPosition. setSelectedPosition is how callers move the highlight, since it stores
 * the index and asks the list to redraw.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldavia.http.model.LiveListModel;
import com.yby.live.v12.xinghe.R;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    public Context context;
    public List<LiveListModel.DataBean> classifies;
    /**
     * -1 means no row is highlighted; the constructor replaces it with the caller's index.
     */
    public int selectedPosition = -1;
    public int textColorRes;

    public String selectedColor = "#84bf09";

    /**
     * Both branches set the same unselected color resource; only the highlight color depends on
     * whether the package name matches the one checked here.
     */
    public CategoryAdapter(Context context, List<LiveListModel.DataBean> list, int selected) {
        this.context = context;
        this.classifies = list;
        this.selectedPosition = selected;
        if (context.getPackageName().equals("com.yby.live.v6.autv")) {
            selectedColor = "#5AC4F1";
            textColorRes = R.color.item_program_name_unselect;
        } else {
            selectedColor = "#d0a84d";
            textColorRes = R.color.item_program_name_unselect;
        }
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return classifies.size();
    }

    @Override
    public Object getItem(int position) {
        return classifies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        CategoryViewHolder holder = null;
        if (convertView == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.catgory_item2, null);
            holder = new CategoryViewHolder();
            holder.title = (TextView) contentView.findViewById(R.id.catgory_item_text);
            holder.subtitle = (TextView) contentView.findViewById(R.id.catgory_item_text2);
            contentView.setTag(holder);
            convertView = contentView;
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }

        try {
            LiveListModel.DataBean category = classifies.get(position);

            String name = category.getClassify();
            // Empty by default, so a name without a separator falls through to the single-line
            // branch. A slash is tried before an ampersand, so "A&B/C" splits into "A&B" and "C".
            String[] categoryName = new String[]{};
            if (name.contains("/")) {
                categoryName = name.split("/");
            } else if (name.contains("&")) {
                categoryName = name.split("&");
            }
            // Only exactly two parts give the two-line layout. "A/B/C" has three parts and "News/"
            // has one, because split drops trailing empty strings, so both show the whole name on
            // one line at size 25.
            if (categoryName.length == 2) {

                holder.title.setText(categoryName[0]);
                holder.subtitle.setText(categoryName[1]);
                holder.title.setTextSize(20);
                holder.subtitle.setTextSize(20);
                holder.subtitle.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextSize(25);
                holder.subtitle.setVisibility(View.GONE);
                holder.title.setText(name);
                holder.title.setTextColor(ContextCompat.getColorStateList(context, textColorRes));
            }

            if (selectedPosition != -1 && selectedPosition == position) {
                holder.title.setTextColor(Color.parseColor(selectedColor));
                holder.subtitle.setTextColor(Color.parseColor(selectedColor));
            } else {
                holder.title.setTextColor(ContextCompat.getColorStateList(context, textColorRes));
                holder.subtitle.setTextColor(ContextCompat.getColorStateList(context, textColorRes));
            }

        } catch (Exception e) {
            // A failure here, such as a null classify name, leaves the recycled row showing its
            // previous content.
            e.printStackTrace();
        }

        return convertView;
    }

    public class CategoryViewHolder {
        public TextView title;
        public TextView subtitle;
    }
}
