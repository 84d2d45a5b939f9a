/*
 * Looks a package up through the application-wide context's PackageManager and reports not
 * installed when the lookup throws NameNotFoundException.
 */
package com.calmetro.shoppingguide.util;

import android.content.pm.PackageManager;

import com.calmetro.shoppingguide.ShoppingGuideApplication;

public class PackageUtils {

    /**
     * True when the package is installed on this device.
     */
    public static boolean isInstalled(String packageName) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup throws matters.
            ShoppingGuideApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
