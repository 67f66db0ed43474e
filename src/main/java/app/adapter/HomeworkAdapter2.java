/*
 * Fills a ListView with homework assignments and decides, on each tap, whether the student may
 * open an assignment. getView reuses rows through HomeworkViewHolder and fills in the deadline,
 * name, teacher and avatar. It then switches the row between two modes on homework.expire. An open
 * assignment gets a "完成作业" button, gated by the trial-day count, a once-a-day VIP reminder and the
 * start time. An expired one gets "查看解析" and "班级排行" buttons. showVipDialog is the shared reminder
 * dialog, and it reads isVip, trialDays and pageType from the fields set in the constructor.
 */
package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.config.FontHelper;
import app.config.ImageTransformation;
import app.config.TimeUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.DoHomeworkActivity;
import com.brareren.wiselearn.activity.HomeworkExerciseActivity;
import com.brareren.wiselearn.activity.HomeworkRankActivity;
import com.brareren.wiselearn.activity.LookExerciseExplainActivity;
import com.brareren.wiselearn.activity.VipRechargeActivity;
import com.brareren.wiselearn.bean.HomeWork;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeworkAdapter2 extends BaseAdapter {

    /**
     * Rows come straight from this list: getCount, getItem and getView all index into it, and the
     * row id is simply the position.
     */
    public List<HomeWork> homeworks;
    public Context context;
    /**
     * isVip only chooses the wording in showVipDialog. trialDays decides which path a "完成作业" tap
     * takes, and pageType is forwarded to DoHomeworkActivity.
     */
    public boolean isVip;
    public int trialDays;
    public int pageType;
    /**
     * Holds the most recently built reminder dialog so that its confirm listeners can dismiss it.
     * Each showVipDialog call replaces it.
     */
    public AlertDialog dialog;
    public Typeface typeface;

    public HomeworkAdapter2(List<HomeWork> homeworks, Context context, boolean isVip, int trialDays, int pageType){
        this.homeworks = homeworks;
        this.context = context;
        this.isVip = isVip;
        this.trialDays = trialDays;
        this.pageType = pageType;

        // The icon font is loaded once here and applied to the completed badge each time a new row
        // is inflated.
        typeface = FontHelper.getIconFont();
    }


    @Override
    public int getCount() {
        return homeworks.size();
    }

    @Override
    public Object getItem(int position) {
        return homeworks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeworkViewHolder viewHolder;
        View view;

        // Only a fresh row inflates the layout and resolves its views. A recycled convertView
        // brings its holder back through the tag set below.
        if (convertView == null) {
            viewHolder = new HomeworkViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.f_2_homework_item, null);
            viewHolder.endTime = (TextView) view.findViewById(R.id.fhi_left_title);
            viewHolder.name = (TextView) view.findViewById(R.id.fhi_main_title2);
            viewHolder.teacher = (TextView) view.findViewById(R.id.fhi_main_title);
            viewHolder.primaryButton = (Button) view.findViewById(R.id.fhi_button);
            viewHolder.rankButton = (Button) view.findViewById(R.id.fhi_button2);
            viewHolder.completedBadge = view.findViewById(R.id.fhi_ismake);
            viewHolder.avatar = (ImageView) view.findViewById(R.id.fhi_avatar);

            // The badge text is drawn with the icon font, so the typeface is set when the row is
            // created rather than on every bind.
            viewHolder.completedBadge.setTypeface(typeface);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (HomeworkViewHolder) view.getTag();
        }

        HomeWork homework = homeworks.get(position);

        viewHolder.endTime.setText("截止 " + homework.endtime);
        viewHolder.name.setText(homework.name);
        viewHolder.teacher.setText("来自" + homework.teacher_name + "老师");
        // Picasso loads the teacher avatar asynchronously and applies ImageTransformation to it
        // before placing it in the row's ImageView.
        RequestCreator request = Picasso.with(context).load(homework.avatar);
        request.transform(new ImageTransformation());
        request.into(viewHolder.avatar);

        // Visibility is set in both directions because a recycled row may still carry the badge
        // state of the homework it showed before.
        if (homework.completed == 0) {
            viewHolder.completedBadge.setVisibility(View.GONE);
        } else {
            viewHolder.completedBadge.setVisibility(View.VISIBLE);
        }

        // An expire value of 0 means the assignment is still open. Each branch resets the button
        // text, style, listeners and the rank button's visibility, because a recycled row may come
        // from the other mode. That is why rankButton is hidden here.
        if (!(homework.expire != 0)) {
            viewHolder.primaryButton.setText("完成作业");
            viewHolder.rankButton.setVisibility(View.GONE);

            viewHolder.primaryButton.setBackgroundResource(R.drawable.ripple);
            viewHolder.primaryButton.setTextColor(Color.WHITE);

            viewHolder.primaryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String id = homework.id;
                    // When trialDays is zero or less, the tap goes straight to the dialog with
                    // vipChecked false, whose confirm button only shows a refusal toast. The
                    // start-time flag is still computed and passed along.
                    if (trialDays <= 0){
                        showVipDialog(id, false, System.currentTimeMillis() / 1000 >= TimeUtils.toTimestamp(homework.starttime, "yyyy年MM月dd日 HH:mm"));
                    } else {
                        // More than 7 remaining days skips the reminder entirely. The start time
                        // is parsed with the pattern yyyy年MM月dd日 HH:mm and compared with the
                        // current time in whole seconds. Before that time, a toast says the
                        // assignment has not started yet.
                        if (trialDays > 7){
                            if (System.currentTimeMillis()/1000 >= TimeUtils.toTimestamp(homework.starttime, "yyyy年MM月dd日 HH:mm")){
                                // Type 1 opens DoHomeworkActivity with the id and pageType, and
                                // type 2 opens HomeworkExerciseActivity with the id alone. Any
                                // other type does nothing.
                                switch (homework.type){
                                    case 1:
                                        Intent intent = new Intent(context, DoHomeworkActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", id);
                                        bundle.putInt("pageType", pageType);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);
                                        break;
                                    case 2:
                                        intent = new Intent(context, HomeworkExerciseActivity.class);
                                        bundle = new Bundle();
                                        bundle.putString("id", homework.id);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);
                                        break;
                                }
                            } else {
                                Toast.makeText(context, "别急，还没到开始时间呢", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // With 1 to 7 days left, the reminder shows at most once per calendar
                            // day. Formatting the current time with the fixed 00:00:00 pattern and
                            // parsing it back gives today's local midnight in milliseconds.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd 00:00:00");
                            Date todayDate = new Date(format.format(new Date()));
                            long todayTimestamp = todayDate.getTime();
                            String s = todayTimestamp + "";
                            SharedPreferences sp = context.getSharedPreferences("VIPCheck", Context.MODE_PRIVATE);
                            // last_time is when the reminder was last shown, or 0 if it never was,
                            // so a first tap always gives a negative difference.
                            long last_time = sp.getLong("last_time", 0);
                            long time = last_time - todayTimestamp;
                            // Example: if the reminder was last shown yesterday at 20:00,
                            // last_time is before today's midnight and time is negative. The
                            // current time is then stored and the dialog opens. A second tap later
                            // today finds last_time after midnight and goes straight to the
                            // start-time check below.
                            if (time < 0) {
                                // Parsing the current time back with full seconds drops the
                                // milliseconds, and the result becomes the new last_time.
                                format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                todayDate = new Date(format.format(new Date()));
                                todayTimestamp = todayDate.getTime();
                                String s1 = "" + todayTimestamp;
                                sp = context.getSharedPreferences("VIPCheck", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putLong("last_time", todayTimestamp);
                                // commit writes the new timestamp synchronously, before the dialog
                                // is shown.
                                editor.commit();
                                showVipDialog(id, true, System.currentTimeMillis() / 1000 >= TimeUtils.toTimestamp(homework.starttime, "yyyy年MM月dd日 HH:mm"));
                            } else {
                                // This is the same start-time check and type switch as the path
                                // for more than 7 days.
                                if (System.currentTimeMillis()/1000 >= TimeUtils.toTimestamp(homework.starttime, "yyyy年MM月dd日 HH:mm")){
                                    switch (homework.type){
                                        case 1:
                                            Intent intent = new Intent(context, DoHomeworkActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", id);
                                            bundle.putInt("pageType", pageType);
                                            intent.putExtras(bundle);
                                            context.startActivity(intent);
                                            break;
                                        case 2:
                                            intent = new Intent(context, HomeworkExerciseActivity.class);
                                            bundle = new Bundle();
                                            bundle.putString("id", homework.id);
                                            intent.putExtras(bundle);
                                            context.startActivity(intent);
                                            break;
                                    }
                                } else {
                                    Toast.makeText(context, "别急，还没到开始时间呢", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            });

        } else {
            // For an expired assignment, the primary button becomes a review entry with a light
            // background and blue text.
            viewHolder.primaryButton.setText("查看解析");
            viewHolder.primaryButton.setBackgroundResource(R.drawable.serialize_item_btn_bg);
            viewHolder.primaryButton.setTextColor(0xff1997eb);
            viewHolder.primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The elapsed seconds since wholeendtime, parsed with yyyy-MM-dd HH:mm:ss,
                    // feed the day count. Review stays open while at most 7 days have passed, so
                    // an assignment that ended 8 days ago only gets the expiry toast.
                    Long thenTime = TimeUtils.toDays(System.currentTimeMillis() / 1000L - TimeUtils.toTimestamp(homework.wholeendtime, "yyyy-MM-dd HH:mm:ss"), 10);                   //转化   ---天数

                    if (thenTime <= 7) {

                        String id = homework.id;
                        // Type 1 reopens DoHomeworkActivity with pageType, while type 2 opens
                        // LookExerciseExplainActivity, passing the id under the key hid. Other
                        // types do nothing.
                        switch (homework.type) {
                            case 1:
                                Intent intent = new Intent(context, DoHomeworkActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id);
                                bundle.putInt("pageType", pageType);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                                break;
                            case 2:
                                intent = new Intent(context, LookExerciseExplainActivity.class);
                                bundle = new Bundle();
                                bundle.putString("hid", homework.id);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                                break;
                        }
                    } else {
                        Toast.makeText(context,"该作业已失效，不能再继续看视频做练习～",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The rank button appears only for expired assignments. It is made visible here
            // because the open branch hides it on rows that get recycled.
            viewHolder.rankButton.setVisibility(View.VISIBLE);
            viewHolder.rankButton.setText("班级排行");
            viewHolder.rankButton.setBackgroundResource(R.drawable.square_light_btn_bg);
            viewHolder.rankButton.setTextColor(0xff99a5bf);
            viewHolder.rankButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rank screen is keyed by homework_id, which is a different field from the
                    // id used by the other buttons.
                    String HomeworkId = homework.homework_id;
                    Intent intent = new Intent(context, HomeworkRankActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("hid", HomeworkId);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        return view;
    }

    /**
     * Caches a row's views in the row's tag so that recycled rows skip the lookups.
     */
    public class HomeworkViewHolder {
        public Button primaryButton;
        public Button rankButton;
        public TextView name;
        public TextView teacher;
        public TextView endTime;
        public ImageView avatar;
        public TextView completedBadge;
    }

    /**
     * Builds the reminder dialog. With vipChecked true, this is the once-a-day reminder: isVip
     * picks a renewal message or a trial message showing trialDays. Its confirm button opens
     * DoHomeworkActivity if canStart is true and otherwise shows a toast. With vipChecked false,
     * it shows the recharge prompt, whose confirm button only shows a toast. In every case the
     * close button opens VipRechargeActivity.
     */
    public final void showVipDialog(final String id, final boolean vipChecked, final boolean canStart) {
        dialog = new AlertDialog.Builder(context, R.style.alert_dialog).create();
        final Window window = dialog.getWindow();
        // show is called before setContentView so that the custom layout replaces the content the
        // AlertDialog installs when it is first shown, and the views looked up next belong to that
        // layout.
        dialog.show();
        window.setContentView(R.layout.vip_dialog_layout);

        // context is cast to Activity here, so this adapter must be created with an Activity
        // context.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        TextView title = (TextView) window.findViewById(R.id.alert_title);
        Button confirm = (Button)window.findViewById(R.id.vip_dialog_confirm);
        Button close = (Button)window.findViewById(R.id.vip_dialog_close);

        if (vipChecked) {
            if (isVip) {
                title.setText("您的vip会员还有" + trialDays + "天到期，请及时充值");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // canStart was fixed when the row button was tapped and is not checked
                        // again when confirm is pressed. The dialog is dismissed only after a
                        // successful start, so a tap before the start time leaves it open.
                        if (canStart){
                            Intent intent = new Intent(context, DoHomeworkActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            bundle.putInt("pageType", pageType);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(context, "别急，还没到开始时间呢", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                title.setText("你还不是vip会员哦，体验会员为期一个月，你还有" + trialDays + "天体验时间");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (canStart){
                            Intent intent = new Intent(context, DoHomeworkActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            bundle.putInt("pageType", pageType);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(context, "别急，还没到开始时间呢", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } else {
            title.setText("你不是vip会员哦，快去充值vip吧");
            // The non-VIP prompt gives the confirm button a different background.
            confirm.setBackgroundResource(R.drawable.middle_line_bg);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context,"您不是vip，暂不能做题",Toast.LENGTH_SHORT).show();
                }
            });
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VipRechargeActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
