/*
 * A TextView that shows a time or duration as HH:mm:ss, taking either whole seconds or
 * milliseconds.
 */
package com.ev.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class TimerView extends TextView {
    public TimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerView(Context context) {
        super(context);
    }

    /**
     * 直接传秒即可
     *
     * @param seconds 秒
     */
    @SuppressLint("SimpleDateFormat")
    public void setTextBySeconds(int seconds) {
        Date date = new Date(seconds * 1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss"); // HH-24小时
        this.setText(sdf.format(date));
    }

    /**
     * 传毫秒值
     *
     * @param milliseconds 毫秒
     */
    public void setTextByMillisecond(int milliseconds) {
        // Integer division drops the sub-second remainder, so 999 ms shows as 00:00:00.
        int seconds = milliseconds / 1000;

        int second = seconds % 60;
        int minute = (seconds / 60) % 60;
        // Hours are not wrapped at 24: 3725000 ms gives 3725 s, which is hour 1, minute 2 and
        // second 5, printed as 01:02:05, while a hundred hours prints 100 in the hour field.
        int hour = seconds / 60 / 60;

        this.setText(String.format("%02d:%02d:%02d", hour, minute, second));

    }

}
