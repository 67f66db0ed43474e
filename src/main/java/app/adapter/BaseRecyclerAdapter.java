/*
 * Abstract RecyclerView adapter that connects item taps and scroll events to pluggable listeners.
 * The constructor adds one scroll listener to the given RecyclerView, and that listener passes
 * each onScrolled and onScrollStateChanged call to every entry in scrollListeners, in list order.
 * onBindViewHolder puts click and long-click handlers on each holder's root view, and these call
 * clickListener and longClickListener when they are set. Subclasses supply onCreateViewHolder and
 * getItemCount. They must call super.onBindViewHolder, or the tap handlers are never attached.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter
        extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {

    public Context context;
    /**
     * The list is read at every scroll event, so listeners added later take effect from the next
     * event. Changing the list from inside a callback while events are being passed on makes the
     * ArrayList iteration throw ConcurrentModificationException.
     */
    public List<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>();

    public RecyclerView recyclerView;
    public OnItemLongClickListener longClickListener;
    public OnItemClickListener clickListener;

    public BaseRecyclerAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // forwards scroll events to every registered listener
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                for (RecyclerView.OnScrollListener listener : scrollListeners) {
                    listener.onScrolled(recyclerView, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                for (RecyclerView.OnScrollListener listener : scrollListeners) {
                    listener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clickListener) {
                    clickListener.onItemClick(position, holder);
                }
            }
        });

        holder.getView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return null != longClickListener && longClickListener.onItemLongClick(position, holder);
            }
        });

    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public View view;

        public BaseViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }

        public View getView() {
            return view;
        }

        public <T extends View> T findView(int id) {
            return view.findViewById(id);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, BaseViewHolder holder);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position, BaseViewHolder holder);
    }

}
