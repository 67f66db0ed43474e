/*
 * Shared base for RecyclerView list adapters: it keeps its own ArrayList of items, a
 * LayoutInflater built from the constructor's Context, references from ImageLoader.getInstance(),
 * and an optional header view. When a header is set it takes position 0 with view type 0 and adds
 * one to the count, while items use view type 1; subclasses supply view-holder creation and
 * binding. appendItems and resetItems change the list and then call notifyDataSetChanged, whereas
 * add, add2, addAll and clear2 change it without notifying, leaving the refresh to the caller.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brareren.wiselearn.adapter.RvSynCourseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<E,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>{

    public LayoutInflater inflater;
    public Context context;
    public app.config.ImageLoader sharedStore;
    public View headerView;
    public List<E> items = new ArrayList<E>();

    public RvSynCourseAdapter.DownloadClickListener courseListener;


    public BaseListAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.sharedStore = app.config.ImageLoader.getInstance();
    }

    public BaseListAdapter(Context context,List<E> items) {
        this(context);
        // Copies the given elements into the adapter's own list, so later changes to the caller's
        // list are not seen; unlike addAll(List), a null list throws here.
        this.items.addAll(items);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public interface  OnItemClickListener{
        public void onItemClick(View view,int position);
    }

    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener loadingListener) {
        this.itemClickListener = loadingListener;
    }

    public void addAll(List<E> list){
        // Null or empty input is ignored, so callers need no null check of their own.
        if(list == null || list.size() == 0)
            return;
        items.addAll(list);
    }

    public void add2(E e){
        items.add(e);
    }

    public void clear2(){
        items.clear();
    }

    public List<E> getItems() {
        // Returns the live internal list; edits made through it bypass notification.
        return items;
    }

    // with a header view, position 0 is the header (type 0), the rest are items (type 1)
    @Override
    public int getItemViewType(int position){
        if(headerView == null){
            return 1;
        }
        if(position ==0){
            return 0;
        }
        return 1;
    }
    @Override
    public int getItemCount() {
        // Example: 5 items with a header gives 6 rows, without one 5.
        return headerView == null ? items.size() : items.size() + 1;
    }

    public void appendItems(List<E> list) {
        addAll(list);
        notifyDataSetChanged();
    }

    public void resetItems(List<E> list){
        clear2();
        addAll(list);
        notifyDataSetChanged();
    }

    public app.config.ImageLoader imageLoader = app.config.ImageLoader.getInstance();
    public void setData(List<E> list) { resetItems(list); }
    public void setItems(List<E> list) { resetItems(list); }
    public void updateData(List<E> list) { resetItems(list); }
    public void addData(List<E> list) { appendItems(list); }
    public void loadMore(List<E> list) { resetItems(list); }
    public void add(E e) { add2(e); }
}
