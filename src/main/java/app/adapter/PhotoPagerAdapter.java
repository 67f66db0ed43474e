package app.adapter;

import com.brareren.wiselearn.view.PhotoView;

import java.util.List;

/**
 * Pages are PhotoView items. All paging behaviour comes from ViewPagerAdapter2.
 */
public class PhotoPagerAdapter extends ViewPagerAdapter2<PhotoView> {

    public PhotoPagerAdapter(List<PhotoView> items) {
        super(items);
    }

}
