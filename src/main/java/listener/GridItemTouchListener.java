package listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Single choice in a grid: a tapped item becomes the selected one (its view and only its view
 * is marked selected), and its position is kept in clickedPosition and selectedPosition.
 */
public abstract class GridItemTouchListener extends ItemTouchListener {

    /** Adapter position of the item tapped last (0 until a tap). */
    public static int clickedPosition;
    /** Adapter position of the selected item (0 until a tap). */
    public static int selectedPosition;

    public GridItemTouchListener(RecyclerView recyclerView) {
        super(recyclerView);
        clickedPosition = 0;
        selectedPosition = 0;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        clickedPosition = position;
        selectedPosition = position;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            child.setSelected(child == holder.itemView);
        }
    }
}
