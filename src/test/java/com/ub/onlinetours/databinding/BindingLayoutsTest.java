package com.ub.onlinetours.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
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
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every view binding class inflates its layout with the app theme, and finds all the views it binds. */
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
    assertTrue("no binding inflated", inflated > 50);
  }

  private static List<Class<?>> bindingClasses(String pkg) throws Exception {
    List<Class<?>> out = new ArrayList<>();
    URL dir = BindingLayoutsTest.class.getClassLoader().getResource(pkg.replace('.', '/'));
    for (String name : new File(dir.toURI()).list()) {
      if (name.endsWith(".class") && !name.contains("$")) {
        Class<?> cls = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
        if (ViewBinding.class.isAssignableFrom(cls)) {
          out.add(cls);
        }
      }
    }
    return out;
  }
}
