/*
 * Shows three linked lists: categories, the chosen category's channels and the chosen channel's
 * programme guide. onCreate builds the adapters, registers a receiver for "etv.live.update" and
 * starts ListLoadTask. That task fetches the live list on the shared pool, caches the JSON and, on
 * the main thread, refills the application's category list and opens the first category. Moving
 * focus in the category list refills the application's channel list. Moving focus in the channel
 * list loads that channel's EPG from preferences, and clicking a channel starts MyPlayerActivity
 * with its url, timeshifturl and id.
 */
package com.eldenex.liveplus.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.adapter.CategoryAdapter;
import app.adapter.EpgAdapter;
import app.adapter.ProgramAdapter;
import app.error.ErrorToastTask;
import app.live.AppConfig;
import app.live.NetworkClient;
import app.util.PreferenceUtil;
import lib.common.concurrent.task.BackgroundTask;

import com.eldenex.liveplus.application.MyApplication;
import com.ev.player.MyPlayerActivity;
import com.ev.player.broadcast.MsgBroadcastReceiver;
import com.ev.player.model.Model_EPG_list;
import com.google.gson.Gson;
import com.veldavia.http.model.LiveListModel;
import com.yby.live.v12.xinghe.R;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The launcher: categories, the chosen category's channels and the chosen channel's EPG.
 */
public class MainActivity extends Activity implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

    /**
     * Runs error reports on the UI thread for the activity it holds.
     */
    public static class ErrorHandler extends Handler {
        /**
         * The activity the reports are posted for; ErrorToastTask receives this handler.
         */
        public final MainActivity activity;

        public ErrorHandler(MainActivity activity) {
            // Binding to the main looper makes posted tasks run on the UI thread even when they
            // are posted from a pool thread, as ListLoadTask does.
            super(Looper.getMainLooper());
            this.activity = activity;
        }
    }

    public final ErrorHandler errorHandler = new ErrorHandler(this);
    public MyApplication app;
    public ListView categoryList;
    public ListView programList;
    public ListView epgList;
    public CategoryAdapter categoryAdapter;
    public ProgramAdapter programAdapter;
    public EpgAdapter epgAdapter;
    public MsgBroadcastReceiver msgReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        app = MyApplication.getInstance();
        categoryList = (ListView) findViewById(R.id.lv_category);
        programList = (ListView) findViewById(R.id.lv_program);
        epgList = (ListView) findViewById(R.id.lv_epg);
        // The category and channel adapters are given the application's shared lists, which
        // ListLoadTask and showCategory later clear and refill in place.
        categoryAdapter = new CategoryAdapter(this, app.classifyList, 0);
        programAdapter = new ProgramAdapter(this, app.liveProList, "", null);
        epgAdapter = new EpgAdapter(this, new ArrayList<Model_EPG_list.EpglistBean>());
        categoryList.setAdapter(categoryAdapter);
        programList.setAdapter(programAdapter);
        epgList.setAdapter(epgAdapter);
        // Only the category and channel lists get these listeners; the EPG list has no selection
        // handling, which is what lets onItemSelected treat every other parent as the channel
        // list.
        for (ListView list : new ListView[]{categoryList, programList}) {
            list.setOnItemSelectedListener(this);
            list.setOnItemClickListener(this);
        }

        msgReceiver = new MsgBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter("etv.live.update");
        // From API 33 the flagged overload is used, and RECEIVER_EXPORTED lets broadcasts from
        // other apps reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(msgReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(msgReceiver, filter);
        }
        // The load starts after the adapters are attached, so its result has lists and views to
        // fill.
        new ListLoadTask().execute();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate.
        unregisterReceiver(msgReceiver);
        super.onDestroy();
    }

    /**
     * Fetches the live list; on success caches it and returns it, else reports through
     * errorHandler and returns null.
     */
    public class ListLoadTask extends BackgroundTask<Void, Void, LiveListModel> {
        @Override
        public LiveListModel doInBackground(Void... params) {
            // Runs on a pool thread, so the blocking execute call below does not stall the UI.
            Request request = new Request.Builder().url(AppConfig.LIVE_LIST_URL).build();
            // try-with-resources closes the response whether parsing succeeds or throws.
            try (Response response = NetworkClient.client.newCall(request).execute()) {
                String json = response.body().string();
                LiveListModel model = new Gson().fromJson(json, LiveListModel.class);
                // Any code other than 200, or missing data, is turned into an exception; for
                // example code 500 throws "live list code 500", which the catch below reports.
                if (model.getCode() != 200 || model.getData() == null) {
                    throw new IOException("live list code " + model.getCode());
                }
                // Only a list that passed the check above is cached.
                MyApplication.db.saveListCache(json);
                return model;
            } catch (Exception e) {
                // Network, parse and check failures all end here; returning null makes
                // onPostExecute change nothing, so the lists keep what they showed before.
                errorHandler.post(new ErrorToastTask(errorHandler, e));
                return null;
            }
        }

        @Override
        public void onPostExecute(LiveListModel model) {
            if (model != null) {
                app.classifyList.clear();
                app.classifyList.addAll(model.getData());
                categoryAdapter.notifyDataSetChanged();
                // An empty category list is left unopened, because showCategory(0) reads element
                // 0.
                if (!app.classifyList.isEmpty()) {
                    showCategory(0);
                }
            }
        }
    }

    /**
     * Highlights the category, replaces the shared channel list with its channels, clears the
     * channel highlight (-1) and empties the EPG list; a category whose channel list is null
     * leaves the channel list empty.
     */
    public void showCategory(int position) {
        categoryAdapter.setSelectedPosition(position);
        app.liveProList.clear();
        if (app.classifyList.get(position).getList() != null) {
            app.liveProList.addAll(app.classifyList.get(position).getList());
        }
        programAdapter.setSelectedIndex(-1);
        epgAdapter.setItems(new ArrayList<Model_EPG_list.EpglistBean>());
    }

    /**
     * Highlights the channel and lists the EPG stored under its id.
     */
    public void showChannel(int position) {
        programAdapter.setSelectedIndex(position);
        // Each channel's EPG JSON is stored as a preference under its id, with "" when nothing is
        // stored.
        String epgJson = (String) PreferenceUtil.getPreference(this, app.liveProList.get(position).getId(), "");
        // An empty string is not parsed, and a null guide or a null epglist both show an empty
        // list.
        Model_EPG_list epg = TextUtils.isEmpty(epgJson) ? null : new Gson().fromJson(epgJson, Model_EPG_list.class);
        epgAdapter.setItems(epg == null || epg.getEpglist() == null ? new ArrayList<Model_EPG_list.EpglistBean>() : epg.getEpglist());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any parent that is not the category list is taken as the channel list, since only those
        // two lists get this listener.
        if (parent == categoryList) {
            showCategory(position);
        } else {
            showChannel(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked row is first handled as a selection, so a touch click updates the highlight
        // and EPG the same way as moving focus.
        onItemSelected(parent, view, position, id);
        // Only a channel click opens the player; the three extras are the ones
        // MyPlayerActivity.onCreate reads.
        if (parent == programList) {
            LiveListModel.DataBean.ListBean channel = app.liveProList.get(position);
            startActivity(new Intent(this, MyPlayerActivity.class)
                    .putExtra("url", channel.getUrl())
                    .putExtra("timeshifturl", channel.getTimeshifturl())
                    .putExtra("id", channel.getId()));
        }
    }
}
