/*
 * Lists storage entries with a name, total and available space, a usage bar and a check mark on
 * the selected entry. The adapter keeps selectedPath, and setSelectedPath redraws the list only
 * when the path changes. getView compares each row's storage path with selectedPath to choose the
 * check or uncheck icon. Rows come from item_storage, with their views cached in a
 * StorageViewHolder tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.StorageBean;

import java.util.List;

import util.FileSizeFormatter;

public class StorageListAdapter extends ArrayAdapter<StorageBean> {

    /**
     * selectedPath must not be null, because setSelectedPath and getView both call equals on it.
     */
    public String selectedPath = "none";


    public StorageListAdapter(Context context, List<StorageBean> beans,
                              String selectedPath) {
        super(context, 0, beans);
        this.selectedPath = selectedPath;
    }

    public void setSelectedPath(String selectedPath) {
        // notifyDataSetChanged is skipped for an unchanged path, so rows are not rebound for
        // nothing.
        if (!this.selectedPath.equals(selectedPath)) {
            this.selectedPath = selectedPath;
            this.notifyDataSetChanged();
        }

    }

    @Override
    public View getView(int position, View storageView, ViewGroup parentView) {
        StorageViewHolder holder;
        if (null == storageView) {
            holder = new StorageViewHolder();
            storageView = LayoutInflater.from(getContext()).inflate(R.layout.item_storage, null);
            holder.nameText = storageView.findViewById(R.id.storageNameText);
            holder.totalText = storageView.findViewById(R.id.totalText);
            holder.availText = storageView.findViewById(R.id.availText);
            holder.usageBar = storageView.findViewById(R.id.usageBar);
            holder.selectedIcon = storageView.findViewById(R.id.selectedIcon);
            storageView.setTag(holder);
        } else {
            holder = (StorageViewHolder) storageView.getTag();
        }
        StorageBean storage = getItem(position);
        holder.nameText.setText(storage.getStorageName());
        holder.totalText.setText("总容量：" + FileSizeFormatter.format(storage.getTotalSize()));
        holder.availText.setText("可用容量：" + FileSizeFormatter.format(storage.getAvaSize()));
        if (selectedPath.equals(storage.getStoragePath())) {
            holder.selectedIcon.setImageResource(R.drawable.check);
        } else {
            holder.selectedIcon.setImageResource(R.drawable.uncheck);
        }
        // Sizes are integer-divided by 1048576 before the int casts. For example, a total of
        // 3221225472 and an available size of 1073741824 give a max of 3072 and a progress of 3072
        // - 1024 = 2048, so the bar is two thirds full.
        long totalSize = storage.getTotalSize() / 1048576;
        long usageSize = totalSize - (storage.getAvaSize() / 1048576);
        holder.usageBar.setMax((int) totalSize);
        holder.usageBar.setProgress((int) usageSize);
        return storageView;
    }

    public class StorageViewHolder {
        public TextView nameText;
        public TextView totalText;
        public TextView availText;
        public ProgressBar usageBar;
        public ImageView selectedIcon;
    }
}
