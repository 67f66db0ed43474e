/*
 * Builds a home tab that loads one recreation payload from apiService and fills a banner, two FM
 * album cards, a recommended track list, a quiz list, an article list and a two-column meditation
 * grid. One XmPlayerManager instance drives a mini player card; playerStatusListener spins or
 * stops its cover through rotationAnimator as playback changes. The isVip flag gates the "more"
 * entries. It is read from the "userInfo" preferences and updated by EventBus string messages. A
 * non-VIP tap opens vipDialog, which leads to gradeDialog or OpenVipActivity depending on the
 * vipLevel that loadPersonal fetches. The player and animator created in initView are used later
 * by the click handlers, the status callbacks and onDestroy.
 */
package com.brareren.wiselearn.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MeditationAdapter;
import app.adapter.PsychologyAdapter;
import app.adapter.RecreationAdapter;
import app.adapter.TrackAdapter;

import base.BaseFragment;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.reflect.TypeToken;
import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.ArtcleConsultationActivity;
import com.brareren.wiselearn.activity.FMActivity;
import com.brareren.wiselearn.activity.FMAlbumActivity;
import com.brareren.wiselearn.activity.FMPlayActivity;
import com.brareren.wiselearn.activity.FunquizActivity;
import com.brareren.wiselearn.activity.GradeSettingActivity;
import com.brareren.wiselearn.activity.MeditaterelaxActivity;
import com.brareren.wiselearn.activity.MeditaterelaxDetailsActivity;
import com.brareren.wiselearn.activity.OpenVipActivity;
import com.brareren.wiselearn.activity.WebDisActivity;
import com.brareren.wiselearn.bean.PersonalBean;
import com.brareren.wiselearn.bean.RecreationBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.utils.dialog.MyDailogBuilder;
import com.brareren.wiselearn.view.RoundImageView;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.httputil.BaseResponse;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.BatchTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.appnotification.XmNotificationCreater;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.Glide;

import androidx.core.content.ContextCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import statusbar.StatusBarUtils;

import app.config.CoverImageLoader;
import app.config.DensityUtil;

public class HeartFragment extends BaseFragment {
    public static final String TAG = HeartFragment.class.getSimpleName();

    public RecyclerView meditaterelax_layout;
    public RecyclerView funquiz_layout;
    public RecyclerView ArticleConsultation_recyclerView;
    public TextView meditaterelax_more;
    public LinearLayout funquiz_more;
    public LinearLayout ArticleConsultation_more;
    public LinearLayout think_more;
    /**
     * Banner beans from the latest recreation response. The banner click handler indexes into this
     * list. When the server sends an empty list, a placeholder bean is added so the banner still
     * has one page.
     */
    public List<RecreationBean.DataBean.BannerBean> banners;
    public ConvenientBanner myBanner;
    public RecyclerView rvFm;

    public PsychologyAdapter funquizAdapter;
    public RecreationAdapter articleAdapter;
    public MeditationAdapter meditationAdapter;
    public TrackAdapter fmAdapter;

    public LinearLayout llFmAlbums;
    /**
     * Created in initBanner and handed to setPages once the recreation response arrives, so each
     * banner page gets a BannerHolder.
     */
    public com.bigkoo.convenientbanner.holder.CBViewHolderCreator bannerHolderCreator;
    public CardView cv_player;
    public ImageView imgMiniCover;
    public ImageView imgPlay;
    public ImageView imgClose;

    public XmPlayerManager player;
    /**
     * Spins imgMiniCover; it is paused and resumed through pauseRotation and resumeRotation so the
     * disc stops with playback and continues from the same angle.
     */
    public ObjectAnimator rotationAnimator;
    public LinearLayout llFm;
    /**
     * Elapsed animator time in milliseconds, captured when rotation is paused and replayed on
     * resume. It is reset to 0 afterwards, so a resume without an earlier pause restarts at 0
     * degrees.
     */
    public long savedPlayTime;
    /**
     * Read at click time by every gated handler, so updates from onGetMessage apply without
     * re-binding listeners.
     */
    public boolean isVip;


