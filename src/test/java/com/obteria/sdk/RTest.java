/*
 * Walks every nested class of R under Robolectric and checks that each int field resolves to a
 * resource whose type and entry names equal the class and field names. It then loads that resource
 * in a way suited to its type. The final count must be exactly 492, so adding or removing any
 * resource fails until that number changes.
 */
package com.obteria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void everyIdLoadsItsNamedResource() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        int count = 0;
        // The nested class's simple name serves as the resource type, so a class not named in the
        // switch reaches the default and fails.
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            String type = kind.getSimpleName();
            for (Field field : kind.getFields()) {
                int id = field.getInt(null);
                String what = type + "/" + field.getName();
                assertEquals(what, type, res.getResourceTypeName(id));
                assertEquals(what, field.getName(), res.getResourceEntryName(id));
                switch (type) {
                    case "anim": assertNotNull(what, AnimationUtils.loadAnimation(context, id)); break;
                    // Colours are only resolved: a missing one throws, but no value is checked.
                    case "color": res.getColor(id, null); break;
                    case "dimen": assertTrue(what, res.getDimension(id) > 0); break;
                    case "drawable": assertNotNull(what, res.getDrawable(id, null)); break;
                    case "layout": assertNotNull(what, LayoutInflater.from(context).inflate(id, null)); break;
                    case "string": assertFalse(what, res.getString(id).isEmpty()); break;
                    case "style":
                        Resources.Theme theme = res.newTheme();
                        theme.applyStyle(id, true);
                        // Each style must set windowIsFloating true on a fresh theme. If it is
                        // unset, the default false fails the test.
                        TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsFloating});
                        assertTrue(what, a.getBoolean(0, false));
                        a.recycle();
                        break;
                    case "id": break;
                    default: throw new AssertionError("unknown kind " + what);
                }
                count++;
            }
        }
        assertEquals(492, count);
    }
}
