/*
 * Plays one fixed remote MP4 in the layout's PlayerView with ExoPlayer. onCreate builds the
 * player, attaches it to the view and prepares a progressive stream from a hard-coded address.
 * onDestroy detaches and releases it, so the player lives as long as the activity.
 */
package com.almevik.trainnr.member.exoplayer;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.base.ui.BaseActivity;

import com.almevik.trainnr.member.R;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public final class VideoPlayerActivity extends BaseActivity {
    public PlayerView exoplayerView;
    private SimpleExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        View playerView = this.findViewById(R.id.player_view);
        this.exoplayerView = (PlayerView)playerView;
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(this).build();
        PlayerView view = this.exoplayerView;
        view.setPlayer(player);
        this.player = player;
        // The factory loads the stream with a user agent built from this context and the "Almevik"
        // label.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "Almevik"));
        player.prepare(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse("https://gcs-vimeo.akamaized.net/exp=1573490183~acl=%2A%2F1517437994.mp4%2A~hmac=HMAC_SIGNATURE_PLACEHOLDER/vimeo-prod-skyfire-std-us/01/3446/14/367234549/1517437994.mp4")));
    }

    @Override
    public void onDestroy() {
        if (this.player != null) {
            // Detaching first keeps the view from holding a released player; nulling the field
            // afterwards makes a repeated onDestroy skip the release.
            this.exoplayerView.setPlayer(null);
            this.player.release();
            this.player = null;
        }
        super.onDestroy();
    }
}
