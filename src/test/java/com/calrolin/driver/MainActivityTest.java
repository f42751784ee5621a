/*
 * Checks under Robolectric that the package's launch intent targets MainActivity, that the started
 * activity's theme does not resolve the animated splash icon to the logo drawable, and that the
 * application label matches the app_name string.
 */
package com.calrolin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsMainActivityUnderAppTheme() {
    Application app = RuntimeEnvironment.getApplication();
    PackageManager pm = app.getPackageManager();
    Intent intent = pm.getLaunchIntentForPackage("com.calrolin.driver");
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    TypedValue icon = new TypedValue();
    activity.getTheme().resolveAttribute(android.R.attr.windowSplashScreenAnimatedIcon, icon, true);
    // A fresh TypedValue holds resourceId 0, which never equals a generated R id, so an unresolved
    // attribute also passes this check.
    assertNotEquals(R.drawable.splashscreen_logo, icon.resourceId);
    assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(pm));
  }
}
