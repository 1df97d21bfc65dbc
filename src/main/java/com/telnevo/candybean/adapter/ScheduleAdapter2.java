/*
 * Shows a list of Schedule entries in an expandable list with exactly one group whose header is
 * hidden, so the entries appear as a flat list of children. Each child row shows the schedule
 * content, its operation date and an avatar. Rows are inflated fresh on every call rather than
 * recycled.
 */
package com.telnevo.candybean.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnevo.candybean.R;
import com.telnevo.candybean.activity.unread.UnreadManager;
import com.telnevo.candybean.item.Schedule;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter2 extends BaseExpandableListAdapter {

    private List<Schedule> schedules = new ArrayList<Schedule>();

    private Activity activity;

    public ScheduleAdapter2(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null list is ignored and the previous list is kept, so schedules stays non-null after
     * construction.
     */
    public void setSchedules(List<Schedule> list) {
        if (list != null)
            schedules = list;
    }

    @Override
    public int getGroupCount() {
        // One group always exists, even with no schedules; its child count is then 0.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (schedules == null || schedules.size() == 0)
            return 0;
        return schedules.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return schedules.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The header is inflated but set to GONE, so the single group takes no space.
        View view = View.inflate(activity, R.layout.custom_listview_item, null);
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = View.inflate(activity, R.layout.schedule_listview_item, null);
        Schedule schedule = schedules.get(childPosition);

        TextView txtSchedule = (TextView) view.findViewById(R.id.schedule_text);
        TextView dateText = (TextView) view.findViewById(R.id.schedule_des);
        ImageView avatarImage = (ImageView) view.findViewById(R.id.schedule_avatar);
        String content = schedule.getScheduleContent();
        // Without a head image path, UnreadManager fills the avatar using the user ID as a string.
        // Otherwise the image is loaded from the media host prefix plus the path.
        if (TextUtils.isEmpty(schedule.getHeadImg())) {
            UnreadManager.getInstance().loadContactView(avatarImage, null, schedule.getUserID() + "", activity);
        } else {
            ImageLoader.getInstance().displayImage("http://media.sweetshop.example/" + schedule.getHeadImg(), avatarImage);
        }
        dateText.setText(schedule.getOperationDate());
        txtSchedule.setText(content);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps on schedule rows do not report child clicks.
        return false;
    }

}
