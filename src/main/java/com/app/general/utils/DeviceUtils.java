package com.app.general.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * This type is utility for querying about device features / characteristics
 */
public final class DeviceUtils {

  /**
   * Maps the density buckets from 120 to 640 dpi onto 0 to 5; any other density gives 7.
   */
  public static int getDeviceType(Context context) {

    int deviceDPI = context.getResources().getDisplayMetrics().densityDpi;
    switch (deviceDPI) {
      case DisplayMetrics.DENSITY_LOW://120
        return 0;

      case DisplayMetrics.DENSITY_MEDIUM://160
        return 1;

      case DisplayMetrics.DENSITY_HIGH://240
        return 2;

      case DisplayMetrics.DENSITY_XHIGH://320
        return 3;

      case DisplayMetrics.DENSITY_XXHIGH://480
        return 4;

      case DisplayMetrics.DENSITY_XXXHIGH://640
        return 5;

    }
    return 7;
  }




  public static int converPxtoDpWithDeviceDensity(Context context, int pixel) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // Multiplies by density and rounds half up, so despite the name this turns dp into px.
    // Example: 10 at density 2.0 gives 20.
    int dpValue = (int) ((pixel * displayMetrics.density) + 0.5f);

    return dpValue;
  }

  /**
   * This method coverts dp unit to equivalent device specific value in pixels.
   *
   * @param dp      A value in dp(Device independent pixels) unit. Which we need to convert into pixels
   * @param context Context to get resources and device specific display metrics
   * @return A float value to represent Pixels equivalent to dp according to device
   */
  public static float convertDpToPixel(float dp, Context context) {
    Resources resources = context.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    // The factor is densityDpi/160. Example: 2 dp at 480 dpi gives 6 px.
    float px = dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    return px;
  }

  /**
   * This method converts device specific pixels to device independent pixels.
   *
   * @param px      A value in px(screen pixels) unit. Which we need to convert into db
   * @param context Context to get resources and device specific display metrics
   * @return A float value to represent dp equivalent to px value
   */
  public static float convertPixelsToDp(float px, Context context) {
    Resources resources = context.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    // Inverse of convertDpToPixel. Example: 6 px at 480 dpi gives 2 dp.
    float dp = px / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    return dp;
  }

  /**
   * @Return the current SDK Version
   */
  public static int getSdkVersion() {
    return Build.VERSION.SDK_INT;
  }

  public static int getWidth(Context context) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // Reports the display metrics of the resources, which can change with orientation.
    return displayMetrics.widthPixels;
  }

  public static int getHeight(Context context) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    return displayMetrics.heightPixels;
  }


}
