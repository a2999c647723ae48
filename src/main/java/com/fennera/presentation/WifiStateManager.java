/*
 * Checks whether Wi-Fi and always-available Wi-Fi scanning are on, and prompts the user with
 * dialogs to turn them on. checkWifiState reads both states from the WifiManager system service
 * and picks which dialog to show. On API 23 and above it then asks for Wi-Fi permissions. Each
 * dialog's positive button calls changeWifiStatus to enable Wi-Fi, and optionally opens a settings
 * screen for a given intent action.
 */
package com.fennera.presentation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fennera.presentation.logger.Logger;

public class WifiStateManager {

    /**
     * Request code passed to requestPermissions; the activity's permission-result callback
     * receives this value.
     */
    private static final int REQUEST_PERMISSIONS = 3;

    public static void checkWifiState(Activity activity){

        boolean isAvailableWifiScan = isScanAvailable(activity);

        boolean isAvailableWifi = isWifiAvailable(activity);

        // With both states off, one combined dialog enables Wi-Fi and opens the scan-always
        // screen. In the else branch at least one state is on, so at most one of the two separate
        // dialogs appears.
        if(!isAvailableWifi && !isAvailableWifiScan){
            showSettingsDialog(activity,true, WifiManager.ACTION_REQUEST_SCAN_ALWAYS_AVAILABLE, activity.getString(R.string.enable_wifi_and_scanning), activity.getString(R.string.turn_wifi_on));
        } else {
            if (!isAvailableWifi) {
                showSettingsDialog(activity, false, null, activity.getString(R.string.enable_wifi), activity.getString(R.string.turn_wifi_on));
            }
            if(!isAvailableWifiScan){
                showSettingsDialog(activity,true, WifiManager.ACTION_REQUEST_SCAN_ALWAYS_AVAILABLE, activity.getString(R.string.enable_wifi_scanning), activity.getString(R.string.settings));
            }
        }

        // Runs right after any dialog is shown, without waiting for an answer. Only
        // CHANGE_WIFI_STATE is checked, but three Wi-Fi and network permissions are requested
        // together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int changeWifiPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CHANGE_WIFI_STATE);

            if (changeWifiPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE}, REQUEST_PERMISSIONS);
            }
        }
    }

    public static boolean isScanAvailable(Context context){
        WifiManager mng = (WifiManager) context. getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        return mng.isScanAlwaysAvailable();
    }

    public static Boolean isWifiAvailable(Context context) {

        WifiManager mng = (WifiManager) context. getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if(mng.isWifiEnabled()){
            return true;
        }else {
            return false;
        }
    }

    /**
     * The positive button enables Wi-Fi. When intentOpen is true, it also starts intentAction, but
     * only if some activity resolves it; otherwise it just logs. intentAction may be null when
     * intentOpen is false, because that intent is never started.
     */
    public static void showSettingsDialog(Context context, boolean intentOpen, String intentAction, String message, String positive) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setMessage(message);
        builder.setPositiveButton(positive, (dialogInterface, which) -> {
            changeWifiStatus(context);

            Intent intent = new Intent(intentAction);

            if (intentOpen) {
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    Logger.d("TAG", "No Intent available to handle action");
                }
            }
        });
        builder.setNegativeButton(context.getString(R.string.cancel), (dialogInterface, which) -> {

        });
        builder.show();
    }

    public static void changeWifiStatus(Context context){
        WifiManager mng = (WifiManager) context. getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mng.setWifiEnabled(true);
    }
}
