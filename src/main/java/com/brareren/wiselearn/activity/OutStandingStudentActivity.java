/*
 * Shows the ranking for one video, identified by the "vid" extra. The top three entries fill a
 * fixed podium header, and the rest go to a RecyclerView. The request callback depends on the
 * header views and rankAdapter that initViews sets up. The header's three children are ordered
 * second, first, third, so bindRankItem's index 1 maps to child 0. Page views are reported to
 * MobclickAgent between onResume and onPause.
 */
package com.brareren.wiselearn.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.adapter.RvViedoRankAdapter;
import com.brareren.wiselearn.baseclass.BaseActivity;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.VideoRankBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import retrofit2.Call;

public class OutStandingStudentActivity extends BaseActivity {


    public RecyclerView rvVideorank;

    public LinearLayout activityOutStandingStudent;

    public LinearLayout llTop;
    public RvViedoRankAdapter rankAdapter;
    public TextView secondNick, secondCredits;
    public ImageView fristAvatar, secondAvatar, thirdAvatar;
    public TextView thirdNick, thirdCredits;
    public TextView firstNick, firstCredits;
    public ImageView secondBadge, firstBadge, thirdBadge;

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_standing_student;
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        String vid = bundle.getString("vid");

        // Only page 1 of the ranking is requested. On error, the server message is shown as a
        // toast and the screen stays empty.
        profileApi.getVideoRankData(vid, 1).enqueue(new HttpCallback<BaseResponse<VideoRankBean>>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(OutStandingStudentActivity.this, msg, Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onSuccess(Call<BaseResponse<VideoRankBean>> call, BaseResponse<VideoRankBean> response) {
                VideoRankBean rankBean = response.getData();
                if (rankBean != null) {
                    List<VideoRankBean.RankBean> rank = rankBean.getRank();
                    // With no entries, the header keeps its layout defaults and the list stays
                    // empty.
                    if (rank == null || rank.size() == 0) {
                        return;
                    }
                    rankAdapter.setUserId(rankBean.getUser_id());

                    // The first three entries are bound to the header and then removed, so the
                    // list starts at fourth place. For example, 10 entries give 3 in the header
                    // and 7 in the list. With fewer than three, only the first slots are filled
                    // and the list stays empty.
                    if (rank.size() >= 3) {
                        for (int i = 0; i < 3; i++) {
                            bindRankItem(rank.get(i), i);
                        }

                        //移除前三个
                        for (int i = 0; i < 3; i++) {
                            rank.remove(0);

                        }
                    } else {
                        for (int i = 0; i < rank.size(); i++) {
                            bindRankItem(rank.get(i), i);
                        }
                        rank.clear();

                    }
                    rankAdapter.addAll(rank);
                    rankAdapter.notifyDataSetChanged();
                }


            }
        });
    }

    @Override
    public void initViews() {

        // Child 0 of llTop holds the second-place slot, child 1 the first and child 2 the third.
        // All three children use the same inner ids, so only the child index tells them apart.
        secondNick = llTop.getChildAt(0).findViewById(2131298032);
        secondCredits = llTop.getChildAt(0).findViewById(2131297860);
        secondAvatar = llTop.getChildAt(0).findViewById(2131296839);
        secondBadge = llTop.getChildAt(0).findViewById(R.id.ivStudentBadge);

        firstNick = llTop.getChildAt(1).findViewById(2131298032);
        firstCredits = llTop.getChildAt(1).findViewById(2131297860);
        fristAvatar = llTop.getChildAt(1).findViewById(2131296839);
        firstBadge = llTop.getChildAt(1).findViewById(R.id.ivStudentBadge);

        thirdNick = llTop.getChildAt(2).findViewById(2131298032);
        thirdCredits = llTop.getChildAt(2).findViewById(2131297860);
        thirdAvatar = llTop.getChildAt(2).findViewById(2131296839);
        thirdBadge = llTop.getChildAt(2).findViewById(R.id.ivStudentBadge);


        rankAdapter = new RvViedoRankAdapter(context);
        rvVideorank.setLayoutManager(new LinearLayoutManager(context));
        rvVideorank.setAdapter(rankAdapter);

    }

    @Override
    public void initListeners() {

    }

    /**
     * Makes the whole credits string 15 dp (AbsoluteSizeSpan with dip set to true) and bold.
     * INCLUSIVE_INCLUSIVE also covers text later inserted at either edge.
     */
    public final SpannableString getCredits(String credits) {
        SpannableString string = new SpannableString(credits);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(15, true);
        StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        string.setSpan(span, 0, credits.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        string.setSpan(styleSpan, 0, credits.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return string;
    }

    @Override
    public void onPause() {
        // Paired with the onPageStart call in onResume, so each visit is reported as one page
        // view.
        MobclickAgent.onPageEnd("视频排名页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("视频排名页面");
        super.onResume();
    }

    /**
     * 根据前三名不同配置不同的视图
     */
    public final void bindRankItem(VideoRankBean.RankBean rank, int position) {
        // Credits are appended rather than set, so any text already in the view stays as a prefix
        // before the styled number. Positions other than 0 to 2 are ignored. Each place shows its
        // own fixed badge resource.
        switch (position) {
            case 0:
                firstCredits.append(getCredits(rank.getCredits()));
                firstNick.setText(rank.getNick());
                imageLoader.display(rank.getAvatar(), fristAvatar);
                imageLoader.display(2131558429, firstBadge);
                break;
            case 1:
                secondCredits.append(getCredits(rank.getCredits()));
                secondNick.setText(rank.getNick());
                imageLoader.display(rank.getAvatar(), secondAvatar);
                imageLoader.display(2131558564, secondBadge);
                break;

            case 2:
                thirdCredits.append(getCredits(rank.getCredits()));
                thirdNick.setText(rank.getNick());
                imageLoader.display(rank.getAvatar(), thirdAvatar);
                imageLoader.display(2131558412, thirdBadge);
                break;
        }
    }
}
