/*
 * Robolectric tests that check the app's resources against the generated R class, using the
 * application context the runner supplies. The first test checks that the manifest's application
 * entry points to the expected R ids. The second walks every nested R class by reflection and
 * loads each resource in the way its kind allows.
 */
package com.calberia.frenchforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void manifestGivesTheAppItsResources() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.drawable.banner, info.banner);
        assertEquals(R.xml.network_security_config, info.networkSecurityConfigRes);
        // The label must resolve through the package manager to this exact text, not only match
        // the id.
        assertEquals("French for Kids", info.loadLabel(context.getPackageManager()).toString());
    }

    @Test
    public void everyFieldNamesAResourceThatLoads() throws Exception {
        Resources res = context.getResources();
        // Each nested class's simple name is the resource type, so a name like
        // "package:string/app_name" is rebuilt from it.
        for (Class<?> type : R.class.getClasses()) {
            String kind = type.getSimpleName();
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(context.getPackageName() + ":" + kind + "/" + field.getName(), res.getResourceName(id));
                if (kind.equals("color")) {
                    // Every colour resource must be white.
                    assertEquals(Color.WHITE, res.getColor(id, null));
                } else if (kind.equals("string")) {
                    res.getString(id);
                } else if (kind.equals("raw")) {
                    res.openRawResource(id).close();
                } else if (kind.equals("xml")) {
                    XmlResourceParser parser = res.getXml(id);
                    // Skips events before the first element, so the root tag is read.
                    while (parser.next() != XmlResourceParser.START_TAG) {}
                    // Only file_paths may have a paths root, and every other XML resource must be
                    // a network security config.
                    assertEquals(id == R.xml.file_paths ? "paths" : "network-security-config", parser.getName());
                } else {
                    // All other kinds must decode to a bitmap, because a null result fails the
                    // test.
                    assertNotNull(BitmapFactory.decodeResource(res, id));
                }
            }
        }
    }
}
