/*
 * Supplies subject cells to an AdapterView, each an icon and a title taken from a
 * SubjectIndexData. A SubjectHolder kept in the view tag lets recycled views skip findViewById.
 * The stored list is used as given, and a null list reports zero items.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.bean.SubjectIndexData;

import java.util.List;

public class SubjectAdapter extends BaseAdapter {


    public List<SubjectIndexData> subjects;
    public Context context;


    public SubjectAdapter(Context context,List<SubjectIndexData> subjects) {
        this.subjects = subjects;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are never reached with it.
        return subjects==null?0:subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position,View convertView, ViewGroup parent) {
        SubjectHolder subjectHolder;
        // A new view is inflated only when there is none to recycle; otherwise the holder is taken
        // back from its tag.
        if (convertView==null){
            subjectHolder=new SubjectHolder();
            LayoutInflater layoutInflater=LayoutInflater.from(context);
            convertView=layoutInflater.inflate(R.layout.item_subjects, null);

            subjectHolder.iconView = (ImageView) convertView.findViewById(R.id.iconView);
            subjectHolder.titleView= (TextView) convertView.findViewById(R.id.titleView);
            convertView.setTag(subjectHolder);
        }else {
            subjectHolder= (SubjectHolder) convertView.getTag();
        }
        SubjectIndexData subject= subjects.get(position);
        // The icon is set from a drawable resource id stored on the subject, and the title from
        // its string.
        subjectHolder.iconView.setImageResource(subject.getSubjectBgResId());
        subjectHolder.titleView.setText(subject.getSubjectStr());
        return convertView;
    }

    public class SubjectHolder {
        public ImageView iconView;
        public TextView titleView;
    }


}
