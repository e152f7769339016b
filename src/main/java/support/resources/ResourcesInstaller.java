package support.resources;

import android.content.Context;
import android.content.res.Resources;

import java.lang.reflect.Field;

public class ResourcesInstaller {

    public static void installResources(Context context) {
        try {
            Resources base = context.getResources();
            DrawableMappingResources resources = new DrawableMappingResources(base);
            // getDeclaredField only searches the context's own class. If mResources is declared
            // elsewhere or cannot be set, nothing is installed and no error is reported.
            Field mResources = context.getClass().getDeclaredField("mResources");
            mResources.setAccessible(true);
            mResources.set(context, resources);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // ignore
        }
    }
}
