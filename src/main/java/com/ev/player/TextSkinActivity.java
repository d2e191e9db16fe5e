/*
 * Builds a test screen: it loads a layout, gives one button a focus-style background, routes
 * clicks on two text views to this activity's onClick, and fills two list views from one shared
 * list of fifteen strings.
 */
package com.ev.player;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.SkinAdapter;

import com.yby.live.v12.xinghe.R;

import java.util.ArrayList;

public class TextSkinActivity extends Activity implements View.OnClickListener{
    public Button button;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_skin);
        TextView textView = (TextView) findViewById(R.id.tv);

        button  =  (Button) findViewById(R.id.btn);
        button.setBackgroundResource(R.drawable.listview_left_focus);
        findViewById(R.id.tv_default).setOnClickListener(this);
        findViewById(R.id.tv_pink).setOnClickListener(this);

        ListView listView = (ListView) findViewById(R.id.listview);
        ListView listView1 = (ListView) findViewById(R.id.listview1);

        // One list backs both adapters, so both list views show the same fifteen rows, labelled
        // 数据0 to 数据14.
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            strings.add("数据"+i);
        }
        listView.setAdapter(new SkinAdapter(this,strings));

        listView1.setAdapter(new SkinAdapter(this,strings));


    }

    @Override
    public void onClick(View v) {


        // Clicks arrive only from tv_default and tv_pink, the two views registered in onCreate.
        switch (v.getId()){
            case R.id.tv_default:

                break;

            case R.id.tv_pink:

                break;
        }
    }
}
