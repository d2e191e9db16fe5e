/*
 * Shows a screen with two focusable tiles: one reveals a disclaimer panel and the other reveals a
 * support image. onCreate binds the views, makes this activity the click and focus listener of
 * both tiles, and fills the disclaimer text with a contact value chosen by package name. A click
 * changes which of three areas is visible: the content panel, the image, or the second layout,
 * which both branches hide. A focus change marks the matching label as selected and scales the
 * tile up, or back down when focus is lost.
 */
package com.eldenex.liveplus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.live.AppConfig;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.yby.live.v12.xinghe.R;

public class AboutActivity extends Activity implements View.OnClickListener, View.OnFocusChangeListener{

    public FrameLayout diagnosisFrame;
    public FrameLayout speedTestFrame;
    public LinearLayout contentLayout;
    public LinearLayout twoLayout;
    public TextView disclaimerText;
    public TextView contactText;
    public ImageView serviceImage;
    /**
     * Placeholder and error image for the remote load; the next drawable serves as source,
     * placeholder and error for the one special package.
     */
    public int onlineBgRes = R.drawable.online_bg;
    public int autvServiceRes = R.drawable.autv_service;

    /**
     * Scales the view from 100% to 110% around its centre over 350 ms. fillAfter on both the
     * animation and the set keeps it at 110% instead of snapping back.
     */
    public final void zoomIn(final View view) {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f,
                1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(350);
        scaleAnimation.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillAfter(true);
        // Clearing first cancels any running zoom so the new one starts at once. zoomOut likewise
        // always starts from 110%, even if a zoom-in was cut short.
        view.clearAnimation();
        view.startAnimation(animationSet);
    }

    /**
     * The mirror of zoomIn: it shrinks the view from 110% to 100% around its centre over 350 ms
     * and holds the final size.
     */
    public final void zoomOut(final View view) {

        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.1f, 1.0f, 1.1f,
                1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(350);
        scaleAnimation.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillAfter(true);
        view.clearAnimation();
        view.startAnimation(animationSet);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only the two tile ids registered in onCreate arrive here; any other id matches no case
        // and changes nothing.
        switch (v.getId()) {
            case R.id.framelayout_diagnosis:
                // The same visibility set as the showDisclaimer path in onCreate: content visible,
                // image and second layout hidden.
                serviceImage.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                twoLayout.setVisibility(View.GONE);
                break;
            //在线客服
            case R.id.framelayout_speedtest:
                // For one package name the image comes from a bundled drawable and needs no
                // network. Every other package loads the URL in AppConfig and shows the local
                // background while loading or on failure.
                if (getPackageName().equals("com.yby.live.v6.autv")) {
                    DrawableTypeRequest<Integer> imageRequest = Glide.with(this).load(autvServiceRes);
                    imageRequest.placeholder(autvServiceRes);
                    imageRequest.error(autvServiceRes);
                    // With disk caching off, each click requests the remote image again instead of
                    // reading a stored copy.
                    imageRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
                    imageRequest.into(serviceImage);
                } else {
                    DrawableTypeRequest<String> imageRequest = Glide.with(this).load(AppConfig.OnLine_ServerImg);
                    imageRequest.placeholder(onlineBgRes);
                    imageRequest.error(onlineBgRes);
                    imageRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
                    imageRequest.into(serviceImage);
                }
                // The view is shown as soon as the load is queued; Glide fills it asynchronously,
                // so the placeholder appears first.
                serviceImage.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                twoLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_mine_activity);
        diagnosisFrame = (FrameLayout) findViewById(R.id.framelayout_diagnosis);
        speedTestFrame = (FrameLayout) findViewById(R.id.framelayout_speedtest);
        contentLayout = (LinearLayout) findViewById(R.id.dis_content_lay);
        twoLayout = (LinearLayout) findViewById(R.id.ll_two_lay);
        serviceImage = (ImageView) findViewById(R.id.service);

        // Both tiles share this activity as their click and focus listener; the handlers tell them
        // apart by view id.
        speedTestFrame.setOnClickListener(this);
        diagnosisFrame.setOnClickListener(this);

        speedTestFrame.setOnFocusChangeListener(this);
        diagnosisFrame.setOnFocusChangeListener(this);
        disclaimerText = (TextView) findViewById(R.id.tv_disclaimer);
        contactText = (TextView) findViewById(R.id.tv_contact);
        TextView textView = (TextView) findViewById(R.id.tv_disclaimer_content);
        // The disclaimer string takes one format argument, and the value passed depends on the
        // same package-name check used in onClick.
        if (getPackageName().equals("com.yby.live.v6.autv")) {
            textView.setText(getResources().getString(R.string.str_disclaimer_content, "support@service.example"));
        } else {
            textView.setText(getResources().getString(R.string.str_disclaimer_content, "help@service.example"));
        }
        Intent mintent =getIntent();
        // A caller can open the screen straight on the disclaimer with this extra. When the extra
        // is absent it defaults to false, and the layout keeps its inflated visibility.
        if (mintent.getBooleanExtra("showDisclaimer",false)){
            serviceImage.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            twoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Any focused view other than the speed-test tile counts as the disclaimer tile, so
            // exactly one of the two labels is selected after each focus gain.
            if (view.getId() == R.id.framelayout_speedtest) {
                contactText.setSelected(true);
                disclaimerText.setSelected(false);
            } else {
                contactText.setSelected(false);
                disclaimerText.setSelected(true);
            }
            zoomIn(view);

        } else {
            zoomOut(view);
        }
    }

}
