/*
 * Binds the shared ImagesItem list to item views, loading each image with Universal Image Loader
 * from the photo host plus the item's image path. The list is changed in place by clear, by
 * addItems (used by PhotoCallback) and by DeletePhotoCallback, and each change is followed by
 * notifyDataSetChanged. Each bound image opens a preview on tap, and when the activity shows the
 * user's own photos, a long press opens a delete dialog.
 */
package com.telnevo.candybean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.item.ImagesItem;

import java.util.ArrayList;

public class PhotoAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context = null;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private int selectedPosition = -1;
    /**
     * Package-private so the callbacks can read and remove entries; getView assumes it is
     * non-null.
     */
    ArrayList<ImagesItem> items = null;
    final UserPhotoActivity activity;

    public PhotoAdapter(UserPhotoActivity activity, Context context,
                        ArrayList<ImagesItem> items) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    public void clear() {
        // Failures such as a null list are swallowed.
        try {
            items.clear();
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public void addItems(ArrayList<ImagesItem> items) {
        // Appends in place and does nothing if the adapter has no list; the argument must be
        // non-null.
        if (this.items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int pos) {
        // Returns the position itself, not the ImagesItem.
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup parent) {
        // Reuses the recycled view when one is given and inflates a new one only otherwise.
        if (view == null) {
            view = inflater.inflate(R.layout.picadapter_item, null);
        }
        ImageView photoImage = (ImageView) view
                .findViewById(R.id.image_pic_adapter);

        imageLoader.displayImage(
                "http://photos.example/" + items.get(pos).getImagePath(),
                photoImage);
        // Listeners are created again on every bind so that they carry the current pos.
        if (activity.isSelf)
            photoImage.setOnLongClickListener(new PhotoLongClickListener(this, pos));
        photoImage.setOnClickListener(new PicPreviewClickListener(this, pos));

        return view;
    }

}
