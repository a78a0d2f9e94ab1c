package com.dorronor.shbbiz.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;
import com.orhanobut.hawk.Hawk;
import com.xw.repo.BubbleSeekBar;

public class MessageSetActivity extends BaseActivity {

    TextView titleName;
    BubbleSeekBar bubbleSeekBar;
    private AudioManager am;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_set);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.消息设置);
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVoice = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        bubbleSeekBar.setProgressRange(0, 100);
        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(int progress) {
                super.onProgressChanged(progress);
                Hawk.put("voice", progress);
                am.setStreamVolume(AudioManager.STREAM_MUSIC, maxVoice * progress / 100, 0);
            }
        });
        int progress = Hawk.get("voice", 70);
        bubbleSeekBar.setProgress(progress);
    }

    public void onClick(View v) {
        if (v.getId() == com.quanquandaojia.waimaibiz.R.id.title_back) {
            finish();
        }
    }
}
