/*
 * Grid adapter for a fixed five-cell photo strip. Cells 0 to 2 show up to three photos from the
 * images list, cell 3 is a view-more link and cell 4 is an add button. Each photo cell opens the
 * full picture on click and offers deletion on long press. Deletion is run by
 * DeleteRequestCallback, which removes the entry from this same images list and redraws this
 * adapter. Callers set the list with setImages and, separately, the total photo count with
 * setPhotoCount, which alone decides whether the view-more cell is visible.
 */
package com.telnevo.candybean.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.dialog.DialogCallback;
import com.telnevo.candybean.item.ImagesItem;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    /**
     * Package-visible so the delete callback can remove entries. It starts empty, so getItem works
     * before setImages is called.
     */
    List<ImagesItem> images = new ArrayList<>();
    Activity activity;
    DialogCallback listener;
    /**
     * Total photo count supplied by the caller, independent of images.size(); it is used only to
     * hide the view-more cell.
     */
    private int photoCount;
    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }
    public PhotoGridAdapter(Activity activity) {
        this.activity = activity;
    }
    @Override
    public int getCount() {
        // Always five cells whatever the list size. Missing photos become invisible placeholder
        // cells, so the view-more and add cells keep positions 3 and 4.
        return 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and every cell is inflated fresh, so listeners and visibility are
        // rebuilt from the current state on each call.
        View v;
        if (position == 3) {/*查看更多相片*/
            v = LayoutInflater.from(activity).inflate(R.layout.mycenter_more_photo_layout, null);
            //相片少于4张时隐藏查看更多
            if(photoCount<4) {
                // INVISIBLE keeps the cell's grid slot, so the add cell stays in the last
                // position.
                v.setVisibility(View.INVISIBLE);
            }
            //添加响应
            TextView tv= (TextView) v.findViewById(R.id.tv_more_photo);
            //为这个查看更多图片的文本组件设置响应
            tv.setOnClickListener(new OpenPhotoListener(this));
        } else if (position == 4) {//加号
            v = LayoutInflater.from(activity).inflate(R.layout.mycenter_add_photo_layout, null);
            ImageView addPhotoButton = (ImageView) v.findViewById(R.id.iv_add_phone);
            addPhotoButton.setBackgroundResource(R.drawable.add_photo_selector);
            addPhotoButton.setOnClickListener(new AddPhotoListener(this));
        } else {
            v = activity.getLayoutInflater().inflate(R.layout.view_head_img, null);
            // getItem returns null past the list end. For example, with two photos position 2
            // becomes an invisible blank cell.
            ImagesItem imagesItem = (ImagesItem) getItem(position);
            if (imagesItem == null) {
                v.setVisibility(View.INVISIBLE);
            } else {
                ImageView imgHead = (ImageView) v
                        .findViewById(R.id.iv_head_img);
                ImageLoader.getInstance().displayImage( "http://media.example/"+imagesItem.getImagePath(), imgHead);
                v.setOnClickListener(new ShowPicClickListener(this,imagesItem));
                // The long-press listener keeps this position so that a confirmed delete removes
                // the matching list entry.
                v.setOnLongClickListener(new PhotoLongClickListener(this,imagesItem,position));
            }

        }
        return v;
    }
    /**
     * Replaces the list reference and redraws; the delete callback later removes entries from this
     * same list object.
     */
    public void setImages(List<ImagesItem> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        if (images.size() > 0 && position < images.size()) {
            return images.get(position);
        }
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    /**
     * Clears the list in place. photoCount is not reset, so the view-more cell keeps its
     * visibility until setPhotoCount is called again.
     */
    public void clear() {
        images.clear();
        notifyDataSetChanged();
    }

    /**
     * 数一下有几张相片
     * @param photoCount
     */
    public void setPhotoCount(int photoCount) {
        this.photoCount=photoCount;
    }
}
