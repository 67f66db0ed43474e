/*
 * Shows a class's homework entries as list rows with a subject icon, name, teacher line, date
 * range, and a status icon and badge. The status and badge are chosen from the start time and the
 * completed and expire flags. Each row's container gets margins that depend on its position, which
 * gives the first row extra top space and the last row extra bottom space. Rows are recycled
 * through a ViewHolder in the view tag, so every bind must reset each icon and margin it sets.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.DensityUtil;
import app.config.TimeUtils;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.ClassesHomeBean;

import java.util.List;

public class HomeworkAdapter extends BaseAdapter {

	public List<ClassesHomeBean.HomeworksBean> homeworks;
	public Context context;

	public HomeworkAdapter(Context context, List<ClassesHomeBean.HomeworksBean> homeworks) {
		this.context = context;
		this.homeworks = homeworks;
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
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder vh = null;
    	if (view == null) {
    		vh = new ViewHolder();
    		
			view = LayoutInflater.from(context).inflate(R.layout.cell_homework, null);
			
    		vh.subjectIcon = (ImageView) view.findViewById(R.id.subject_icon);
    		vh.statusIcon = (ImageView) view.findViewById(R.id.status_icon);
    		vh.titleView = (TextView) view.findViewById(R.id.name_view);
    		vh.teacherView = (TextView) view.findViewById(R.id.teacher_view);
    		vh.timeView = (TextView) view.findViewById(R.id.time_view);
    		vh.badgeIcon = (ImageView) view.findViewById(R.id.badge_icon);
			
			vh.container = view.findViewById(R.id.container);
			
			view.setTag(vh);
    	} else {
    		vh = (ViewHolder) view.getTag();
    	}
		
		// Existing params are reused when they already carry margins; otherwise a new
		// MarginLayoutParams is built from them, keeping width and height.
		ViewGroup.LayoutParams params = vh.container.getLayoutParams();
		ViewGroup.MarginLayoutParams mlParams;
		if (params instanceof ViewGroup.MarginLayoutParams) {
			mlParams = (ViewGroup.MarginLayoutParams) params;
		} else {
			mlParams = new ViewGroup.MarginLayoutParams(params);
		}
		// Margins are converted from dp on every bind: 12dp on the left and right of each row,
		// 15dp on top of the first row and 12dp below the last. Each branch sets all four margins,
		// so a recycled first or last row loses its extra space when it is reused in the middle.
		// With a single homework, position 0 takes the first branch, so that row gets no bottom
		// margin.
		int margin = DensityUtil.dpToPx(context, 12);
		if (position == 0) {
			mlParams.setMargins(margin, DensityUtil.dpToPx(context, 15), margin, 0);
		} else if (position == homeworks.size() - 1) {
			mlParams.setMargins(margin, 0, margin, DensityUtil.dpToPx(context, 12));
		} else {
			mlParams.setMargins(margin, 0, margin, 0);
		}
		vh.container.setLayoutParams(mlParams);
		
		ClassesHomeBean.HomeworksBean homework = homeworks.get(position);
		String data = "data"+homework.toString();
		// Subject ids without a case clear the icon, so a recycled view does not keep the icon
		// of the row it showed before.
		switch (homework.getSubject_id()) {
			case 1:
				vh.subjectIcon.setImageResource(R.mipmap.subject_yuwen);
				break;
			case 2:
				vh.subjectIcon.setImageResource(R.mipmap.subject_shuxue);
				break;
			case 3:
				vh.subjectIcon.setImageResource(R.mipmap.subject_yingyu);
				break;
			case 4:
				vh.subjectIcon.setImageResource(R.mipmap.subject_wuli);
				break;
			case 5:
				vh.subjectIcon.setImageResource(R.mipmap.subject_huaxue);
				break;
			case 7:
				vh.subjectIcon.setImageResource(R.mipmap.subject_shengwu);
				break;
			case 9:
				vh.subjectIcon.setImageResource(R.mipmap.subject_lishi);
				break;
			default:
				vh.subjectIcon.setImageDrawable(null);
				break;
		}
		vh.titleView.setText(homework.getName());
		vh.teacherView.setText("来自" + homework.getSubject() + "老师  " + homework.getTeacher_name());
		
		String startTime = homework.getStarttime();
		// Only the part before the first space is shown, e.g. a start of "D1 10:00" and an end of
		// "D2 18:00" display "D1-D2". A string with no space is shown whole, because split then
		// returns it as element 0.
		String[] startParts = startTime.split(" ");
		String endTime = homework.getEndtime();
		String[] endParts = endTime.split(" ");
		vh.timeView.setText(startParts[0] + "-" + endParts[0]);
		// Current time in seconds, compared directly with the value toTimestamp parses from the
		// start time using the pattern given.
		long present = System.currentTimeMillis() / 1000;
		if (present >= TimeUtils.toTimestamp(homework.getStarttime(), "yyyy年MM月dd日 HH:mm") ) {
			// Before the start time the row gets the waiting icons. Once started, completed is
			// checked before expire, so a homework with both flags set to 1 shows the completed
			// badge.
			if (homework.getCompleted() == 1) {
				vh.statusIcon.setImageResource(R.mipmap.icon_homework_ended);
				vh.badgeIcon.setImageResource(R.mipmap.btn_corrected_nor);
			} else if (homework.getExpire() == 1) {
				vh.statusIcon.setImageResource(R.mipmap.icon_homework_ended);
				vh.badgeIcon.setImageResource(R.mipmap.btn_unfinished_nor);
			} else {
				vh.statusIcon.setImageResource(R.mipmap.icon_homework_progress);
				vh.badgeIcon.setImageResource(R.mipmap.btn_goanswer_nor);
			}
		} else {
			vh.statusIcon.setImageResource(R.mipmap.icon_homework_wait);
			vh.badgeIcon.setImageResource(R.mipmap.btn_wait_nor);
		}
		return view;
	}
	
	public class ViewHolder {
		public ImageView subjectIcon;
		public ImageView statusIcon;
		public TextView titleView;
		public TextView teacherView;
		public TextView timeView;
		public ImageView badgeIcon;
		public RelativeLayout container;
	}
}
