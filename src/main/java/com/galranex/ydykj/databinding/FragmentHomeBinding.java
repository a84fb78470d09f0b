/* Binding of fragment_home.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Eighteen views are held, each looked up once; the binding sets no text or listener on them,
 * because ExpressionlessBinding's executeBindings is empty.
 */
public abstract class FragmentHomeBinding extends ExpressionlessBinding {
    public final android.widget.TextView tvCity;
    /**
     * btnLocation and the other btn fields are typed TextView, so a Button or any other TextView
     * subclass under those ids fits, while another view class throws ClassCastException when the
     * binding is built.
     */
    public final android.widget.TextView btnLocation;
    public final android.widget.TextView tvDate;
    public final android.widget.LinearLayout weatherLayout;
    public final android.widget.TextView tvTemperature;
    public final android.widget.TextView tvWeather;
    public final android.widget.TextView tvAqi;
    public final android.widget.TextView tvWind;
    public final android.widget.TextView tvUpdateTime;
    public final android.widget.TextView btnPush;
    public final android.widget.TextView btnDeviceManage;
    public final android.widget.TextView btnAngleSimulation;
    public final android.widget.TextView btnEventBackup;
    public final android.widget.TextView btnUseFirst;
    public final android.widget.TextView btnUseSecond;
    /**
     * tvDeviceCount is a plain TextView, so the count it shows is whatever code last wrote into
     * it.
     */
    public final android.widget.TextView tvDeviceCount;
    public final android.widget.TextView btnHomeDeviceManage;
    /**
     * rvList is a RecyclerView, which shows no items until code gives it a layout manager and an
     * adapter.
     */
    public final androidx.recyclerview.widget.RecyclerView rvList;

    protected FragmentHomeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvCity = root.findViewById(R.id.tv_city);
        btnLocation = root.findViewById(R.id.btn_location);
        tvDate = root.findViewById(R.id.tv_date);
        weatherLayout = root.findViewById(R.id.weather_layout);
        tvTemperature = root.findViewById(R.id.tv_temperature);
        tvWeather = root.findViewById(R.id.tv_weather);
        tvAqi = root.findViewById(R.id.tv_aqi);
        tvWind = root.findViewById(R.id.tv_wind);
        tvUpdateTime = root.findViewById(R.id.tv_update_time);
        btnPush = root.findViewById(R.id.btn_push);
        btnDeviceManage = root.findViewById(R.id.btn_device_manage);
        btnAngleSimulation = root.findViewById(R.id.btn_angle_simulation);
        btnEventBackup = root.findViewById(R.id.btn_event_backup);
        btnUseFirst = root.findViewById(R.id.btn_use_first);
        btnUseSecond = root.findViewById(R.id.btn_use_second);
        tvDeviceCount = root.findViewById(R.id.tv_device_count);
        btnHomeDeviceManage = root.findViewById(R.id.btn_home_device_manage);
        // The last lookup ends construction; every field is final, so views cannot be swapped
        // later without building a new binding.
        rvList = root.findViewById(R.id.rv_list);
    }
}
