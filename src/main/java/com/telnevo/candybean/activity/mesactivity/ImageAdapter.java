package com.telnevo.candybean.activity.mesactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.util.Utils;

class ImageAdapter extends BaseAdapter {
   final UploadProofActivity activity;
   private Context context;

   public ImageAdapter(UploadProofActivity activity, Context context) {
      this.activity = activity;
      this.context = context;
   }

   public int getCount() {
      return this.activity.photoPaths.size();
   }

   public Object getItem(int position) {
      return this.activity.photoPaths.get(position);
   }

   public long getItemId(int position) {
      return position;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.listitem_img, null);
      ((ImageView)view.findViewById(R.id.imageView1)).setImageBitmap(Utils.getBitmap(this.activity.photoPaths.get(position)));
      return view;
   }
}
