/*
 * Produces device identifiers that stay the same across calls. Each cached getter reads PrefHelper
 * first. Only when the stored value is empty does it ask its *Old counterpart, then store the
 * result for later calls. Which platform source an *Old method reads depends on SDK level and on
 * READ_PHONE_STATE being granted. Above Android P, each of the three returns the ANDROID_ID
 * setting.
 */
package com.qb.mango.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.qb.mango.helper.PrefHelper;

import java.util.UUID;

public class DeviceUtils {
    public static String getIMEI(Context context) {
        // Sources are tried in order: the cached value, the hardware id, the stored OAID, then a
        // random UUID. Whatever wins is saved, so a generated UUID stays the id until preferences
        // are cleared.
        String imei = PrefHelper.INSTANCE.getString(PrefHelper.KEY_IMEI, "");
        if(TextUtils.isEmpty(imei)) {
            imei = getIMEIOld(context);
            if(TextUtils.isEmpty(imei)) {
                imei = PrefHelper.INSTANCE.getString(PrefHelper.KEY_UM_OAID, "");
            }
            if (TextUtils.isEmpty(imei)){
                imei = UUID.randomUUID().toString();
            }
            PrefHelper.INSTANCE.putString(PrefHelper.KEY_IMEI, imei);
        }

        return imei;
    }

    @SuppressLint("HardwareIds")
    public static String getIMEIOld(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // With no telephony service this returns "", which makes getIMEI move on to the OAID.
        if (tm == null) return "";
        String imei = "";
        // From O on getImei is used, and from M getDeviceId, each only with the permission
        // granted; otherwise "" is returned. Below M permissions are granted at install, so
        // getDeviceId is called without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                imei = tm.getImei();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                imei = tm.getDeviceId();
            }
        } else {
            imei = tm.getDeviceId();
        }
        return imei;
    }


    public static String getSerialNo() {
        String serialNo  = PrefHelper.INSTANCE.getString(PrefHelper.KEY_SERIALNO, "");
        // The stored value is replaced only when empty. Without the permission, "unknown" comes
        // back, is cached, and keeps being returned even after the permission is later granted.
        if(TextUtils.isEmpty(serialNo)) {
            serialNo = getSerialNoOld();
            PrefHelper.INSTANCE.putString(PrefHelper.KEY_SERIALNO, serialNo);
        }
        return serialNo;
    }

    @SuppressLint("HardwareIds")
    public static String getSerialNoOld() {
        // Uses the application context from Utils, since this method takes no context parameter.
        Context context = Utils.getContext();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String serial;
            int permissionState = ContextCompat.checkSelfPermission(Utils.getContext(), android.Manifest.permission.READ_PHONE_STATE);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                serial = "unknown";
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From O on the serial comes from Build.getSerial(), which needs the
                    // permission checked above. Between M and O it comes from the Build.SERIAL
                    // field.
                    serial = Build.getSerial();
                } else {
                    serial = Build.SERIAL;
                }
            }
            return serial;
        } else {
            return Build.SERIAL;
        }
    }


    public static String getImsi(Context context) {
        String imsi  = PrefHelper.INSTANCE.getString(PrefHelper.KEY_IMSI, "");
        if(TextUtils.isEmpty(imsi)) {
            imsi = getImsiOld(context);

            // As with getIMEI, an empty result becomes a random UUID before it is stored.
            if (TextUtils.isEmpty(imsi)){
                imsi = UUID.randomUUID().toString();
            }
            PrefHelper.INSTANCE.putString(PrefHelper.KEY_IMSI, imsi);
        }

        return imsi;
    }

    @SuppressLint("HardwareIds")
    public static String getImsiOld(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi;
        // A subscriber id is read only on O or newer with the permission granted. Below O, or
        // without the permission, a fresh random UUID is returned, so the cached IMSI is random in
        // those cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int permissionState = ContextCompat.checkSelfPermission(Utils.getContext(), android.Manifest.permission.READ_PHONE_STATE);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                imsi = UUID.randomUUID().toString();
            } else {
                imsi = tm.getSubscriberId();
            }
        } else {
            imsi = UUID.randomUUID().toString();
        }
        return imsi;
    }

}
