/*
 * Keeps an application context and three URLs in static fields that loadURL fills. rateGame,
 * moreGames and privacyPolicy each open one of these URLs in an ACTION_VIEW intent through that
 * context, so loadURL must run first. isApplicationIstalledByPackageName works on its own,
 * scanning the installed package list for an exact name match.
 */
package com.renridex.ludo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

public class GameInfo {


    private static Context context;
    private static String privacyURL = "";
    private static String rateURL = "";
    private static String publisherURL = "";

    public static void loadURL(Context c) {

        context = c;

        publisherURL = "";

        // The store listing page is built from this app's own package name.
        rateURL = "https://play.google.com/store/apps/details?id=" + c.getPackageName();

        privacyURL = "https://privacy.example/p/privacy-policy.html";

    }

    public static boolean isApplicationIstalledByPackageName(String packageName, Context c) {
        PackageManager packageManager = c.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        // A null package name or a null package list gives false.
        if (packages != null && packageName != null) {
            for (final PackageInfo packageInfo : packages) {
                if (packageName.equals(packageInfo.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void rateGame() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rateURL)));
    }

    public static void moreGames() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(publisherURL)));
    }

    public static void privacyPolicy() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyURL)));
    }


}
