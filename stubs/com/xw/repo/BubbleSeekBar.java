// Stand-in for BubbleSeekBar 1.x (com.xw.repo), which no registry serves.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/** Wraps a SeekBar over [min, max]; any progress change (user or setProgress) calls onProgressChanged(int). */
public class BubbleSeekBar extends FrameLayout {
    private final SeekBar seekBar;
    private int min = 0;
    private int max = 100;
    private OnProgressChangedListenerAdapter listener;

    public BubbleSeekBar(Context context) { this(context, null); }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        seekBar.setMax(max - min);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (listener != null) listener.onProgressChanged(getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) { }

            @Override
            public void onStopTrackingTouch(SeekBar bar) { }
        });
    }

    public void setProgressRange(int min, int max) {
        this.min = min;
        this.max = max;
        seekBar.setMax(max - min);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(Math.max(min, Math.min(max, progress)) - min);
    }

    public int getProgress() { return seekBar.getProgress() + min; }

    public void setOnProgressChangedListener(OnProgressChangedListenerAdapter l) { listener = l; }

    public static abstract class OnProgressChangedListenerAdapter {
        /**
         * The library's callback also receives the seek bar, float progress and fromUser.
         */
        public void onProgressChanged(int progress) { }
    }
}
