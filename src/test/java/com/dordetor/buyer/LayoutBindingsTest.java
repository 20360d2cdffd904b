/*
 * Finds every generated *Binding class under four package directories of the class path, then
 * calls each one's static inflate(LayoutInflater, ViewGroup, boolean) through reflection with an
 * inflater that carries the app theme. Failures do not stop the loop: each is recorded with the
 * binding's simple name and the deepest cause of what went wrong. The single assertion at the end
 * then reports every broken layout in one run.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every view binding inflates its layout through its own inflate(): a layout that lacks a view its screen binds
 * (or holds a view that cannot be built) fails here, all such layouts named in one message.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    /**
     * Slash-separated directory paths, not dotted package names: bindingClasses() resolves them
     * under each class-path entry and turns the slashes into dots only when it builds class names.
     */
    private static final String[] PACKAGES = {
            "com/dordetor/core/databinding", "com/dordetor/buyer/databinding",
            "com/dordetor/library/databinding", "com/ixveria/applesignin/databinding"};

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The theme wrapper means views that look up theme attributes while being inflated find
        // the AppTheme values instead of the bare application's.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> bindings = bindingClasses();
        // A floor on the count means a class path where none of the directories were found fails
        // here, rather than passing with an empty loop.
        assertTrue("no binding classes found", bindings.size() > 400);
        List<String> failures = new ArrayList<>();
        for (String name : bindings) {
            try {
                Method inflate = Class.forName(name).getMethod("inflate",
                        LayoutInflater.class, ViewGroup.class, boolean.class);
                // A fresh parent for each binding lets inflate() take layout params from it, while
                // the false argument keeps the inflated view from being attached.
                ViewGroup parent = new FrameLayout(inflater.getContext());
                assertNotNull(inflate.invoke(null, inflater, parent, false));
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflate() threw, so rootCause() walks past the wrapper
                // to the exception that actually names the missing view or the class that could
                // not be built.
                failures.add(name.substring(name.lastIndexOf('.') + 1) + ": " + rootCause(e));
            } catch (Throwable e) {
                failures.add(name.substring(name.lastIndexOf('.') + 1) + ": " + e);
            }
        }
        assertTrue(failures.size() + " of " + bindings.size() + " bindings do not inflate:\n"
                + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Starts below the reflection wrapper and follows getCause() down to the last cause, stopping
     * early on an exception that is its own cause. For example, InvocationTargetException ->
     * InflateException -> ClassNotFoundException yields the ClassNotFoundException's text.
     */
    private static String rootCause(Throwable e) {
        Throwable t = e.getCause();
        while (t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        return t.toString();
    }

    /** The *Binding classes of the four packages in the class path's directories. */
    private static List<String> bindingClasses() {
        List<String> names = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            for (String pkg : PACKAGES) {
                // For a jar entry, or a directory that lacks this package, list() returns null and
                // the pair is skipped, so classes packed inside jars are never found.
                String[] files = new File(entry, pkg).list();
                if (files == null) {
                    continue;
                }
                for (String file : files) {
                    if (file.endsWith("Binding.class")) {
                        // Strips the six characters of ".class": FooBinding.class under
                        // com/dordetor/core/databinding becomes
                        // com.dordetor.core.databinding.FooBinding.
                        names.add(pkg.replace('/', '.') + "." + file.substring(0, file.length() - 6));
                    }
                }
            }
        }
        return names;
    }
}
