/*
 * A GestureDetector is fed every event the RecyclerView passes to this listener, and its
 * single-tap callback finds the item view under the tap point. Interception always answers false,
 * so scrolling and the item views' own touch handling carry on while taps are watched.
 */
package listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item taps on a RecyclerView: a single tap on an item calls onItemClick and then
 * onItemSelected with that item's ViewHolder. Subclasses override the one they need.
 */
public abstract class ItemTouchListener implements RecyclerView.OnItemTouchListener {

    public RecyclerView recyclerView;
    public GestureDetector gestureDetector;

    public ItemTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = ItemTouchListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A view under the finger can have no adapter position, for example while it is
                // being removed or before an adapter change is laid out; such a tap calls neither
                // hook and returns false.
                if (child != null && ItemTouchListener.this.recyclerView.getChildViewHolder(child).getAdapterPosition() != RecyclerView.NO_POSITION) {
                    RecyclerView.ViewHolder holder = ItemTouchListener.this.recyclerView.getChildViewHolder(child);
                    onItemClick(holder);
                    onItemSelected(holder);
                    return true;
                }
                return false;
            }
        });
    }

    public void onItemClick(RecyclerView.ViewHolder holder) {
    }

    public void onItemSelected(RecyclerView.ViewHolder holder) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false keeps the gesture with the RecyclerView, so the detector only observes
        // taps and never takes them.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
