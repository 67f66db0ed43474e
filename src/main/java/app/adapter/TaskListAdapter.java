/*
 * RecyclerView adapter for a task list: each row shows a title and a reward, in coins when the
 * credits field is the string 0 and in credits otherwise. Completed tasks with a non-zero get_ids
 * also get a claim button. Pressing it hides the button and calls claimTask, which requests the
 * award asynchronously. On success the row's position is added to claimedKeys, the list is redrawn
 * and a toast shows the gain. Rebinding checks claimedKeys so a claimed row's button stays hidden.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.baseclass.BaseResponse;
import com.brareren.wiselearn.bean.TaskAwardBean;
import com.brareren.wiselearn.bean.TaskListBean;
import com.brareren.wiselearn.callback.HttpCallback;
import com.brareren.wiselearn.net.RetrofitClient;
import com.brareren.wiselearn.view.IconTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TaskListAdapter extends RecyclerView.Adapter{

    public Context context;
    public List<TaskListBean> tasks;
    public RecyclerView recyclerView=null;
    /**
     * Position of the most recently awarded row, -1 before any award; it keeps the same position
     * from being recorded twice in a row.
     */
    public int awardedIndex = -1;
    /**
     * Positions of claimed rows stored as decimal strings, e.g. position 2 is kept as "2" and
     * compared against the bound position on every bind.
     */
    public List<String> claimedKeys = new ArrayList<>();


    public TaskListAdapter(Context context, List<TaskListBean> tasks, RecyclerView recyclerView){
        this.tasks = tasks;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return tasks==null?0:tasks.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i){
        ViewHolder holder = (ViewHolder)viewHolder;
        // Hidden first because holders are recycled; only the completed-and-claimable branch below
        // shows it again.
        holder.actionView.setVisibility(View.GONE);
        final TaskListBean taskListBean = tasks.get(i);
        holder.titleView.setText(taskListBean.getTitle());
        if("0".equals(taskListBean.getCredits())){
            holder.creditsView.setText("+"+taskListBean.getCoins()+"离离币");
            holder.iconView.setText(context.getResources().getString(R.string.ic_xb1));
        }else{
            holder.creditsView.setText("+"+taskListBean.getCredits()+"积分");
            holder.iconView.setText(context.getResources().getString(R.string.ic_jifen1));
        }

        // complete and get_ids are compared by calling equals on the bean's value, so both must be
        // non-null here.
        if(taskListBean.getComplete().equals("1")){//完成
            holder.iconView.setEnabled(false);
            holder.creditsView.setEnabled(false);
            // With get_ids equal to 0 there is no button and the title is disabled too; any other
            // value is treated as a numeric award id.
            if(taskListBean.getGet_ids().equals("0")){
                holder.actionView.setVisibility(View.GONE);
                holder.titleView.setEnabled(false);
            } else {
                holder.titleView.setEnabled(true);
                if("0".equals(taskListBean.getCredits())){
                    holder.actionView.setText("领取+"+taskListBean.getCoins()+"离离币");
                }else{
                    holder.actionView.setText("领取+"+taskListBean.getCredits()+"积分");
                }
                holder.actionView.setVisibility(View.VISIBLE);
                holder.actionView.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Hidden before the request is sent, so the button disappears at the tap
                        // rather than after the server answers.
                        holder.actionView.setVisibility(View.GONE);
                        holder.iconView.setEnabled(false);
                        holder.creditsView.setEnabled(false);
                        // get_ids must be numeric text here, or parseInt throws inside the click
                        // handler.
                        claimTask(Integer.parseInt(taskListBean.getGet_ids()),i);
                    }
                });
                // Re-hides the button when this position was claimed earlier, overriding the
                // VISIBLE set just above.
                for(String key : claimedKeys){
                    if(key.equals(""+i))
                        holder.actionView.setVisibility(View.GONE);
                }
            }

        }else{//未完成
            // Incomplete tasks re-enable every view that a recycled completed row may have
            // disabled, and show no button.
            holder.iconView.setEnabled(true);
            holder.titleView.setEnabled(true);
            holder.creditsView.setEnabled(true);
            holder.actionView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i){
            View view = LayoutInflater.
                            from(viewGroup.getContext()).
                            inflate(R.layout.task_list_item,null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener{

        public IconTextView iconView;
        public TextView titleView,creditsView,actionView;

        public ViewHolder(View itemView) {
            super(itemView);
                RelativeLayout titleBoxView = (RelativeLayout)itemView.findViewById(R.id.titleBoxView);

                iconView = (IconTextView) itemView.findViewById(R.id.iconView);
                titleView = (TextView) itemView.findViewById(R.id.titleView);
                creditsView = (TextView) itemView.findViewById(R.id.creditsView);
                actionView = (TextView) itemView.findViewById(R.id.actionView);
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(listener!=null){
                // Clicks on the row itself map to a position via the stored RecyclerView and reach
                // the listener from setListener; the claim button has its own handler set in
                // onBindViewHolder.
                int index = recyclerView.getChildPosition(v);
                listener.onItemClick(v,index);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if(listener!=null){
                int index = recyclerView.getChildPosition(v);
                return listener.onItemLongClick(v,index);
            }
            return false;
        }
    }

    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
        public boolean onItemLongClick(View view, int position);
    }


    public void claimTask(int get_ids,final int i) {
        Call<BaseResponse<TaskAwardBean>> call =
                RetrofitClient.getAPIService().getTaskAward(get_ids);

        call.enqueue(new HttpCallback<BaseResponse<TaskAwardBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<TaskAwardBean>> call, BaseResponse<TaskAwardBean> response) {
                // Records the position and redraws only when it differs from the last awarded one,
                // so a repeated success for the same row adds no duplicate key.
                if(awardedIndex != i){
                awardedIndex = i;
                claimedKeys.add(""+awardedIndex);
                notifyDataSetChanged();
                }

                TaskAwardBean awardBean = response.getData();
                String credits = awardBean.getCredits();
                String coins = awardBean.getCoins();

                // response data must be non-null; as in the row display, credits of 0 means the
                // award is announced in coins, otherwise in credits.
                if("0".equals(credits)){
                    Toast.makeText(context,"离离币+"+coins,Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(context,"积分+"+credits,Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
            }

        });
    }
    public void setTasks(List<TaskListBean> items){
        // Replaces the contents of the list given to the constructor in place, so that list must
        // be non-null and items must be a different list object, or clear empties both before
        // addAll.
        tasks.clear();
        tasks.addAll(items);
        notifyDataSetChanged();
    }

}
