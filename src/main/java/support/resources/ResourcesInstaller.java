package support.resources;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Field;

public class ResourcesInstaller {

    public static void installResources(Context context) {
        try {
            Resources base = context.getResources();
            DrawableMappingResources resources = new DrawableMappingResources(base);
            // The field is searched for on the context's class and its superclasses. If mResources is declared
            // elsewhere or cannot be set, nothing is installed and no error is reported.
            Field mResources = findField(context.getClass(), "mResources");
            mResources.setAccessible(true);
            mResources.set(context, resources);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // ignore
        }
    }

    private static Field findField(Class<?> clazz, String name) throws NoSuchFieldException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // try the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
