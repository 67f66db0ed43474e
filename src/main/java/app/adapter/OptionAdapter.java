/*
 * Lists string options for an AdapterView. The option equal to selected gets white text on a
 * selected-button background, and the rest get text_color_2 on an unselected-button background.
 * Views are reused through an OptionHolder kept in the view tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brareren.wiselearn.R;

public class OptionAdapter extends BaseAdapter {
    public String[] options;
    public Context context;
    /**
     * Matched to the options by text with equals. It must be non-null, since getView calls equals
     * on it, and every option with the same text is drawn as selected.
     */
    public String selected;
    public OptionAdapter(Context context, String[] options,String selected) {
        this.options = options;
        this.context = context;
        this.selected=selected;
    }

    @Override
    public int getCount() {
        return options.length;
    }

    @Override
    public Object getItem(int position) {
        return options[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionHolder holder;
        if (convertView ==null){
            holder=new OptionHolder();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView=layoutInflater.inflate(R.layout.item_options,null);
            holder.textView= (TextView) convertView.findViewById(R.id.tv_option);
            convertView.setTag(holder);
        }else {
            holder= (OptionHolder) convertView.getTag();
        }
        holder.textView.setText(options[position]);
        // Both the colour and the background are set on every call, so a recycled view carries no
        // state from its previous option.
        if (selected.equals(options[position])){
            holder.textView.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.textView.setBackgroundResource(R.drawable.pic_select_button);
        }else {
            holder.textView.setTextColor(ContextCompat.getColor(context,R.color.text_color_2));
            holder.textView.setBackgroundResource(R.drawable.pic_unselected_button);
        }
        return convertView;
    }

    public class OptionHolder{
        public TextView textView;
    }
}
