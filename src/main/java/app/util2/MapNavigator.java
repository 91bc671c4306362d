/*
 * Hands a location to an installed map app for display. openMap checks two map app packages: with
 * both installed it shows a chooser dialog, with one it opens that app through openAmap or
 * openBaiduMap, with none it shows a toast. Each opener builds a URI from the model's latitude,
 * longitude and address and starts an activity; exceptions are printed, not rethrown, so a failed
 * launch shows nothing.
 */
package app.util2;

import android.app.Activity;
import util.ToastUtils2;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.belvinex.shejiao.model.MapInfoModel;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * 地图导航工具类
 */
public class MapNavigator {

    public static void openMap(Activity context, MapInfoModel mapInfoModel) {
        // hasStall is true when the package that openAmap targets is installed.
        boolean hasStall = AppUtils.isAppInstalled("com.autonavi.minimap");
        boolean hasBaidu = AppUtils.isAppInstalled("com.baidu.BaiduMap");
        if (hasBaidu && hasStall) {
            showMapChooser(context, mapInfoModel);
        } else if (hasStall) {
            openAmap(context, mapInfoModel);
        } else if (hasBaidu) {
            openBaiduMap(context, mapInfoModel);
        } else {
            ToastUtils2.showToast("您未安装地图软件");
        }
    }

    public static void showMapChooser(Activity context, final MapInfoModel mapInfoModel) {
        try {
            // Order matters: index 0 must stay the app openAmap opens and index 1 the one
            // openBaiduMap opens, matching the switch in onMapChosen.
            final String[] items = {"高德地图", "百度地图"};
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setItems(items, (dialog, which) -> onMapChosen(context, mapInfoModel, dialog, which));
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onMapChosen(Activity context, MapInfoModel mapInfoModel, DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
            switch (which) {
                case 0:
                    openAmap(context, mapInfoModel);
                    break;
                case 1:
                    openBaiduMap(context, mapInfoModel);
                    // Any other index only dismisses the dialog.
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openBaiduMap(Activity context, MapInfoModel mapInfoModel) {
        try {
            Intent i = new Intent();
            StringBuilder sb = new StringBuilder(256);
            // The address is percent-encoded so spaces and non-ASCII text survive in the query;
            // coord_type declares the coordinates as GCJ-02, and src passes this app's package
            // name.
            sb.append("baidumap://map/marker?location=")
                    .append(mapInfoModel.latitude).append(",")
                    .append(mapInfoModel.longitude)
                    .append("&title=").append(Uri.encode(mapInfoModel.address))
                    .append("&content=").append(Uri.encode(mapInfoModel.address))
                    .append("&coord_type=").append("gcj02")
                    .append("&traffic=").append("on")
                    .append("&src=").append(AppUtils.getAppPackageName());
            i.setData(Uri.parse(sb.toString()));
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openAmap(Activity context, MapInfoModel mapInfoModel) {
        try {
            Intent i = new Intent("android.intent.action.VIEW", Uri.parse("androidamap://viewMap?" +
                    "sourceApplication=" + Uri.encode(AppUtils.getAppName()) +
                    "&lat=" + mapInfoModel.latitude +
                    "&lon=" + mapInfoModel.longitude +
                    "&dev=0" +
                    "&poiname=" + Uri.encode(mapInfoModel.address)));
            // Restricting the package keeps the VIEW intent from resolving to another app.
            i.setPackage("com.autonavi.minimap");
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
