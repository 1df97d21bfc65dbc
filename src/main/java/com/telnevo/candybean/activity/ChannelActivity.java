/*
 * Builds a list of store entries from the channel value the app was packaged with and shows it in
 * a ListView through a SimpleAdapter. Item clicks go to a ChannelItemClickListener. Each entry is
 * a map holding an image resource, a display name and a download url. The adapter binds only the
 * name and image, so the url stays in the map for whatever reads the clicked item. The entries
 * depend only on the channel string.
 */
package com.telnevo.candybean.activity;

import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.telnevo.candybean.R;
import com.telnevo.candybean.base.BaseActivity;
import com.telnevo.candybean.constents.Channel;
import com.telnevo.candybean.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelActivity extends BaseActivity {

	SimpleAdapter adapter;

	private ListView channelList;

	@Override
	protected void initView() {
		channelList = (ListView) findViewById(R.id.lv_channel);
		((TextView) findViewById(R.id.header_view)).setText("推荐资源");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.channel_list;
	}

	@Override
	protected void setListener() {
		channelList.setOnItemClickListener(new ChannelItemClickListener(this));
	}

	@Override
	protected void initData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// Looks up the UMENG_CHANNEL meta value. If it is null, no adapter is ever set and the
		// list view stays empty.
		String channel = Utils.getMetaValue(context, "UMENG_CHANNEL");
		if (channel != null) {
			// The home channel skips every branch: the adapter is still set, but over an empty
			// list.
			if (!Channel.candybean.toString().equals(channel)) {
				if (Channel.qh360.toString().equals(channel)) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("image", R.drawable.logo360);
					map.put("name", "360手机助手");
					map.put("url",
							"http://openbox.mobilem.360.cn/channel/getUrl?src=cp&app=360box");
					list.add(map);
				} else if (channel.contains(Channel.baidu.toString())) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("image", R.drawable.logobaidu);
					map.put("name", "百度手机助手");
					map.put("url",
							"http://shouji.baidu.com/soft/item?pid=825114773");
					list.add(map);
					map = new HashMap<String, Object>();
					map.put("image", R.drawable.logo91);
					map.put("name", "91手机助手");
					map.put("url",
							"http://zs.91.com/");
					list.add(map);
					map = new HashMap<String, Object>();
					map.put("image", R.drawable.logo_chinag);
					map.put("name", "安卓市场");
					map.put("url",
							"http://apk.hiapk.com/himarket/");
					list.add(map);
				} else if (Channel.tencent.toString().equals(channel)) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("image", R.drawable.logoappbao);
					map.put("name", "应用宝");
					map.put("url",
							"http://down.myapp.com/myapp/smart_ajax/com.tencent.android.qqdownloader/991306_18067479_1399619423864.apk");
					list.add(map);
				} else if (Channel.wandoujia.toString().equals(channel)) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("image", R.drawable.logowdj);
					map.put("name", "豌豆荚");
					map.put("url",
							"https://sm.wdjcdn.com/release/files/jupiter/5.1.1.8900/wandoujia-wandoujia_web.apk");
					list.add(map);
				}
			}
			// Runs for every non-null channel. Unknown channels fall through all branches and get
			// an empty list. The from and to arrays pair by position: "name" goes to item_name and
			// "image" goes to item_icon.
			adapter = new SimpleAdapter(context, list, R.layout.channel_item,
					new String[] { "name", "image" }, new int[] { R.id.item_name,
							R.id.item_icon });
			channelList.setAdapter(adapter);
		}
	}
}
