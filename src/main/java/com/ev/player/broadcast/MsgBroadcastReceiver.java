/*
 * Handles an app-update broadcast. onReceive stores the context and picks a save folder by API
 * level; on the update action it reads the URL, version and package name from the intent and
 * starts downloadApk. downloadApk fetches the file asynchronously with OkHttp into saveDir, writes
 * percent progress to AppConfig.DOWNLOAD_PERCENT, and on completion sends a second broadcast
 * carrying the saved path. The fields are shared state, so each download uses whatever values the
 * latest broadcast set.
 */
package com.ev.player.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import app.live.AppConfig;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import java.io.File;
import java.io.IOException;

/**
 * 接收广播，并处理业务通知
 */
public class MsgBroadcastReceiver extends BroadcastReceiver {

    public PopupWindow popupWindow;
    public Button installButton;
    public Context context;
    public String saveDir; //存储路径
    public String url = ""; //下载地址
    public String version = ""; //版本号
    public String packageName = ""; //新apk包名
    public String apkPath = ""; //新apk路径

    public MsgBroadcastReceiver(Activity activity) {
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (v == installButton) {
                    installApk(); //安装新apk
                }
            }
        };
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        context = ctx;
        // API 25 and below save to the external storage root; later versions use the app's private
        // files folder.
        if (Build.VERSION.SDK_INT <= 25) {
            //7.1及以下
            saveDir = Environment.getExternalStorageDirectory() + "/";
        } else {
            saveDir = context.getFilesDir().getAbsolutePath() + "/";
        }

        if ("etv.live.update".equals(intent.getAction())) {
            url = intent.getStringExtra("url");
            version = intent.getStringExtra("version");
            packageName = intent.getStringExtra("pkgname");
            System.out.println("===========onReceive===========");

            downloadApk();
        }

    }

    public final void installApk() {
        try {
            Intent intent = new Intent();
            // NEW_TASK lets the install screen start from a context that is not an activity, such
            // as the one a receiver gets.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //下载
    public final void downloadApk() {
        if(TextUtils.isEmpty(url)) { return; }
        // For package "p" and version "2" the file is saveDir followed by "p_2.apk".
        String path = saveDir + packageName + "_" + version + ".apk";
        // Stops when the package name or version would place the file outside saveDir, for example
        // through ../ segments.
        if (!isInsideSaveDir(path)) { return; }

        File file = new File(path);
        // Any earlier file with this name is removed so that the download starts from an empty
        // file.
        if (file.isFile()) {
            file.delete();
        }

        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        // enqueue returns at once; both callbacks run later on an OkHttp worker thread, not on the
        // main thread.
        okHttpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();//失败
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        long total = response.body().contentLength();

                        File mFile = new File(path);
                        long sum = 0;
                        try (BufferedSink sink = Okio.buffer(Okio.sink(mFile))) {
                            Source source = response.body().source();
                            long bytesRead;
                            // Reads up to 8 KB per pass into the sink's buffer and flushes it to
                            // the file each time.
                            while ((bytesRead = source.read(sink.buffer(), 8 * 1024)) != -1) {
                                sum += bytesRead;
                                sink.flush();
                                // contentLength is -1 when the size is unknown, so progress is
                                // reported only for a known positive length; 4096 of 16384 bytes
                                // gives 25.
                                if (total > 0) {
                                    int progress = (int) (sum * 100 / total);
                                    AppConfig.DOWNLOAD_PERCENT = progress;
                                    System.out.println("progress = " + progress + "%");
                                }
                                //还可以在这里回调进度给activity
                            }

                            System.out.println("progress = 开始安装" + path);

                            sendInstallBroadcast(path);  //通知安装
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing the response in finally releases the connection whether the status
                    // was successful or not and whether or not writing threw.
                    response.close();
                }
            }
        });
    }

    private boolean isInsideSaveDir(String path) {
        try {
            // The trailing separator keeps a sibling folder that shares the prefix, such as files2
            // beside files, from passing the check.
            String base = new File(saveDir).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    //下载完毕，发送广播
    public final void sendInstallBroadcast(String installPath) {
        Intent intent = new Intent();
        intent.setAction("live_app_update_install_broad");
        intent.putExtra("install_path", installPath);
        context.sendBroadcast(intent);
    }


}
