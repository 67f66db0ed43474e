/*
 * Lists the tracks of one album page by page, hands them to the shared XmPlayerManager for
 * playback, and shows a mini player whose cover spins while audio plays. initData reads the album
 * id and calls loadTracks, which needs the tracks list, adapter and playerManager that initViews
 * creates. The first page replaces the player's play list, and later pages, requested when the
 * adapter reports its last item, are appended to it. The status listener drives the play icon, the
 * highlighted row and the spin, and it is removed in onDestroy. Both back paths send the task to
 * the background, and onNewIntent reloads only for a different album.
 */
package com.brareren.wiselearn.activity;

import app.adapter.TrackListAdapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.httputil.BaseResponse;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import statusbar.StatusBarUtils;

import app.config.CoverImageLoader;

public class FMAlbumActivity extends BaseActivity {

    public ImageView imgBack;
    public TextView tvTitle;
    public TextView tvTotal;
    public ImageView imgCover;
    public TextView tvPlayCount;
    public TextView tvCount;
    public RecyclerView rvAlbum;
    public CardView cvMiniPlayer;
    public ImageView imgMiniCover;
    public ImageView imgPlay;

    public XmPlayerManager playerManager;   //播放管理器,播放、暂停、上一曲、下一曲、seekto等
    public TrackListAdapter adapter;
    /**
     * Rotation play time captured at pause, so the spin resumes from the same angle. It is reset
     * to 0 after each resume.
     */
    public long savedPlayTime;

    public String albumId;
    /**
     * 1-based page of the current album. It is incremented before each next-page load and stepped
     * back if that load fails.
     */
    public int page = 1;
    /**
     * The same list instance the adapter holds, so it is changed in place and never replaced.
     */
    public List<Track> tracks;
    public ObjectAnimator rotateAnimator;  //迷你播放器专辑图片的旋转动画

                                                 //监听器，监控播放音乐过程中的各个状态
    public IXmPlayerStatusListener playerListener = new IXmPlayerStatusListener() {
        @Override
        public void onPlayStart() {
            resumeAnimation();
            imgPlay.setImageResource(R.mipmap.bar_btn_pause_normal);

            // The player's current index matches a row in tracks because each page is added to
            // both lists in the same order.
            int index = playerManager.getCurrentIndex();
            adapter.setSelectedPosition(index);

            //修改播放的音乐的图片
            Track track = playerManager.getTrack(index);
            Glide.with(context).load(track.getCoverUrlSmall()).into(imgMiniCover);
        }

        @Override
        public void onPlayPause() {
            pauseAnimation();
            imgPlay.setImageResource(R.mipmap.bar_btn_play_normal);
        }

        @Override
        public void onPlayStop() {
            pauseAnimation();
            imgPlay.setImageResource(R.mipmap.bar_btn_play_normal);
        }

        @Override
        public void onSoundPlayComplete() {
            pauseAnimation();
            imgPlay.setImageResource(R.mipmap.bar_btn_play_normal);
        }

        @Override
        public void onSoundPrepared() {

        }

        @Override
        public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {

        }

        @Override
        public void onBufferingStart() {

        }

        @Override
        public void onBufferingStop() {

        }

        @Override
        public void onBufferProgress(int i) {

        }

        @Override
        public void onPlayProgress(int currPos, int duration) {

        }

        @Override
        public boolean onError(XmPlayerException e) {
            pauseAnimation();
            imgPlay.setImageResource(R.mipmap.bar_btn_play_normal);
            return false;
        }
    };