    public AlertDialog vipDialog;
    /**
     * Grade string from getPersonal. It is null until that request succeeds; showVipDialog and
     * onResume treat null, empty and "1000" alike.
     */
    public String vipLevel;
    public AlertDialog gradeDialog;
    /**
     * Kept from the response so the quiz item and "more" handlers can read the list and the
     * more-link when they are tapped.
     */
    public RecreationBean.DataBean.PsychologicalBean psychological;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // The same fixed status-bar color is reapplied in onHiddenChanged when the tab is shown
        // again.
        StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(mContext, 2131099908));
        return inflater.inflate(2131493124, container, false);
    }

    @Override
    public void initView(View view) {

        // Registers for play-state callbacks on the shared player; onDestroy removes this listener
        // again.
        player = XmPlayerManager.getInstance(mContext);
        player.addPlayerStatusListener(playerStatusListener);

        // The playback notification is built with FMPlayActivity as its target; the current time,
        // truncated to int, is passed as the first init argument.
        Notification notification = XmNotificationCreater.getInstanse(mContext).initNotification(mContext.getApplicationContext(), FMPlayActivity.class);
        player.init((int) System.currentTimeMillis(), notification);
        player.addOnConnectedListerner(new XmPlayerManager.IConnectListener() {
            @Override
            public void onConnected() {
                // The listener removes itself on the first connect, so list-loop mode is set only
                // once even if the connection is made again.
                player.removeOnConnectedListerner(this);

                player.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP);
            }
        });


        initBanner();


        // One full turn every 10,000 ms at constant speed, repeating forever. It starts at once,
        // before any track plays.
        rotationAnimator = ObjectAnimator.ofFloat(imgMiniCover, "rotation", 0f, 360f);
        rotationAnimator.setDuration(10000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.start();

    }

    /**
     * Example: pausing 4,000 ms into a turn stores 4000, and resumeRotation then seeks back to 144
     * degrees. If the animator is not running, the stored time is kept and cancel has no effect.
     */
    public final void pauseRotation() {
        // 记下封面旋转的进度，恢复时从这里继续
        if (rotationAnimator.isRunning()) {
            savedPlayTime = rotationAnimator.getCurrentPlayTime();
        }
        rotationAnimator.cancel();
    }

    /**
     * start() rewinds to 0, so the seek must come after it; reversing the two lines would lose the
     * saved angle.
     */
    public final void resumeRotation() {
        rotationAnimator.start();
        rotationAnimator.setCurrentPlayTime(savedPlayTime);
        savedPlayTime = 0;
    }


    /**
     * Only start, pause, stop, completion and error change the UI; the other callbacks are left
     * empty.
     */
    public IXmPlayerStatusListener playerStatusListener = new IXmPlayerStatusListener() {
        @Override
        public void onPlayStart() {
            // Shows the card again after imgClose has hidden it, so any new playback brings the
            // mini player back.
            cv_player.setVisibility(View.VISIBLE);
            resumeRotation();
            imgPlay.setImageResource(2131558535);
            // The cover is taken from the track at the player's current index, so it follows track
            // switches inside a list.
            int currentIndex = player.getCurrentIndex();
            Glide.with(mContext).load(player.getTrack(currentIndex).getCoverUrlSmall()).into(imgMiniCover);
        }

        @Override
        public void onPlayPause() {
            // Pause, stop, completion and error all freeze the disc and show the same idle icon.
            pauseRotation();
            imgPlay.setImageResource(2131558534);
        }


        @Override
        public void onPlayStop() {
            pauseRotation();
            imgPlay.setImageResource(2131558534);
        }

        @Override
        public void onBufferingStart() {

        }

        @Override
        public void onSoundSwitch(PlayableModel playableModel, PlayableModel model1) {

        }

        /**
         * 播放器缓冲结束
         */
        @Override
        public void onBufferingStop() {

        }

        @Override
        public void onSoundPrepared() {

        }

        /**
         * 播放完成
         */
        @Override
        public void onSoundPlayComplete() {
            pauseRotation();
            imgPlay.setImageResource(2131558534);
        }

        @Override
        public void onBufferProgress(int i) {
        }

        @Override
        public void onPlayProgress(int i, int i1) {
        }

        /**
         * 播放错误
         */
        @Override
        public boolean onError(XmPlayerException e) {
            pauseRotation();
            imgPlay.setImageResource(2131558534);
            return false;
        }
    };

    @Override
    public void initListener() {
        // think_more and meditaterelax_more lead to the same MeditaterelaxActivity, and both are
        // gated on isVip.
        think_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isVip){
                    Intent intent = new Intent(getActivity(), MeditaterelaxActivity.class);
                    startActivity(intent);
                }else {
                    showVipDialog();
                }
            }

        });
        llFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isVip){
                    startActivity(new Intent(mContext, FMActivity.class));
                }else {
                    showVipDialog();
                }
            }
        });
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only toggles the player; the icon and rotation change later through
                // playerStatusListener.
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping fires onPlayStop, which pauses the rotation; the card stays hidden
                // until the next onPlayStart.
                player.stop();
                cv_player.setVisibility(View.GONE);
            }
        });
        meditaterelax_more.setOnClickListener(new View.OnClickListener() {  //冥想放松更多
            @Override
            public void onClick(View v) {
                if(isVip){
                    Intent intent = new Intent(getActivity(), MeditaterelaxActivity.class);
                    startActivity(intent);
                }else {
                    showVipDialog();
                }
            }
        });
    }

    /**
     * Loads the stored VIP flag, subscribes to EventBus, starts loadPersonal and requests the
     * recreation payload. EventBus rejects a second register of the same subscriber, so this must
     * run once before onDestroy unregisters.
     */
    @Override
    public void initData() {
        SharedPreferences sp = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        isVip = sp.getBoolean("is_vip",false);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        loadPersonal();
        // Retrofit delivers this callback on the Android main thread, so views can be changed here
        // directly.
        apiService.getRecreationNew().enqueue(new Callback<RecreationBean>() {
            @Override
            public void onResponse(Call<RecreationBean> call, Response<RecreationBean> response) {
                RecreationBean recreationBean = response.body();
                // A missing body leaves every section as inflated; nothing is bound and no click
                // handlers are set.
                if (recreationBean == null) {
                    return;
                }
                final RecreationBean.DataBean data = recreationBean.getData();
                banners = data.getBanner();
                psychological = data.getPsychological();

                // Binds the first two albums to the first two CardViews in llFmAlbums. In each
                // card, the first child is a RelativeLayout whose first child is the cover
                // ImageView.
                List<RecreationBean.DataBean.FmBean.AlbumBean> albums = data.getFm().getAlbum();
                for (int i = 0; i < 2; i++) {
                    RelativeLayout relativeLayout = (RelativeLayout) ((CardView) llFmAlbums.getChildAt(i)).getChildAt(0);  //albumList
                    final RecreationBean.DataBean.FmBean.AlbumBean albumBean = albums.get(i);
                    CoverImageLoader.load(mContext, albumBean.getPic(), (ImageView) relativeLayout.getChildAt(0));

                    // Each card captures its own albumBean, so a tap opens FMAlbumActivity with
                    // that album's id.
                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, FMAlbumActivity.class);
                            intent.putExtra("album_id", albumBean.getAlbum_id());
                            startActivity(intent);
                        }
                    });

                }

                final List<RecreationBean.DataBean.FmBean.RecommendBean> recommends = data.getFm().getRecommend();  //fmList
                // Joins the fm ids with commas, adding a comma only after the first id. For
                // example, ids 11, 12 and 13 become "11,12,13".
                String ids = "";
                for (RecreationBean.DataBean.FmBean.RecommendBean recommend : recommends) {
                    if (!ids.equals(""))
                        ids += ",";
                    ids += recommend.getFm_id();
                }

                Map<String, String> map = new HashMap<>();
                map.put("ids", ids);

                // Fetches the tracks in one batch call. The second callback turns the raw response
                // string into a BatchTrackList with Gson and a TypeToken.
                CommonRequest.baseGetRequest("http://api.ximalaya.com/tracks/get_batch", map, new IDataCallBack<BatchTrackList>() {
                            @Override
                            public void onSuccess(BatchTrackList batchTrackList) {

                                List<Track> tracks = batchTrackList.getTracks();
                                // Track i is paired with recommend i, so the batch result is
                                // expected in the same order as the ids string and no longer than
                                // recommends. Each track's three cover sizes and its title are
                                // replaced by the server's own picture and title.
                                for (int i = 0; i < tracks.size(); i++) {
                                    Track track = tracks.get(i);
                                    RecreationBean.DataBean.FmBean.RecommendBean recommendBean = recommends.get(i);
                                    track.setCoverUrlLarge(recommendBean.getPic());
                                    track.setCoverUrlMiddle(recommendBean.getPic());
                                    track.setCoverUrlSmall(recommendBean.getPic());
                                    track.setTrackTitle(recommendBean.getTitle());
                                }
                                fmAdapter = new TrackAdapter(tracks, mContext);
                                rvFm.setAdapter(fmAdapter);
                                rvFm.setLayoutManager(new LinearLayoutManager(mContext));
                                fmAdapter.setListener(new TrackAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Hands the whole list to the player starting at the
                                        // tapped position, so list-loop mode continues through the
                                        // other tracks.
                                        player.playList(tracks, position);
                                        Intent intent = new Intent(mContext, FMPlayActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        }
                        , new BaseRequest.IRequestCallBack<BatchTrackList>() {

                            @Override
                            public BatchTrackList success(String responseString) throws Exception {
                                return BaseResponse.getResponseBodyStringToObject(new TypeToken<BatchTrackList>() {
                                }.getType(), responseString);
                            }
                        });


                // Page setup depends on count. An empty list gets one placeholder page, with no
                // looping and no dots. One banner gets no looping and no dots. Two or more turn on
                // both. The placeholder has no link, so tapping it returns early in the click
                // handler.
                if (banners != null) {

                    if (banners.size() == 0) {
                        RecreationBean.DataBean.BannerBean bannerBean = new RecreationBean.DataBean.BannerBean();
                        banners.add(bannerBean);
                        myBanner.setCanLoop(false);
                        myBanner.setPointViewVisible(false);
                    } else if (banners.size() == 1) {
                        myBanner.setCanLoop(false);
                        myBanner.setPointViewVisible(false);
                    } else {
                        myBanner.setCanLoop(true);
                        myBanner.setPointViewVisible(true);
                    }
                    myBanner.setPages(bannerHolderCreator, banners);
                }


                // The adapter reads the list from data, while the click handler reads the same
                // list through the psychological field; both point at this response's object.
                funquizAdapter = new PsychologyAdapter(data.getPsychological().getList(), mContext);
                funquiz_layout.setAdapter(funquizAdapter);
                funquiz_layout.setLayoutManager(new LinearLayoutManager(mContext));
                funquizAdapter.setListener(new PsychologyAdapter.PsychologyClickListener() {   //fun测心理适配的点击事件
                    @Override
                    public void onItemClick(View v, int position) {
                        Intent intent = new Intent(mContext, FunquizActivity.class);
                        String quiz_url = psychological.getList().get(position).getLink_url();
                        intent.putExtra("link_url", quiz_url);
                        startActivity(intent);
                    }
                });

                // The quiz "more" link comes from psychological.getMore() and opens in
                // WebDisActivity only for VIP users.
                funquiz_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isVip){
                            Intent intent = new Intent(mContext, WebDisActivity.class);
                            intent.putExtra("jump_url", psychological.getMore());
                            startActivity(intent);//意图跳转
                        }else {
                            showVipDialog();
                        }
                    }
                });
                articleAdapter = new RecreationAdapter(data.getArticle(), mContext);
                ArticleConsultation_recyclerView.setAdapter(articleAdapter);
                ArticleConsultation_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                articleAdapter.setItemClickListener(new RecreationAdapter.RecreationItemClickListener() {   //点击事件休闲娱乐资讯点击
                    @Override
                    public void onItemClick(View v, final int position) {

                        // Tapping an article first reports its id via submitPlayArtcles. The
                        // detail page opens only when that call answers code 0, so on an error or
                        // any other code the tap does nothing.
                        apiService.submitPlayArtcles(data.getArticle().get(position).getId()).enqueue(new HttpCallback<com.brareren.wiselearn.baseclass.BaseResponse>() {
                            @Override
                            public void onSuccess(Call<com.brareren.wiselearn.baseclass.BaseResponse> call, com.brareren.wiselearn.baseclass.BaseResponse response) {
                                if (response.getCode() == 0) {
                                    //跳转资讯详情
                                    Intent intent = new Intent(mContext, WebDisActivity.class);
                                    intent.putExtra("jump_url", data.getArticle().get(position).getLink());
                                    // Opened for result with request code 5027; the article link
                                    // is passed as jump_url.
                                    startActivityForResult(intent, 5027);
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {

                            }
                        });
                    }
                });

                ArticleConsultation_more.setOnClickListener(new View.OnClickListener() {   //休闲娱乐更多
                    @Override
                    public void onClick(View v) {
                        if(isVip){
                            Intent intent = new Intent(mContext, ArtcleConsultationActivity.class);
                            startActivity(intent);
                        }else {
                            showVipDialog();
                        }
                    }
                });

                myBanner.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        RecreationBean.DataBean.BannerBean bannerBean = banners.get(i);
                        final String linkurl = bannerBean.getLinkurl();
                        if (linkurl == null) {
                            return;
                        }
                        // 应用内链接按路径中的模块名分发，其余链接用网页打开
                        if (linkurl.contains("cjkt://app/")) {
                            try {
                                String key = linkurl.split("/")[3];
                                switch (key) {
                                    case "FMAlbum":
                                        String id = linkurl.split("\\?")[1].split("=")[1];
                                        Intent intent = new Intent(mContext, FMAlbumActivity.class);
                                        intent.putExtra("album_id", id);
                                        startActivity(intent);
                                        break;
                                    case "FMAudio":
                                        Map<String, String> map = new HashMap<>();
                                        // Spaces are stripped from the id list, so "?ids=1, 2"
                                        // sends "1,2" to the batch request.
                                        map.put("ids", linkurl.split("\\?")[1].split("=")[1].replace(" ", ""));

                                        CommonRequest.baseGetRequest("http://api.ximalaya.com/tracks/get_batch", map, new IDataCallBack<BatchTrackList>() {
                                            @Override
                                            public void onSuccess(BatchTrackList batchTrackList) {
                                                List<Track> tracks = batchTrackList.getTracks();
                                                // A banner audio link always starts playback from
                                                // the first returned track.
                                                player.playList(tracks, 0);
                                                Intent intent = new Intent(mContext, FMPlayActivity.class);
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onError(int i, String s) {

                                            }
                                        }, new BaseRequest.IRequestCallBack<BatchTrackList>() {
                                            @Override
                                            public BatchTrackList success(String responseString) throws Exception {
                                                return BaseResponse.getResponseBodyStringToObject(new TypeToken<BatchTrackList>() {
                                                }.getType(), responseString);
                                            }
                                        });
                                        break;
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        } else {
                            Intent intent = new Intent(mContext, WebDisActivity.class);
                            intent.putExtra("jump_url", linkurl);
                            startActivity(intent);//意图跳转
                        }
                    }
                });
                //冥想放松适配
                final List<RecreationBean.DataBean.MeditationBean> meditations = data.getMeditation();
                // The adapter receives the meditation list, a two-column grid shows it, and each
                // tap passes the item's id to MeditaterelaxDetailsActivity.
                meditationAdapter = new MeditationAdapter(meditations, getActivity());
                meditaterelax_layout.setAdapter(meditationAdapter);
                meditaterelax_layout.setLayoutManager(new GridLayoutManager(getActivity(), 2));

                meditationAdapter.setListener(new MeditationAdapter.MeditationClickListener() { //冥想放松的点击事件
                    @Override
                    public void onItemClick(View v, int position) {

                        Intent intent = new Intent(getActivity(), MeditaterelaxDetailsActivity.class); //把id传到下一页
                        intent.putExtra("id", meditations.get(position).getId());
                        startActivity(intent);
                    }
                });
            }

            // On a network failure nothing is bound, the same as a null body.
            @Override
            public void onFailure(Call<RecreationBean> call, Throwable t) {

            }
        });
    }

    /**
     * Refreshes vipLevel from the personal profile. It runs on init and whenever a "grade" message
     * arrives, and vipLevel stays unchanged if the request fails.
     */
    public final void loadPersonal() {
        apiService.getPersonal().enqueue(new HttpCallback<com.brareren.wiselearn.baseclass.BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<com.brareren.wiselearn.baseclass.BaseResponse<PersonalBean>> call, com.brareren.wiselearn.baseclass.BaseResponse<PersonalBean> response) {
                PersonalBean personalBean = response.getData();

                vipLevel = personalBean.getGrade();
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Auto-turning every 3,000 ms starts here, before any pages exist; pages are supplied later by
     * setPages in the recreation callback. The two drawables are the page indicator images, and
     * the indicator row is centered horizontally.
     */
    public final void initBanner() {
        myBanner.setPointViewVisible(true).startTurning(3000).setPageIndicator(new int[]{2131231640, 2131231639}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        bannerHolderCreator = new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public BannerHolder createHolder() {
                return new BannerHolder();
            }
        };
    }

    /**
     * One holder per banner page: createView builds the view once, and UpdateUI loads that page's
     * image into it.
     */
    public class BannerHolder implements com.bigkoo.convenientbanner.holder.Holder<RecreationBean.DataBean.BannerBean> {
        public RoundImageView imageView;

        @Override
        public View createView(Context context) {

            // All eight radius values are the same 8 dp converted to pixels by DensityUtil, so
            // every corner gets the same rounding.
            int corner = DensityUtil.dip2px(mContext, 8);
            imageView = new RoundImageView(context, new float[]{corner, corner, corner, corner, corner, corner, corner, corner});
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(true);
            return imageView;
        }


        @Override
        public void UpdateUI(Context context, int position, RecreationBean.DataBean.BannerBean data) {

            // Uses the imageView built in createView; the placeholder bean added for an empty
            // banner list also passes through here.
            imageManager.loadImage(data.getImg(), imageView);
        }


    }

    /**
     * Unregisters from EventBus, detaches the status listener and stops the animator, so no
     * callback reaches views after destruction. The player itself is not stopped here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        player.removePlayerStatusListener(playerStatusListener);
        rotationAnimator.cancel();
    }


    /**
     * Called on the main thread. "grade" reloads vipLevel and re-reads is_vip from preferences.
     * "openVip" sets isVip to true without writing preferences. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String str) {
        if (str.equals("grade")) {
            loadPersonal();
            SharedPreferences sp = mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE);

            isVip = sp.getBoolean("is_vip",false);
        } else if (str.equals("openVip")) {
            isVip = true;
        }
    }

    //重新显示时恢复状态栏颜色
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(mContext, 2131099908));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the grade dialog is still open and vipLevel is now set to something other than empty
        // or "1000", the user goes on to OpenVipActivity and the dialog closes. vipLevel is
        // refreshed asynchronously, so it may still hold the old value when this runs.
        if (gradeDialog != null && gradeDialog.isShowing() && vipLevel != null && !vipLevel.equals("") && !vipLevel.equals("1000")) {
            startActivity(new Intent(mContext, OpenVipActivity.class));
            gradeDialog.cancel();
        }
    }

    /**
     * Built once and reused; later calls only show it again. The ok button just closes it. The
     * cancel button opens GradeSettingActivity and leaves the dialog open, and onResume may then
     * close it.
     */
    public final void showGradeDialog() {  //弹出开通会员等级不够
        if (gradeDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(2131493155, null, false);

            TextView ok = view.findViewById(R.id.ok);
            TextView cancel = view.findViewById(R.id.cancel);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gradeDialog.cancel();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, GradeSettingActivity.class));
                }
            });

            MyDailogBuilder myDailogBuilder = new MyDailogBuilder(mContext);
            myDailogBuilder.setContentView(view, true);
            // 86% of the width, centered, and taps outside do not dismiss it; showVipDialog uses
            // the same settings.
            myDailogBuilder.setWidthPercent(0.86f);
            myDailogBuilder.setOutsideCancelable(false);
            myDailogBuilder.setCenterGravity();
            gradeDialog = myDailogBuilder.createDialog();
        } else {
            gradeDialog.show();
        }
    }

    /**
     * Built once and reused like gradeDialog. Its cancel button closes it and then routes by
     * vipLevel: null, "" or "1000" opens the grade dialog, while any other value, for example "3",
     * opens OpenVipActivity.
     */
    public final void showVipDialog() {   //弹出开通会员
        if (vipDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(2131493357, null, false);

            TextView ok = view.findViewById(R.id.ok);
            TextView cancel = view.findViewById(R.id.cancel);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vipDialog.cancel();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vipDialog.cancel();
                    if (vipLevel == null || vipLevel.equals("") || vipLevel.equals("1000")) {
                        showGradeDialog();
                    } else {
                        startActivity(new Intent(mContext, OpenVipActivity.class));
                    }
                }
            });

            MyDailogBuilder myDailogBuilder = new MyDailogBuilder(mContext);
            myDailogBuilder.setContentView(view, true);
            myDailogBuilder.setWidthPercent(0.86f);
            myDailogBuilder.setOutsideCancelable(false);
            myDailogBuilder.setCenterGravity();
            vipDialog = myDailogBuilder.createDialog();
        } else {
            vipDialog.show();
        }
    }
}
