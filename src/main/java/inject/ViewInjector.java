package inject;

import android.view.View;

import annotation.ViewId;

import java.lang.reflect.Field;

/**
 * Fills the @ViewId fields of a target (a fragment, a view holder) with the views found under
 * root.
 */
public class ViewInjector {

    /**
     * Every field of the target's class and its superclasses annotated @ViewId(id) gets
     * root.findViewById(id) (null when root has no such view).
     */
    public static void inject(Object target, View root) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewId viewId = field.getAnnotation(ViewId.class);
                if (viewId == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, root.findViewById(viewId.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot inject " + field, e);
                }
            }
        }
    }
}
