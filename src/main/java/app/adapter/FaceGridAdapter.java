/*
 * BaseAdapter for a grid of images stored in the app's assets, where each entry of paths is a file
 * name resolved under the face/static/ folder. getView reuses the cell's ViewHolder through the
 * view tag, then on every bind opens the asset, decodes it to a Bitmap and sets it, and shows the
 * full asset path as the cell's label.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareren.wiselearn.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FaceGridAdapter extends BaseAdapter {
    public List<String> paths = null;
    public Context context;
    public FaceGridAdapter(List<String> paths,Context context){
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getCount() {
        // paths must be non-null; the count is read straight from it.
        return this.paths.size();
    }

    @Override
    public Object getItem(int position) {
        return this.paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.face_grid_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
            holder.labelView = (TextView) convertView.findViewById(R.id.labelview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InputStream in = null;
        // The asset is decoded again on every bind, with no caching; on an IOException only a
        // stack trace is logged, so a recycled cell keeps whatever bitmap it showed before.
        try {
            in = context.getAssets().open("face/static/" + this.paths.get(position));
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            holder.imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the stream is released whether decoding succeeded or failed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        holder.labelView.setText("face/static/" + this.paths.get(position));
        return convertView;
    }

    public class ViewHolder{
        public ImageView imageView;
        public TextView labelView;
    }
}
