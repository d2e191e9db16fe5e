/*
 * Adds a setOnSeekBarChangeListener overload whose listener is also given the thumb's horizontal
 * position, computed from the bar's width, padding and max.
 */
package com.ev.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar whose listener is also told the thumb's x, so an indicator can follow it.
 */
public class IndicatorSeekBar extends SeekBar {

    public interface OnIndicatorSeekBarChangeListener {
        /**
         * left is the thumb's x in pixels from the bar's left edge.
         */
        void onProgressChanged(SeekBar seekBar, int progress, float left);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An overload, not an override: the plain OnSeekBarChangeListener setter still works, and
     * calling either replaces the wrapper the other installed.
     */
    public void setOnSeekBarChangeListener(final OnIndicatorSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The usable track is the view width less both side paddings.
                int track = getWidth() - getPaddingLeft() - getPaddingRight();
                // For width 500, padding 20 on each side, max 100 and progress 50: the track is
                // 460 and left is 20 + 460 × 0.5 = 250. Math.max keeps a max of 0 from dividing by
                // zero, and the fromUser flag is dropped.
                listener.onProgressChanged(seekBar, progress, getPaddingLeft() + track * (float) progress / Math.max(getMax(), 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }
}