    @Override
    public void setListeners() {

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将当前任务移到后台，不结束当前的activity
                moveTaskToBack(true);
            }
        });
        cvMiniPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FMPlayActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public int getLayoutId() {
        StatusBarUtils.setColor(this, androidx.core.content.ContextCompat.getColor(context, R.color.app_black));   //设置activity状态栏的颜色
        return R.layout.activity_fm_album;
    }

    @Override
    public void initData() {
        // 获取intent中的albumId
        if (getIntent().getLongExtra("album_id", 0) == 0) {
            albumId = getIntent().getStringExtra("album_id");
        } else {
            albumId = String.valueOf(getIntent().getLongExtra("album_id", 0));
        }

        // The play count comes from the intent rather than from the track list, and shows 0 when
        // the extra is absent.
        tvPlayCount.setText(getIntent().getLongExtra("play_count", 0) + "");
        loadTracks();
    }

    @Override
    public void initViews() {
        playerManager = XmPlayerManager.getInstance(context);
        playerManager.addPlayerStatusListener(playerListener);
        tracks = new ArrayList<>();
        adapter = new TrackListAdapter(tracks, context);
        rvAlbum.setLayoutManager(new LinearLayoutManager(context));
        rvAlbum.setAdapter(adapter);
        adapter.setListener(new TrackListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Plays by adapter position, which works because the player list and tracks share
                // the same order.
                playerManager.play(position);
                Intent i = new Intent(context, FMPlayActivity.class);
                startActivity(i);
            }
        });
        adapter.setLastItemListener(new TrackListAdapter.OnLastItemListener() {
            @Override
            public void onLastItem() {
                // The page is advanced before loading; onError steps it back so the same page can
                // be requested again.
                page++;
                loadTracks();
            }
        });
        // One full turn takes 10 seconds and repeats forever at constant speed. The spin starts
        // here, before anything is playing.
        rotateAnimator = ObjectAnimator.ofFloat(imgMiniCover, "rotation", 0f, 360f);
        rotateAnimator.setDuration(10000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    public final void pauseAnimation() {    //停止音乐的动画
        // The time is saved only while the animator runs, so pausing twice keeps the first saved
        // time.
        if (rotateAnimator.isRunning()) {
            savedPlayTime = rotateAnimator.getCurrentPlayTime();
        }
        // cancel stops the cover at its current angle instead of snapping to the end value.
        rotateAnimator.cancel();
    }

    public final void resumeAnimation() {    //继续播放动画
        // The animator is started first and then seeked, so it jumps to the saved point. For
        // example, a pause at 2500 ms resumes 90 degrees into the turn.
        rotateAnimator.start();
        //设置要跳转到的播放时间
        rotateAnimator.setCurrentPlayTime(savedPlayTime);
        savedPlayTime = 0;
    }

    //请求数据，刷新 专辑歌曲列表 的数据
    public final void loadTracks() {    //加载专辑的音乐列表
        Map<String, String> map = new HashMap<>();
        map.put("album_id",albumId);
        map.put("page",String.valueOf(page));
        CommonRequest.baseGetRequest("http://api.ximalaya.com/albums/browse",
                map, new IDataCallBack<TrackList>() {    //请求回来的jsondata直接转为javabean类了
            @Override
            public void onSuccess(TrackList trackList) {
                // Page 1 replaces the player list and sets start index 0; later pages only append.
                if (page == 1) {   //加载的是第一页的数据，先将原来的清空，再进行加载

                    tracks.clear();

                    //设置播放器，用于播放音乐
                    playerManager.playList(trackList.getTracks(),0);
                }else{
                    //加载的不是第一页的数据，不用对原来的进行清空。但是设置播放器就要添加播放的数据
                    playerManager.addTracksToPlayList(trackList.getTracks());
                }

                // The header fields are rewritten on every page load with the album's data.
                CoverImageLoader.load(context,trackList.getCoverUrlLarge(),imgCover);
                tvTitle.setText(trackList.getAlbumTitle());
                tvTotal.setText(trackList.getTotalCount() + "");
                tvCount.setText("" + trackList.getTotalCount() + "");
                // Appending here, after the player update, keeps tracks and the player's list in
                // step.
                tracks.addAll(trackList.getTracks());  //加载这一页的数据
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int i, String s) {
                // Undoes the increment from onLastItem; a failure on page 1 leaves page at 1.
                if (page > 1) page--;
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
            }
        }, new BaseRequest.IRequestCallBack<TrackList>() {  //将返回的字符串解析为TrackList
            @Override
            public TrackList success(String s) throws Exception {
                // Parses the raw response string into a TrackList using Gson type information, so
                // onSuccess receives the object.
                return BaseResponse.getResponseBodyStringToObject(new TypeToken<TrackList>() {
                }.getType(), s);
            }
        });
    }

                                                                                                 //重写back键，并不结束当前的activity
    @Override
    public void onBackPressed() {
        this.moveTaskToBack(true);
    }

    @Override
    public void onDestroy() {
        // Removing the listener stops player callbacks from reaching the views of a destroyed
        // activity.
        playerManager.removePlayerStatusListener(playerListener);
        rotateAnimator.cancel();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {      //intent也是封装了一个bundle的
        super.onNewIntent(intent);
        String newId = "";
        if (intent.getLongExtra("album_id", 0) == 0) {
            newId = intent.getStringExtra("album_id");
        } else {
            newId = String.valueOf(intent.getLongExtra("album_id", 0));
        }
        if (newId.equals(albumId))
            return;   //如果相等， 就什么也不执行

        // A different album restarts from page 1, so loadTracks clears the list and replaces the
        // player's play list.
        albumId = newId;
        page = 1;
        loadTracks();
    }
}
