/*
 * Shows a dialog with three linked wheels for picking a province, a city and a district, all
 * filled from the province_data.xml asset, which is parsed once in onCreate. Parsing builds lookup
 * maps keyed by name. updateCities and updateAreas then rebuild the lower wheels' adapters from
 * the upper wheels' current items and rewrite the shared mCurrent* names. onChanged passes each
 * wheel change down to the wheels below it and refreshes the title. The OK button sends the same
 * province+city+district string to the OnAreaSelectedListener and then dismisses the dialog. With
 * issearch set, a "不限" entry is placed first among the provinces, in every real province's cities
 * and in every non-empty district list.
 */
package com.telnevo.candybean.CustomWheelWidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.telnevo.candybean.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AreaSelectDialog extends Dialog implements View.OnClickListener,
        OnWheelChangedListener {
    /**
     * Must be an Activity, because onCreate casts it to read the screen size; it also supplies the
     * assets and every wheel adapter.
     */
    private Context ctx;
    private WheelView provinceview;
    private WheelView cityview;
    private WheelView areaview;
    private Button btn_ok;
    /**
     * Set only by the three-argument constructor; when true, initProvinceDatas inserts "不限"
     * entries before building the maps.
     */
    private boolean issearch = false;
    private TextView title;

    public AreaSelectDialog(Context context, int theme) {
        super(context, theme);
        ctx = context;
    }

    public AreaSelectDialog(Context context, int theme, boolean isSearch) {
        super(context, theme);
        ctx = context;
        this.issearch = isSearch;
    }

    /**
     * Selection shared by all methods: updateCities, updateAreas and onChanged write these, and
     * the title and the OK result join the three names with no separator.
     */
    protected String mCurrentProviceName;
    protected String mCurrentCityName;
    protected String mCurrentDistrictName = "";
    /**
     * Zip code of the selected district, looked up in mZipcodeDatasMap by district name.
     */
    protected String mCurrentZipCode = "";

    protected String[] mProvinceDatas;
    /**
     * All three maps are keyed by name, so if two cities or two districts share a name, the entry
     * put last replaces the earlier one for every lookup.
     */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
    protected Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: setContentView must run before findViewById in setUpViews, and the views
        // must exist before setUpListener and setUpData use them.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.areaselect_dialog_double_wheel);
        setUpViews();
        setUpListener();
        setUpData();
        // Example: a 1080x1920 screen gives a 972x960 dialog, which is 90% of the width and half
        // the height.
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        // 设置宽度为屏幕的0.9
        getWindow().setLayout((int) (d.widthPixels * 0.9), (int) (d.heightPixels * 0.5));

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim); // 控制动画弹入和弹出
        window.setGravity(Gravity.CENTER);
    }

    private void setUpData() {
        // Fills mProvinceDatas and the maps, which are the only data the wheels below read.
        initProvinceDatas();
        provinceview.setViewAdapter(new ArrayWheelAdapter<String>(
                ctx, mProvinceDatas));
        // 设置可见条目数量
        provinceview.setVisibleItems(7);
        cityview.setVisibleItems(7);
        areaview.setVisibleItems(7);
        // updateCities already ends by calling updateAreas, so the next line repeats the same city
        // and district lookup with the same result.
        updateCities();
        updateAreas();

        String area = mCurrentProviceName + mCurrentCityName
                + mCurrentDistrictName;
        title.setText(area);
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {

        // Index of the city wheel; updateCities resets it to 0 before calling here, while
        // onChanged leaves the user's choice in place.
        int pCurrent = cityview.getCurrentItem();

        // Assumes mCurrentProviceName has an entry in mCitisDatasMap, which holds for every name
        // in mProvinceDatas; an empty city array, as for the search-mode "不限" province, gives an
        // empty city name.
        if (mCitisDatasMap.get(mCurrentProviceName).length == 0)
            mCurrentCityName = "";
        else
            mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[pCurrent];

        // Null when the city name is empty or unknown, and an empty array for a city with no
        // districts; both become a single blank item so the wheel is never empty.
        String[] areas = mDistrictDatasMap.get(mCurrentCityName);

        if (areas == null || areas.length == 0)
            areas = new String[]{""};
        areaview.setViewAdapter(new ArrayWheelAdapter<String>(
                ctx, areas));
        areaview.setCurrentItem(0);
        // After the replacement above, areas always has an item, so the district is areas[0]; a
        // city with no districts therefore gives the district "".
        if (areas == null || areas.length == 0)
            mCurrentDistrictName = "";
        else
            mCurrentDistrictName = areas[0];
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
        int pCurrent = provinceview.getCurrentItem();
        // The province name is the key for every later lookup.
        mCurrentProviceName = mProvinceDatas[pCurrent];
        String[] cities = mCitisDatasMap.get(mCurrentProviceName);
        // A province with no cities gets one blank item, the same way updateAreas handles
        // districts.
        if (cities == null || cities.length == 0)
            cities = new String[]{""};
        cityview.setViewAdapter(new ArrayWheelAdapter<String>(
                ctx, cities));
        // Reset to the first city before updateAreas, which reads this wheel's current item;
        // otherwise it would reuse the previous province's city index.
        cityview.setCurrentItem(0);
        updateAreas();

    }

    /**
     * 解析省市区的XML数据
     */

    private void initProvinceDatas() {
        AssetManager asset = ctx.getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            // XmlParserHandler builds the ProvinceModel list that getDataList returns.
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            List<ProvinceModel> provinceList = handler.getDataList();
            // Search mode puts a "不限" province with no cities first; the loop below skips it when
            // adding "不限" cities, so choosing it leaves the city and the district empty.
            if (issearch) {
                provinceList.add(0, new ProvinceModel("不限", new ArrayList<CityModel>()));
            }
            // 初始化默认选中的省、市、区
            if (provinceList != null && !provinceList.isEmpty()) {
                // In search mode the first entry is that cityless "不限" province, so only the
                // province default is set here.
                mCurrentProviceName = provinceList.get(0).getName();
                List<CityModel> cityList = provinceList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    mCurrentCityName = cityList.get(0).getName();
                    List<DistrictModel> districtList = cityList.get(0)
                            .getDistrictList();
                    // Assumes the first city has at least one district; if it has none, get(0)
                    // throws and the catch below ends parsing with the maps still empty, since
                    // this runs before the loop.
                    mCurrentDistrictName = districtList.get(0).getName();
                    mCurrentZipCode = districtList.get(0).getZipcode();
                }
            }
            // Sized after the optional "不限" province was added, so the indexes match the province
            // wheel.
            mProvinceDatas = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++) {
                // 遍历所有省的数据
                mProvinceDatas[i] = provinceList.get(i).getName();
                List<CityModel> cityList = provinceList.get(i).getCityList();
                // Every real province gets a "不限" city first; that city has no districts, so it
                // maps to an empty array.
                if (this.issearch && !"不限".equals(mProvinceDatas[i])) {
                    cityList.add(0, new CityModel("不限", new ArrayList<DistrictModel>()));
                }
                String[] cityNames = new String[cityList.size()];
                for (int j = 0; j < cityList.size(); j++) {
                    // 遍历省下面的所有市的数据
                    cityNames[j] = cityList.get(j).getName();
                    List<DistrictModel> districtList = cityList.get(j)
                            .getDistrictList();
                    // A "不限" district with zip "1" is added only to real cities that already have
                    // districts, so cities without districts stay empty and show one blank item.
                    if (this.issearch && !"不限".equals(cityNames[j]) && districtList.size() > 0) {
                        districtList.add(0, new DistrictModel("不限", "1"));
                    }
                    String[] distrinctNameArray = new String[districtList
                            .size()];
                    DistrictModel[] distrinctArray = new DistrictModel[districtList
                            .size()];
                    for (int k = 0; k < districtList.size(); k++) {
                        // 遍历市下面所有区/县的数据
                        DistrictModel districtModel = new DistrictModel(
                                districtList.get(k).getName(), districtList
                                .get(k).getZipcode());
                        // 区/县对于的邮编，保存到mZipcodeDatasMap
                        mZipcodeDatasMap.put(districtList.get(k).getName(),
                                districtList.get(k).getZipcode());
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getName();
                    }
                    // 市-区/县的数据，保存到mDistrictDatasMap
                    mDistrictDatasMap.put(cityNames[j], distrinctNameArray);
                }
                // 省-市的数据，保存到mCitisDatasMap
                mCitisDatasMap.put(provinceList.get(i).getName(), cityNames);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Optional; when it is null, the OK button only dismisses the dialog.
     */
    OnAreaSelectedListener mOnAreaSelectedListener;

    public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.mOnAreaSelectedListener = listener;
    }

    public interface OnAreaSelectedListener {
        /**
         * Receives the province, city and district names joined with no separator; for example
         * "A", "B" and "" give "AB".
         */
        void OnSelected(String area);
    }

    private void setUpListener() {
        provinceview.addChangingListener(this);
        cityview.addChangingListener(this);
        areaview.addChangingListener(this);
        btn_ok.setOnClickListener(this);
    }

    private void setUpViews() {
        provinceview = (WheelView) findViewById(R.id.id_province);
        cityview = (WheelView) findViewById(R.id.id_city);
        areaview = (WheelView) findViewById(R.id.id_area);
        title = (TextView) findViewById(R.id.title_text);
        btn_ok = (Button) findViewById(R.id.btn_ok);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Changes flow downward: a province change rebuilds the cities and districts, a city
        // change rebuilds the districts, and a district change only updates the names.
        if (wheel == provinceview) {
            updateCities();
        } else if (wheel == cityview) {
            updateAreas();
        } else if (wheel == areaview) {
            try {
                // Reads the district from the current city's array at newValue; a city with no
                // districts has an empty array, so the index throws and the catch sets the
                // district to "".
                mCurrentDistrictName = mDistrictDatasMap.get(mCurrentCityName)[newValue];
                mCurrentZipCode = mZipcodeDatasMap.get(mCurrentDistrictName);
            } catch (Exception e) {
                mCurrentDistrictName = "";
            }
        }
        // The title is refreshed after every change, whichever wheel moved.
        String area = mCurrentProviceName + mCurrentCityName
                + mCurrentDistrictName;
        title.setText(area);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                String area = mCurrentProviceName + mCurrentCityName
                        + mCurrentDistrictName;
                if (mOnAreaSelectedListener != null) {
                    mOnAreaSelectedListener.OnSelected(area);
                }
                // Dismisses whether or not a listener is set.
                this.dismiss();
                break;

            default:
                break;
        }
    }
}
