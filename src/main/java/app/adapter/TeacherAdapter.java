/*
 * Binds Teacher items to RecyclerView cells showing the teacher's nick, subject and avatar, with
 * the avatar loaded through Picasso and an ImageTransformation applied. The click handler is
 * attached once per ViewHolder when it is created. At click time it reports the holder's current
 * layout position to the listener stored by setListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ImageTransformation;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.Teacher;

import java.util.List;

public class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.ViewHolder> {

	public List<Teacher> teachers;
	public Context context;
	public OnItemClickListener listener;

	public TeacherAdapter(Context context, List<Teacher> teachers) {
		this.teachers = teachers;
		this.context = context;
	}
	
	@Override
	public int getItemCount() {
		return teachers.size();
	}
	
	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Passing the parent with attachToRoot false lets the cell's layout_* attributes apply,
		// while RecyclerView attaches the view itself.
		View view = inflater.inflate(R.layout.cell_teacher,parent,false);
		return new ViewHolder(view);
	}


	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

        Teacher teacher = teachers.get(position);
        holder.nameView.setText(teacher.nick);
		holder.subjectView.setText(teacher.subject);
        // Because into() targets the ImageView, a new request on a recycled holder replaces the
        // request still pending for that view.
        RequestCreator request = Picasso.with(context).load(teacher.avatar);
        request.transform(new ImageTransformation());
        request.into(holder.avatarView);
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		public TextView nameView;
		public TextView subjectView;
		public ImageView avatarView;
		
		public ViewHolder(View view) {
			super(view);
	    	nameView = (TextView) view.findViewById(R.id.teacher_name_view);
	    	subjectView = (TextView) view.findViewById(R.id.subject_view);
	    	avatarView = (ImageView) view.findViewById(R.id.teacher_avatar_view);
	    	view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// setListener must have been called before any row is clicked.
					// getLayoutPosition is read at click time, so it gives where the row sits now,
					// not where it was first bound.
					listener.onItemClick(v, getLayoutPosition());
				}
	    	});
	    }
	}
	
	public static interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}
}
