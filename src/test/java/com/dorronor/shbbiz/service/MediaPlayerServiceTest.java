package com.dorronor.shbbiz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;

import com.biz.httputils.App;
import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.MessageSetActivity;
import com.dorronor.shbbiz.model.Api;
import com.orhanobut.hawk.Hawk;
import com.xw.repo.BubbleSeekBar;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

public class MediaPlayerServiceTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void knowTheSounds() {
        // Every source reports a 300 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /**
     * Starts the service for one sound and returns the state of its private mediaPlayer.
     */
    private State start(String sound) {
        MediaPlayerService s = Robolectric.buildService(MediaPlayerService.class,
                MediaPlayerService.buildIntent(app, sound)).create().startCommand(0, 1).get();
        return shadowOf((MediaPlayer) ReflectionHelpers.getField(s, "mediaPlayer")).getState();
    }

    @Test
    public void playsTheOrderSoundsFromTheAssets() {
        assertEquals(State.STARTED, start(MediaPlayerService.SOUND_FILE_NEW_ORDER));
        assertEquals(State.STARTED, start(MediaPlayerService.SOUND_FILE_URGED_ORDER));
        assertEquals(State.STARTED, start(MediaPlayerService.SOUND_FILE_REFUND_ORDER));
        // A file missing from the assets must not start playing.
        assertNotEquals(State.STARTED, start("missing.mp3"));
    }

    @Test
    public void aServiceWhoseSoundFailedToLoadIsDestroyedCleanly() {
        ServiceController<MediaPlayerService> c = Robolectric.buildService(MediaPlayerService.class,
                MediaPlayerService.buildIntent(app, "missing.mp3")).create().startCommand(0, 1);
        ShadowMediaPlayer player = shadowOf((MediaPlayer) ReflectionHelpers.getField(c.get(), "mediaPlayer"));
        // With ASSERT, destroy must make no call that a player which never loaded forbids.
        player.setInvalidStateBehavior(InvalidStateBehavior.ASSERT); // a phone's player throws on a call its state forbids
        c.destroy();
        // END means the player was released.
        assertEquals(State.END, player.getState());
    }

    @Test
    public void every30sItChecksTheServerAndRingsWhileNewOrdersWait() {
        Api.TOKEN = server.store.login(server.store.byMobile("13800000000"));
        App.getInstance().setTOKEN(Api.TOKEN);
        Map<String, Object> order = new HashMap<>();
        order.put("order_id", server.store.nextId());
        order.put("kind", "waimai");
        order.put("from", "waimai");
        order.put("pei_time", "0");
        order.put("order_status", "1"); // to accept
        server.store.orders.add(order);
        MediaPlayerService s = Robolectric.buildService(MediaPlayerService.class,
                MediaPlayerService.buildIntent(app, MediaPlayerService.SOUND_FILE_CHECK)).create().startCommand(0, 1).get();
        ShadowMediaPlayer player = shadowOf((MediaPlayer) ReflectionHelpers.getField(s, "mediaPlayer"));
        // At 29 s of looper time the 30 s check has not run. The short real-time wait lets any
        // request settle, so "not started" is not just timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        long until = System.currentTimeMillis() + 500;
        awaitMain(() -> System.currentTimeMillis() > until);
        assertNotEquals(State.STARTED, player.getState());
        // 2 s more makes 31 s, past the check. The waiting "1" order makes it ring.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        awaitMain(() -> player.getState() == State.STARTED);
        assertEquals(State.STARTED, player.getState());
    }

    @Test
    public void theVolumeSetInMessageSettingsIsKeptAndApplied() {
        MessageSetActivity a = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        BubbleSeekBar bar = a.findViewById(R.id.bubble_seek_bar);
        // 70 is the volume shown before anything is kept.
        assertEquals(70, bar.getProgress());
        bar.setProgress(40);
        assertEquals(40, (int) Hawk.get("voice"));
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume is max × 40 / 100 in integer division. For example, a max of 15 gives 6.
        assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 40 / 100, am.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
