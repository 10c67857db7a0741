/*
 * Robolectric tests that read the app's generated resource ids, manifest entries, layouts and
 * config values back through the Android APIs and check their names, view types or values. The two
 * fields share one application context and its Resources across every test.
 */
package com.drametec.africanelephanthunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // getResourceName returns "package:type/name" and the split keeps "type/name", so
                // a field named x in nested class layout must resolve to "layout/x".
                assertEquals(type.getSimpleName() + "/" + field.getName(), resources.getResourceName(field.getInt(null)).split(":")[1]);
            }
        }
    }

    @Test
    public void permissionIsTheAppsOwnAtSignatureLevel() throws Exception {
        // The C2D_MESSAGE permission must carry the package name as a prefix and have signature
        // protection.
        PermissionInfo info = context.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertTrue(info.name.startsWith(context.getPackageName() + "."));
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
    }

    @Test
    public void layoutsInflateWithTheirViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Its result is discarded, so this checks only that the layout inflates without throwing.
        inflater.inflate(R.layout.unityads_view_video_paused, null);
        ViewGroup views = (ViewGroup) inflater.inflate(R.layout.unityads_view_video_play, null);
        // The button layouts are added under the play layout so that one findViewById root reaches
        // every id.
        views.addView(inflater.inflate(R.layout.unityads_button_pause, null));
        views.addView(inflater.inflate(R.layout.unityads_button_audio_toggle, null));
        String kinds = "";
        for (Field field : R.id.class.getFields()) {
            // An id missing from the combined tree makes findViewById return null and getClass
            // throw; the concatenation leaves a trailing space, which the expected string
            // includes.
            kinds += views.findViewById(field.getInt(null)).getClass().getSimpleName() + " ";
        }
        assertEquals("FrameLayout ImageView ImageView ImageButton TextView LinearLayout TextView TextView TextView TextView VideoView ", kinds);
    }

    @Test
    public void labelIconAndConfigReadBack() throws Exception {
        assertEquals("Program", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, context.getApplicationInfo().icon);
        assertTrue(resources.getBoolean(R.bool.ga_reportUncaughtExceptions));
        assertTrue(resources.getInteger(R.integer.google_play_services_version) > 0);
        var paths = resources.getXml(R.xml.file_paths);
        paths.next();
        // The parser is advanced twice before the tag name is read, which must be the root paths
        // element.
        paths.next();
        assertEquals("paths", paths.getName());
    }
}
