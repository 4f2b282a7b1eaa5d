/*
 * Call bind only once the screen's views exist, since the root is fixed when the binder is built.
 * bind walks every public method of the callback through reflection and keeps those shaped
 * onClickXxx(View). It turns the name into a resource id in the activity's package, finds that
 * view under the root, and gives it a listener. The listener calls the method back on each click,
 * passing the clicked view.
 */
package binder;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Wires click handlers of a screen by name: a public method onClickXxx(View) of the callback is
 * bound to the view whose id is named xxx in snake case (onClickResetPassword to R.id.reset_password).
 * Without a root view, the activity's content view is searched.
 */
public class ViewBinder {

    public interface Callback {
    }

    private final Activity activity;
    private final View root;

    public ViewBinder(Activity activity, View root) {
        this.activity = activity;
        // When neither a root is given nor the content view is found, the root stays null and bind
        // does nothing.
        this.root = root != null ? root : activity.findViewById(android.R.id.content);
    }

    public void bind(final Callback callback) {
        if (this.root == null) {
            return;
        }
        for (final Method method : callback.getClass().getMethods()) {
            String name = method.getName();
            Class<?>[] params = method.getParameterTypes();
            // "onClick" is 7 characters, so the length check skips a bare onClick. The handler
            // must take exactly one View parameter.
            if (!name.startsWith("onClick") || name.length() <= 7 || params.length != 1 || params[0] != View.class) {
                continue;
            }
            // getIdentifier returns 0 for an unknown name, and such methods are skipped. For
            // example, onClickResetPassword gives "ResetPassword", then "reset_password".
            int id = this.activity.getResources().getIdentifier(toSnakeCase(name.substring(7)), "id", this.activity.getPackageName());
            View view = id == 0 ? null : this.root.findViewById(id);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            method.invoke(callback, v);
                        } catch (Exception e) {
                            // Any failure of the reflective call, including an exception thrown
                            // inside the handler, comes back unchecked from the click.
                            throw new IllegalStateException("Could not call " + method.getName(), e);
                        }
                    }
                });
            }
        }
    }

    /**
     * An underscore goes before each upper-case letter except the first. "OpenURL" becomes
     * "open_u_r_l", so acronyms need ids spelled that way.
     */
    private static String toSnakeCase(String camel) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < camel.length(); i++) {
            char c = camel.charAt(i);
            if (Character.isUpperCase(c)) {
                if (i > 0) {
                    out.append('_');
                }
                out.append(Character.toLowerCase(c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
