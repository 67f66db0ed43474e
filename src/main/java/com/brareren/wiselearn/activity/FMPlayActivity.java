/*
 * Drives a full-screen player for the shared XmPlayerManager: initView gets the player, registers
 * playerStatusListener and starts a spinning cover animation, and initData fills title, cover and
 * a blurred background from the current track. Player callbacks then keep the play button icon,
 * rotation, elapsed and total time and the seek bar in step with playback. Seek bar drags and the
 * skip buttons turn a millisecond position into a fraction of the track for seekToByPercent. The
 * rotation's position is kept in pausedPosition between pauseRotation and resumeRotation, and
 * onDestroy unregisters the listener and stops the animation.
 */
package com.brareren.wiselearn.activity;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import util.BlurTransformation;
import app.config.CoverImageLoader;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import com.bumptech.glide.load.Transformation;

import statusbar.StatusBarUtils;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

public class FMPlayActivity extends BaseActivity {
  public TextView tvTitle;
  public ImageView imgBg;
  public ImageView imgCover;
  public TextView tvCurrPos;
  public SeekBar mSeekBar;
  public TextView tvDuration;
  public ImageView imgBefore15;
  public ImageView imgBefore;
  public ImageView imgPlay;
  public ImageView imgAfter;
  public ImageView imgAfter15;
  public ImageView imgBack;

  public XmPlayerManager player;
  public ObjectAnimator coverAnimator;
  /**
   * Animator play time in ms saved by pauseRotation and consumed by resumeRotation.
   */
  public long pausedPosition;

  /**
   * Set to false while the user drags the seek bar so onPlayProgress does not move the thumb under
   * their finger.
   */
  public boolean progressUpdating = true;

