/*
 * A LinearLayout that fills its own children when it is built and shows the app version name and
 * the device MAC address in two labels. The one- and two-argument constructors both lead to the
 * three-argument one. That constructor stores the context before initView uses it to inflate the
 * layout.
 */
package com.eldenex.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.db.VersionUtil;
import app.util.DeviceIdProvider;

import com.yby.live.v12.xinghe.R;

public class AppInfoLayout  extends LinearLayout {
    public Context context;
    public TextView versionText;
    public TextView macText;

    public AppInfoLayout(Context context) {
        this(context, null);
    }

    public AppInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public AppInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;

        initView();
    }


    public final void initView() {
        // Passing this as the root attaches the inflated layout to this view and returns it, so
        // findViewById searches the new children.
        View convertView = LayoutInflater.from(context).
                inflate(R.layout.appinfo_view,this);
        versionText=(TextView)convertView.findViewById(R.id.appinfo_text_ver);
        macText=(TextView)convertView.findViewById(R.id.appinfo_text_mac);
        // Both texts are set once, at construction, and are not refreshed afterwards.
        versionText.setText("Version:"+VersionUtil.getVersionName(context));
        macText.setText("Mac:"+ DeviceIdProvider.getMacAddress());
    }
}
