/*
 * Walks every nested class of the generated R by reflection and checks, for each id, that it maps
 * back to the expected package:type/name and that the resource loads through an accessor chosen by
 * its type.
 */
package com.calrolin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.res.Resources;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void everyIdInRNamesAResourceThatLoads() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Resources res = app.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String kind = type.getSimpleName();
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // Style field names carry underscores where the resource names have dots, so the dots are
        // restored before comparing.
        String name = kind.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals("com.calrolin.driver:" + kind + "/" + name, res.getResourceName(id));
        switch (kind) {
          case "string":
            res.getString(id);
            break;
          case "color":
            res.getColor(id, null);
            break;
          case "integer":
            res.getInteger(id);
            break;
          case "raw":
            try (InputStream in = res.openRawResource(id)) {
              // read returns -1 only at end of stream, so each raw resource must hold at least one
              // byte.
              assertNotEquals(-1, in.read());
            }
            break;
          case "style":
            Resources.Theme theme = res.newTheme();
            theme.applyStyle(id, true);
            TypedValue primary = new TypedValue();
            theme.resolveAttribute(android.R.attr.colorPrimary, primary, true);
            // Every style, not only the app theme, must set colorPrimary to the colorPrimary
            // color; passing true follows references to the final value.
            assertEquals(res.getColor(R.color.colorPrimary, null), primary.data);
            break;
          default:
            app.getDrawable(id);
        }
      }
    }
  }
}