  public IXmPlayerStatusListener playerStatusListener = new IXmPlayerStatusListener() {
    @Override
    public void onPlayStart() {
      // Restart the spin and refresh title and cover, since playback may have moved to another
      // track in the list.
      resumeRotation();

      imgPlay.setImageResource(R.drawable.ic_pause);

      Track track = player.getTrack(player.getCurrentIndex());
      tvTitle.setText(track.getTrackTitle());
      CoverImageLoader.load(context, track.getCoverUrlLarge(), imgCover);
    }

    @Override
    public void onPlayPause() {
      pauseRotation();
      imgPlay.setImageResource(R.drawable.ic_play);
    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onBufferingStop() {

    }

    @Override
    public void onPlayStop() {
      pauseRotation();
      imgPlay.setImageResource(R.drawable.ic_play);
    }

    @Override
    public void onSoundPlayComplete() {
      pauseRotation();
      imgPlay.setImageResource(R.drawable.ic_play);
    }

    @Override
    public void onSoundPrepared() {

    }

    @Override
    public void onSoundSwitch(PlayableModel playableModel, PlayableModel playableModel1) {

    }

    @Override
    public void onBufferProgress(int i) {

    }

    // currPos and total are in milliseconds (formatTime divides by 1000), so the seek bar's max
    // and progress are in ms too; the skip buttons rely on this unit.
    @Override
    public void onPlayProgress(int currPos, int total) {
      tvCurrPos.setText(formatTime(currPos));
      tvDuration.setText(formatTime(total));

      mSeekBar.setMax(total);

      // Progress is skipped while dragging or while total is 0; the max is still updated.
      if (progressUpdating && total != 0) {
        mSeekBar.setProgress(currPos);
      }

    }

    @Override
    public boolean onError(XmPlayerException e) {
      pauseRotation();
      imgPlay.setImageResource(R.drawable.ic_play);
      return false;
    }
  };

  @Override
  public void initListener() {
    mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        progressUpdating = false;
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the dropped thumb to a fraction: progress 60000 of max 240000 seeks to 0.25,
        // then automatic updates resume.
        int progress = seekBar.getProgress();
        int total = seekBar.getMax();
        player.seekToByPercent(progress / (float) total);
        progressUpdating = true;
      }
    });

    imgBefore15.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Seeks 15000 ms back, clamped at 0: progress 10000 with max 200000 becomes 0, so it seeks
        // to 0.0.
        int currProgress = mSeekBar.getProgress();
        currProgress -= 15000;
        if (currProgress < 0) {
          currProgress = 0;
        }
        player.seekToByPercent(currProgress / (float) mSeekBar.getMax());
      }
    });

    imgBefore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        player.playPre();
      }
    });

    imgPlay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (player.isPlaying()) {
          player.pause();
        } else {
          player.play();
        }
      }
    });

    imgAfter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        player.playNext();
      }
    });

    imgAfter15.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Seeks 15000 ms ahead, clamped at the max: progress 190000 with max 200000 gives 205000,
        // clamped to 200000, i.e. 1.0.
        int currProgress = mSeekBar.getProgress();
        currProgress += 15000;
        if (currProgress > mSeekBar.getMax()) {
          currProgress = mSeekBar.getMax();
        }
        player.seekToByPercent(currProgress / (float) mSeekBar.getMax());
      }
    });

    imgBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  public int getLayoutId() {
    // Colours the status bar as a side effect before the layout id is returned.
    StatusBarUtils.setColor(this, androidx.core.content.ContextCompat.getColor(context, R.color.app_black));
    return R.layout.activity_fm_play;
  }

  @Override
  public void initData() {
    // Uses player, which initView assigns, so initView must have run first.
    Track track = player.getTrack(player.getCurrentIndex());
    tvTitle.setText(track.getTrackTitle());
    CoverImageLoader.load(context, track.getCoverUrlLarge(), imgCover);
    DrawableTypeRequest<String> builder = Glide.with(context).load(track.getCoverUrlLarge());

    // The background receives the same large cover URL, blurred through BlurTransformation.
    builder.bitmapTransform(new Transformation[]{new BlurTransformation(this, 25f, 3)});

    builder.into(imgBg);
  }

  @Override
  public void initView() {
    player = XmPlayerManager.getInstance(context);
    player.addPlayerStatusListener(playerStatusListener);

    // One full turn every 10000 ms, repeated without end; the linear interpolator keeps the speed
    // constant. It starts at once, whatever the player state.
    coverAnimator = ObjectAnimator.ofFloat(imgCover, "rotation", 0f, 360f);
    coverAnimator.setDuration(10000);
    coverAnimator.setRepeatCount(Animation.INFINITE);
    coverAnimator.setInterpolator(new LinearInterpolator());
    coverAnimator.start();
  }

  /**
   * Saves the play time only while running, so a second pause does not overwrite the saved angle
   * with a stopped animator's time.
   */
  public final void pauseRotation() {
    if (coverAnimator.isRunning()) {
      pausedPosition = coverAnimator.getCurrentPlayTime();
    }
    coverAnimator.cancel();
  }

  public final void resumeRotation() {
    // setCurrentPlayTime after start resumes from the saved angle, e.g. 2500 ms is a quarter turn
    // (90°); resetting to 0 makes the next resume without a pause start from 0°.
    coverAnimator.start();
    coverAnimator.setCurrentPlayTime(pausedPosition);
    pausedPosition = 0;
  }

  /**
   * Turns milliseconds into mm:ss: 125000 becomes 125 s, so minute 2 and seconds 5 give "02:05".
   * There is no hour field, so 6000000 ms shows as "100:00".
   */
  public String formatTime(int time) {
    time /= 1000;
    int minute = time / 60;
    int seconds = time % 60;
    String zero = "";
    if (minute < 10) {
      zero += "0";
    }
    zero += minute + ":";
    if (seconds < 10) {
      zero += "0";
    }
    zero += seconds;

    return zero;
  }

  @Override
  public void onDestroy() {
    // Drops the listener registered in initView, so player callbacks no longer reach this
    // activity's views, and stops the endless animation.
    player.removePlayerStatusListener(playerStatusListener);
    coverAnimator.cancel();
    super.onDestroy();
  }
}
