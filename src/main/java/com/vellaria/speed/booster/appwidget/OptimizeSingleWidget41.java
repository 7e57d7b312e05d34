/*
 * Drives one configurable home-screen widget in its 4x1 transparent layout, showing CPU
 * temperature, RAM use, storage use or battery level. Static hooks give its start size, layout,
 * preview drawable, text sizes and paddings. config applies the per-widget background alpha and
 * writes the widget's optimize type to shared state on SynUpdateWidget. bindClickListener then
 * wires the action button, and fillRemoteViews sets text, colour, icon and bar, both from that
 * shared type. config therefore has to run before either of them for the same widget.
 */
package com.vellaria.speed.booster.appwidget;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.util.AnalyticsUtils;
import com.phone.fast.boost.zclean.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class OptimizeSingleWidget41 extends SynUpdateWidget {

    // 配置widget初始width x height
    public static float[] getInitWH() {
        // Each call returns a new {width, height} array, so callers can change it freely.
        return new float[]{340,60};
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Logged once the superclass enable step is done, tagged "single41" for this layout kind.
        onEnableLog();
    }

    public static void onEnableLog() {
        AnalyticsUtils.logEventWithParam("Widget相关", "添加widget种类", "single41");
    }

    public static int getLayoutId(){
        return R.layout.widget_layout_single_4x1_transparent;
    }

    public static int getSizeDrawable() {
        return R.drawable.widget_size_340_60;
    }

    public static void config(RemoteViews views, int widgetId) {
        final AppWidgetConfig.ClassicWidgetConfig config = AppWidgetConfig.getInstance().singleWidget41Config;
        // Without a config object the method leaves alpha and the shared type untouched, so the
        // type from an earlier widget is used later.
        if(config == null){
            return;
        }

        // The fraction is scaled to an alpha from 0 to 255 and truncated, so 0.8 becomes (int)
        // 204.0 = 204.
        views.setInt(R.id.img_bg, "setImageAlpha", (int) (255 * config.getAlpha(widgetId)));

        // The type stored here drives both the click wiring and the content fill, which read it
        // afterwards.
        SynUpdateWidget.setCurUpdateWidgetOptimizeType(config.getOptimizeType(widgetId));
    }

    public static void getTextSizeMap(HashMap<Integer, Float> textSizeMap) {
        // The name text is 12 here, against 13 in the 2x2 variant; HashMap.put replaces any
        // earlier value for the id.
        textSizeMap.put(R.id.tv_name, 12f);
        textSizeMap.put(R.id.tv_desc, 11f);
        textSizeMap.put(R.id.tv_action, 13f);

    }

    /**
     * Leaves the map unchanged, so no width limit is added for this kind.
     */
    public static void getTextMaxWidthMap(HashMap<Integer, Float> textMaxWidthMap) {

    }

    public static void getViewPaddingMap(HashMap<Integer, List<Float>> viewPaddingMap) {

        // No ly_root entry is added here, unlike the 2x2 variant, so this map gives the root no
        // padding.
        viewPaddingMap.put(R.id.ly_icon, Arrays.asList(20f, 0f, 20f, 0f));

        viewPaddingMap.put(R.id.ly_action, Arrays.asList(10f, 15f, 10f, 15f));

        // The bar area takes 28 in the second and fourth positions of its four-value list.
        viewPaddingMap.put(R.id.ly_bar, Arrays.asList(0f, 28f, 0f, 28f));
        // Only the fourth position of the description padding is non-zero, at 32.
        viewPaddingMap.put(R.id.tv_desc, Arrays.asList(0f, 0f, 0f, 32f));
    }

    public static void bindClickListener(Context context, RemoteViews views) {
        // Any type other than cooling, boost or clean (OptimizeType) falls to the battery action,
        // including the unknown types that fillRemoteViews shows as an error.
        switch (SynUpdateWidget.getCurUpdateWidgetOptimizeType()) {
            // Only tv_action gets a click intent; its target string depends on the case.
            case OptimizeType.TYPE_COOLING:
                // 降温
                views.setOnClickPendingIntent(R.id.tv_action, getPendingIntent(context, "com.phone.fast.boost.zclean.notification.toggle.cooling"));
                break;
            case OptimizeType.TYPE_BOOST:
                // 加速
                views.setOnClickPendingIntent(R.id.tv_action, getPendingIntent(context, "com.phone.fast.boost.zclean.notification.toggle.boost"));
                break;
            case OptimizeType.TYPE_CLEAN:
                // 清理
                views.setOnClickPendingIntent(R.id.tv_action, getPendingIntent(context, "com.phone.fast.boost.zclean.notification.toggle.clean"));
                break;
            default:
                // 电池
                views.setOnClickPendingIntent(R.id.tv_action, getPendingIntent(context, "com.phone.fast.boost.zclean.notification.toggle.battery"));
        }
    }

    public static void fillRemoteViews(Context context, RemoteViews views) {
        // "Optimize" is the starting label that the battery case keeps, since that case never
        // assigns actionResult.
        String actionResult = "Optimize", actionName, desc;
        int iconResId, rate;
        boolean isWarn;

        switch (SynUpdateWidget.getCurUpdateWidgetOptimizeType()) {
            case OptimizeType.TYPE_COOLING:
                // 降温
                iconResId = R.drawable.ico_cooler;
                actionName = "CPU";
                actionResult = "Cool down";
                // The warning follows temperature, but the bar shows CPU usage: 39.9° at 95% usage
                // stays normal.
                float carTemp = SynUpdateWidget.getCpuTemp();
                rate = SynUpdateWidget.getCpuUsagePercent();
                isWarn = carTemp > 40;
                // The default locale sets the decimal mark, so 38.25 may show as "38.3°" or
                // "38,3°".
                desc = String.format(Locale.getDefault(), "%.1f°", carTemp);
                break;
            case OptimizeType.TYPE_BOOST:
                // 加速
                iconResId = R.drawable.ico_booster;
                actionName = "RAM";
                actionResult = "Clean up";
                rate = SynUpdateWidget.getMemoryUsagePercent();
                // A recent boost blocks the warning whatever the usage; otherwise usage over 60
                // warns, so 61 warns and 60 does not.
                isWarn = !AppPrefs.isItemOptimizedRecently("phone_booster") && rate > 60;
                desc = String.format(Locale.getDefault(), "%d%%RAM", rate);
                break;
            case OptimizeType.TYPE_CLEAN:
                // 清理
                iconResId = R.drawable.ico_clean;
                actionName = "Storage";
                actionResult = "Clean up";
                rate = SynUpdateWidget.getStorageUsagePercent();
                isWarn = rate > 80;
                // Locale.ENGLISH keeps a dot decimal mark whatever the device locale, e.g.
                // "12.0G/32G".
                desc = String.format(Locale.ENGLISH, "%.1fG/%dG",
                        SynUpdateWidget.getUsedStorageSize(),
                        SynUpdateWidget.getTotalStorageSize());
                break;
            case OptimizeType.TYPE_BATTERY:
                // 电池
                iconResId = R.drawable.ico_battery;
                actionName = "Battery";
                rate = SynUpdateWidget.getBatteryUsagePercent();
                // 30% or less warns; the bar shows the same rate.
                isWarn = rate <= 30;
                desc = String.format(Locale.getDefault(), "%d%%", rate);
                break;
            default:
                // Any unknown type falls here: an error label, the logo, a full bar of 100, and
                // the warning colour.
                iconResId = R.drawable.img_logo;
                actionName = "Error";
                actionResult = "Optimize";
                desc = "Optimize type error!";
                rate = 100;
                isWarn = true;
        }


        views.setTextViewText(R.id.tv_name, actionName);
        views.setTextViewText(R.id.tv_action, actionResult);
        views.setTextViewText(R.id.tv_desc, desc);
        views.setTextColor(R.id.tv_desc, context.getResources().getColor(
                isWarn ? R.color.color_widget_warn : R.color.color_widget_normal));

        // Both branches set the visibility of both pairs, so one icon and one bar end up shown and
        // the pair from the other state is hidden.
        if (isWarn) {
            views.setImageViewResource(R.id.warn_icon, iconResId);
            views.setViewVisibility(R.id.warn_icon, View.VISIBLE);
            views.setViewVisibility(R.id.normal_icon, View.GONE);
            // The bar maximum is 100, so rate fills it as a percentage, with a determinate bar.
            views.setProgressBar(R.id.warn_bar, 100, rate, false);
            views.setViewVisibility(R.id.warn_bar, View.VISIBLE);
            views.setViewVisibility(R.id.normal_bar, View.GONE);
        } else {
            views.setImageViewResource(R.id.normal_icon, iconResId);
            views.setViewVisibility(R.id.warn_icon, View.GONE);
            views.setViewVisibility(R.id.normal_icon, View.VISIBLE);
            views.setProgressBar(R.id.normal_bar, 100, rate, false);
            views.setViewVisibility(R.id.warn_bar, View.GONE);
            views.setViewVisibility(R.id.normal_bar, View.VISIBLE);
        }
    }
}
