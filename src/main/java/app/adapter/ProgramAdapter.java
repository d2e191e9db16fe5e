/*
 * Builds channel rows for a list, one per LiveListModel.DataBean.ListBean, on top of
 * BaseListAdapter's items and inflater. getView recycles a row through a ProgramViewHolder.
 * bindItem decides what the row shows from three pieces of shared state: selectedOrder, the
 * favorites list and selectedIndex. ImageLoader fetches channel logos asynchronously with options
 * from ImageOptionsHolder. Callers change the state through updateSelection or setSelectedIndex,
 * each of which redraws the list.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.veldavia.http.model.LiveListModel;
import com.yby.live.v12.xinghe.R;

import java.util.List;

public class ProgramAdapter extends BaseListAdapter<LiveListModel.DataBean.ListBean> {

    /**
     * Channels to mark with the favorite icon, matched to rows by id; it may be null, and then no
     * row shows the icon.
     */
    public List<LiveListModel.DataBean.ListBean> favorites;

    public Context context;
    public String selectedOrder = "";
    public int selectedIndex = -1;

    /**
     * These hold color and drawable resource ids; the constructor picks the highlight pair from
     * the package name.
     */
    public int selectedTextColor = R.color.item_program_name_select;

    public int selectedBackground = R.drawable.channel_id_sel;
    public int unselectedTextColor = R.color.item_program_name_unselect;


    public ProgramAdapter(Context context, List<LiveListModel.DataBean.ListBean> items, String selectedOrder, List<LiveListModel.DataBean.ListBean> favorites) {
        super(context, items);
        this.selectedOrder = selectedOrder;
        this.context = context;
        this.favorites = favorites;

        if (context.getPackageName().equals("com.yby.live.v6.autv")) {
            selectedTextColor = R.color.item_program_name_select_blue;
            unselectedTextColor = R.color.item_program_name_unselect;

            selectedBackground = R.drawable.channel_id_share_sel;

        } else {
            selectedTextColor = R.color.item_program_name_select;
            unselectedTextColor = R.color.item_program_name_unselect;

            selectedBackground = R.drawable.channel_id_sel;
        }
    }

    @SuppressLint("NewApi")
    public final void bindItem(ProgramViewHolder holder, int position) {
        LiveListModel.DataBean.ListBean item = items.get(position);
        // Compares the row's order string with selectedOrder; a match swaps the order number for
        // the play icon.
        if (item.getOrder().equals(selectedOrder)) {
            holder.orderText.setText("");
            holder.orderText.setBackground(context.getResources().getDrawable(R.drawable.item_play_icon));
            holder.nameText.setTextColor(ContextCompat.getColorStateList(context, selectedTextColor));
        } else {
            holder.orderText.setText(item.getOrder());
            holder.orderText.setBackground(context.getResources().getDrawable(R.drawable.item_order_bg));
            holder.nameText.setTextColor(ContextCompat.getColorStateList(context, unselectedTextColor));
        }
        holder.nameText.setText(item.getDname());

        // The icon is hidden first so a recycled row loses a star it showed for another channel,
        // then shown on the first id match. The scan makes one pass over favorites for each bound
        // row.
        holder.favoriteIcon.setVisibility(View.GONE);
        if (favorites != null) {
            for (LiveListModel.DataBean.ListBean pros : favorites) {
                if (pros.getId().equals(item.getId())) {
                    holder.favoriteIcon.setVisibility(View.VISIBLE);
                    holder.favoriteIcon.setBackground(context.getResources().getDrawable(R.drawable.ico_fav));
                    break;
                }
            }
        }

        try {
            // Only URLs starting with "http", which covers https, are loaded. Anything else,
            // including null or empty, goes to ImageLoader with an empty URI, so the view gets a
            // new request instead of keeping the previous one. Errors from the loader are dropped.
            if (item.getIcon() != null && !item.getIcon().isEmpty() && item.getIcon().startsWith("http")) {
                ImageLoader.getInstance().displayImage(item.getIcon(), holder.icon, new ImageOptionsHolder().createOptions(context));
            } else {
                ImageLoader.getInstance().displayImage("", holder.icon);
            }
        } catch (Exception ex) {
        }

        int timeshift = item.getTimeshift();
        String timesurl = item.getTimeshifturl();
        // The back icon needs both timeshift equal to 1 and a non-empty time-shift URL.
        if (timeshift == 1 && !TextUtils.isEmpty(timesurl)) {
            holder.backIcon.setVisibility(View.VISIBLE);
        } else {
            holder.backIcon.setVisibility(View.GONE);
        }


        // Both branches rewrite the order text, its background and the name color, so these
        // settings are what the row finally shows, replacing the play-icon state chosen from
        // selectedOrder above. Only the selected index gets the highlight background and white
        // order text.
        if (selectedIndex == position) {
            holder.orderText.setText(item.getOrder());
            holder.orderText.setBackground(context.getResources().getDrawable(selectedBackground));
            holder.nameText.setTextColor(ContextCompat.getColorStateList(context, selectedTextColor));
            holder.orderText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.orderText.setText(item.getOrder());
            holder.orderText.setBackground(context.getResources().getDrawable(R.drawable.item_order_bg));
            holder.nameText.setTextColor(ContextCompat.getColorStateList(context, unselectedTextColor));
            holder.orderText.setTextColor(ContextCompat.getColorStateList(context, unselectedTextColor));
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProgramViewHolder holder;

        if (convertView == null) {
            holder = new ProgramViewHolder();
            convertView = inflater.inflate(R.layout.catgory_program_item, null);
            bindViews(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProgramViewHolder) convertView.getTag();
        }

        bindItem(holder, position);

        return convertView;
    }

    public final void bindViews(ProgramViewHolder holder, View convertView) {
        holder.icon = (ImageView) convertView.findViewById(R.id.catgory_program_item_ico);
        holder.orderText = (TextView) convertView.findViewById(R.id.catgory_program_item_order_text);
        holder.nameText = (TextView) convertView.findViewById(R.id.catgory_program_item_text);
        holder.favoriteIcon = (ImageView) convertView.findViewById(R.id.favo_img);
        holder.backIcon = (ImageView) convertView.findViewById(R.id.back_img);
    }

    public void updateSelection(String order, List<LiveListModel.DataBean.ListBean> favos) {
        // A null favos keeps the current favorites list, so callers can move the playing channel
        // without sending the favorites again.
        selectedOrder = order;
        if (favos != null) {
            favorites = favos;
        }
        super.notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public static class ProgramViewHolder {
        public ImageView icon;
        public TextView orderText;
        public TextView nameText;
        public ImageView favoriteIcon;
        public ImageView backIcon;
    }
}


class ImageOptionsHolder {
    public DisplayImageOptions displayOptions;

    /**
     * Builds a new options object on each call, and bindItem creates a new holder for each row, so
     * displayOptions only keeps the object this call returned.
     */
    public final DisplayImageOptions createOptions(Context context) {
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(null) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(null)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(null) //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)  //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .build();
        return displayOptions;
    }
}
