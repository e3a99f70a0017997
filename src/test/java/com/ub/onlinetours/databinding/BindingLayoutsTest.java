package com.ub.onlinetours.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ub.onlinetours.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every view binding class with an inflate() or a bind() inflates its layout with the app theme, and finds all the views
 * it binds. (The classes with neither are built by their callers from views they inflate themselves.)
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    List<String> failures = new ArrayList<>();
    int inflated = 0;
    for (String pkg : new String[] {"com.ub.onlinetours.databinding", "app.ui.binding2"}) {
      for (Class<?> cls : bindingClasses(pkg)) {
        Method bind = bindOnly(cls);
        if (bind != null) {
          // No inflate(): its callers inflate the layout named after the class and bind it.
          // The empty-state block is bound where the profile tab holds it; item_empty_view is ViewFlightBinding's.
          boolean inProfile = cls == ItemEmptyViewBinding.class;
          String layout = inProfile ? "fragment_profile_holder" : cls.getSimpleName().replaceAll("Binding$", "")
              .replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
          int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
          try {
            View root = inflater.inflate(id, new FrameLayout(context), false);
            ViewBinding binding = (ViewBinding) bind.invoke(null, inProfile ? root.findViewById(R.id.empty_state) : root);
            assertTrue(cls.getName(), binding.getRoot() != null);
            inflated++;
          } catch (InvocationTargetException e) {
            failures.add(cls.getSimpleName() + ".bind(" + layout + "): " + e.getCause());
          } catch (RuntimeException e) {
            failures.add(cls.getSimpleName() + ".bind(" + layout + "): " + e);
          }
        }
        for (Method m : cls.getMethods()) {
          if (!Modifier.isStatic(m.getModifiers()) || !m.getName().startsWith("inflate")) {
            continue;
          }
          Class<?>[] p = m.getParameterTypes();
          if (p.length == 0 || p[0] != LayoutInflater.class) {
            continue;
          }
          Object[] args;
          FrameLayout parent = new FrameLayout(context);
          if (p.length == 1) {
            args = new Object[] {inflater};
          } else if (p.length == 2 && p[1] == ViewGroup.class) {
            args = new Object[] {inflater, parent};
          } else if (p.length == 3 && p[1] == ViewGroup.class && p[2] == boolean.class) {
            args = new Object[] {inflater, parent, false};
          } else {
            continue;
          }
          try {
            ViewBinding binding = (ViewBinding) m.invoke(null, args);
            assertTrue(cls.getName(), binding.getRoot() != null);
            inflated++;
          } catch (InvocationTargetException e) {
            failures.add(cls.getSimpleName() + "." + m.getName() + ": " + e.getCause());
          }
        }
      }
    }
    assertEquals(String.join("\n", failures), 0, failures.size());
    assertTrue("no binding inflated", inflated > 300);
  }

  /** The static bind(View) of a binding class that has no inflate(), else null. */
  private static Method bindOnly(Class<?> cls) {
    Method bind = null;
    for (Method m : cls.getMethods()) {
      if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("inflate")) {
        return null;
      }
      if (Modifier.isStatic(m.getModifiers()) && m.getName().equals("bind")
          && m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == View.class) {
        bind = m;
      }
    }
    return bind;
  }

  private static Set<Class<?>> bindingClasses(String pkg) throws Exception {
    Set<Class<?>> out = new LinkedHashSet<>();
    // Every class folder that holds the package (main classes, and test classes for this test's own package).
    for (URL dir : Collections.list(BindingLayoutsTest.class.getClassLoader().getResources(pkg.replace('.', '/')))) {
      for (String name : new File(dir.toURI()).list()) {
        if (name.endsWith(".class") && !name.contains("$")) {
          Class<?> cls = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
          if (ViewBinding.class.isAssignableFrom(cls)) {
            out.add(cls);
          }
        }
      }
    }
    return out;
  }
}
