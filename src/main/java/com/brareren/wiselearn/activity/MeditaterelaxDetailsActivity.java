/*
 * Plays one meditation audio track fetched by id and shows its elapsed time. initViews takes the
 * id from the launching intent and the token from preferences. loadData then requests the details,
 * fills in the cover and title, and prepares the MediaPlayer asynchronously. Once the player is
 * prepared, playback starts and a Timer posts the formatted position to timeHandler each second;
 * the handler updates the label on the main thread. onDestroy cancels the timer, drops queued
 * messages, sets released and frees the player.
 */
package com.brareren.wiselearn.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.bean.MeditatereDetailsBean;
import com.brareren.wiselearn.view.IconTextView;

import app.config.CoverImageLoader;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeditaterelaxDetailsActivity extends BaseActivity  {

    public ImageButton meditaterelax_btn;
    public ImageView meditatere_back;
    public TextView meditaterelax_title;
    public TextView meditaterelax_time;
    public IconTextView meditatere_tui;
    public int id;
    public String token;
    public String source;
    /**
     * Starts true because playback begins on its own once prepared; the play button reads it to
     * choose between pause and resume.
     */
    public boolean playing = true;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    private Timer timer;
    /**
     * Set in onDestroy and checked first in onResponse, so a reply that arrives after the player
     * is released does not touch it.
     */
    private boolean released;

    @Override
    public int getLayoutId() {
        return 2131492892;
    }

    @Override
    public void initViews() {
        Intent intent =  getIntent();
        // Integer.parseInt throws if the extra is missing or not a number; the list screen sends
        // the id as a decimal string.
        id=Integer.parseInt(intent.getStringExtra("id"));
        SharedPreferences preferences = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
        token = preferences.getString("token","");
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void loadData() {
        // 详情
        apiService.getMeditatereDetails(token,id).enqueue(new Callback<MeditatereDetailsBean>() {
            @Override
            public void onResponse(Call<MeditatereDetailsBean> call, Response<MeditatereDetailsBean> response) {
                // A null body ends here without a message, leaving the player in its idle state.
                if (released || response.body() == null) {
                    return;
                }
                MeditatereDetailsBean.DataEntity mBeanList = response.body().getData();
                String picUrl = mBeanList.getPic_url();
                String title = mBeanList.getTitle();
                CoverImageLoader.load(context, picUrl, meditatere_back);
                meditaterelax_title.setText(title);
                source = mBeanList.getSource();
                try {
                    mediaPlayer.setDataSource(source); // 指定音频文件的路径
                    // prepareAsync() returns at once; start() and the timer run in onPrepared.
                    // It must come after setDataSource.
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            Toast.makeText(context, "音频无法播放", Toast.LENGTH_SHORT).show();
                            // Returning false tells MediaPlayer the error was not handled, so it
                            // goes on to report completion.
                            return false;
                        }
                    });
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();

                    // The timer is created only after preparation, so no time is posted until
                    // playback is running.
                    timer = new Timer();
                    final TimerTask timerTask = new TimerTask() {

                        @Override
                        public void run() {

                            // Runs on the Timer's own thread, which is why the text is passed to
                            // timeHandler instead of being set on the view here.
                            long current = mediaPlayer.getCurrentPosition();//返回当前歌曲对应播放的millisecond
                            long minute = current / (1000 * 60);  //分钟

                            // Example: 125400 ms gives minute 2 and remainder 5400, so second is
                            // 5.4 truncated = 5 and the text is "02:05".
                            float f = current % (1000*60);
                            long second = (long) (f / (float)1000);  //秒钟

                            String currentText="";

                            // Minutes are padded to two digits; from 100 minutes on they simply
                            // take three.
                            if (minute < 10){
                                currentText = currentText +""+"0";
                            }
                            currentText = currentText +minute+":";
                            if (second < 10){
                                currentText =currentText+"0";
                            }
                            currentText = currentText + second ;


                            Message message = new Message();

                            message.what = 1;
                            message.obj = ""+currentText;
                            timeHandler.sendMessage(message);
                        }
                    };
                    // First tick after one second, then every second until onDestroy cancels the
                    // timer.
                    timer.schedule(timerTask,1000,1000);
                        }
                    });
                    mediaPlayer.prepareAsync(); // 让mediaPlayer进入到准备状态

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "音频无法播放", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MeditatereDetailsBean> call, Throwable t) {
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();

            }
        });


        // 播放静心冥想
        meditaterelax_btn.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                    // If playing is true but the player is not yet running, for example before
                    // preparation ends, the tap does nothing.
                    if (playing) {
                        if ( mediaPlayer != null){
                            if ( mediaPlayer.isPlaying()){
                                mediaPlayer.pause();
                                meditaterelax_btn.setBackgroundResource(2131231371);
                                playing = false;
                            }
                        }
                    }else{
                        if ( mediaPlayer != null){
                            // Resumes from the paused position; playing and the background are
                            // switched together so the next tap pauses again.
                            mediaPlayer.start();
                            meditaterelax_btn.setBackgroundResource(2131231372);
                            playing = true;
                        }
                    }
                }
        }) ;
        meditatere_tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            finish();
            }
        });
    }

    // 显示播放进度
    public Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){  // 播放中
                String time =msg.obj.toString();
                meditaterelax_time.setText(time);
                // Catches playback that ended or was paused elsewhere and puts the button in its
                // paused state, so the next tap calls start.
                if (!mediaPlayer.isPlaying()){
                    meditaterelax_btn.setBackgroundResource(2131231371);
                    playing = false;
                }
            }
            super.handleMessage(msg);
        }
    };
    @Override
        public void onDestroy() {
        super.onDestroy();
        // Stops playback and frees the player when the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        // Removes time updates already queued so they do not reach the views after destruction.
        timeHandler.removeCallbacksAndMessages(null);
        released = true;
        mediaPlayer.stop();
        // release frees the player's native resources; released was set just above so a pending
        // response skips the player.
        mediaPlayer.release();
    }

}
