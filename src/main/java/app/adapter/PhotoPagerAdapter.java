package app.adapter;

import com.brareren.wiselearn.view.PhotoView;

import java.util.List;

/**
 * Pages are PhotoView items. All paging behaviour comes from ListPagerAdapter.
 */
public class PhotoPagerAdapter extends ListPagerAdapter<PhotoView> {

    public PhotoPagerAdapter(List<PhotoView> items) {
        super(items);
    }

}
