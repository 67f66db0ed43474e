/*
 * Renders a numbered grid of exercises, each cell showing its 1-based position and a colour for
 * its state. Untested exercises get blue text on a gray background. Tested ones get white text on
 * a blue background when istrue is 1, or on a red background otherwise. Cell taps go, with their
 * layout position, to a TeacherAdapter.OnItemClickListener set through setListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.Exercise;

import java.util.List;

public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ExerciseHolder> {

    public List<Exercise> exercises;
    public TeacherAdapter.OnItemClickListener listener;
    public ExerciseAdapter(Context context, List<Exercise> exercises) {
        this.exercises = exercises;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public void setListener(TeacherAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ExerciseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater= LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_conn,parent,false);
        return new ExerciseHolder(view);
    }

    @Override
    public void onBindViewHolder(ExerciseHolder holder, int position) {
        Exercise exercise=exercises.get(position);
        // The shown number is the position plus one, so index 0 shows "1". Concatenating with ""
        // turns the int into text.
        holder.numberView.setText(""+(position+1));
        // Each branch sets both the text colour and the background, so a recycled cell keeps
        // nothing from the exercise it showed before.
        if (exercise.tested){
            holder.numberView.setTextColor(Color.WHITE);
            if (exercise.istrue==1){
                holder.numberView.setBackgroundResource(R.drawable.pic_num_done_blue_background);
            }else {
                holder.numberView.setBackgroundResource(R.drawable.pic_num_done_red_background);
            }
        }else {
            holder.numberView.setTextColor(0xff1997eb);
            holder.numberView.setBackgroundResource(R.drawable.pic_num_undone_gray_background);
        }
    }

    public class ExerciseHolder extends RecyclerView.ViewHolder{
        public TextView numberView;
        public ExerciseHolder(View itemView) {
            super(itemView);
            numberView= (TextView) itemView.findViewById(R.id.tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is used without a null check, so it must be set before any cell is
                    // tapped.
                    listener.onItemClick(v,getLayoutPosition());
                }
            });
        }
    }
}
