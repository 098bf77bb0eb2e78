/*
 * Checks under Robolectric that each layout the generated data-binding mapper knows inflates,
 * binds through DataBindingUtil, gives a binding class named after the layout, and has every
 * public View field filled. The test reaches the mapper's constructor and its getLayoutId method
 * by reflection. It walks the fields of R.layout, keeps only the layouts the mapper maps, and
 * counts them against a fixed total.
 */
package com.garsator.ischool.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.garsator.ischool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** Every layout that DataBinderMapper names inflates and binds to its binding class with all views set. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesAndBinds() throws Exception {
        // A set-up activity supplies a themed inflater. The FrameLayout parent only supplies
        // layout params, because attachToRoot is false.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Class<?> mapperClass = Class.forName("android.databinding.DataBinderMapper");
        java.lang.reflect.Constructor<?> ctor = mapperClass.getDeclaredConstructor();
        ctor.setAccessible(true);
        Object mapper = ctor.newInstance();
        Method getLayoutId = mapperClass.getDeclaredMethod("getLayoutId", String.class);
        getLayoutId.setAccessible(true);
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // The mapper is asked about the tag "layout/<name>_0". A layout counts as mapped only
            // when the id it returns equals the R field's value; any other answer skips the
            // layout.
            if ((int) getLayoutId.invoke(mapper, "layout/" + name + "_0") != layout.getInt(null)) {
                continue;
            }
            mapped++;
            ViewDataBinding binding;
            try {
                View root = activity.getLayoutInflater().inflate(layout.getInt(null), new FrameLayout(activity), false);
                binding = DataBindingUtil.bind(root);
            } catch (RuntimeException e) {
                // Wrapping the failure keeps the layout's name in the error.
                throw new AssertionError(name, e);
            }
            assertNotNull(name, binding);
            StringBuilder className = new StringBuilder();
            // Builds the expected class name from the snake_case layout name. For example,
            // activity_main gives ActivityMain, and the check below then expects
            // ActivityMainBinding.
            for (String part : name.split("_")) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, className + "Binding", binding.getClass().getSimpleName());
            for (Field field : binding.getClass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
        // The fixed total fails the test when a layout gains or loses binding, even if every
        // remaining layout still passes.
        assertEquals(54, mapped);
    }
}
