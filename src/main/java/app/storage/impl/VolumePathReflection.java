/*
 * Reads the list of storage volume paths from the system StorageManager, and returns null whenever
 * that call cannot be completed.
 */
package app.storage.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;

import java.lang.reflect.Method;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class VolumePathReflection {

    // StorageManager.getVolumePaths is not public API, so it is called through reflection.
    public static String[] readVolumePaths(Context ctx) {
        String[] volumePaths = null;
        try {
            StorageManager manager = (StorageManager) ctx.getSystemService(Context.STORAGE_SERVICE);
            // getMethod finds only public methods; if none is found, NoSuchMethodException is
            // caught and the result stays null.
            Method method = StorageManager.class.getMethod("getVolumePaths");
            method.setAccessible(true);
            Object result = method.invoke(manager);
            // A result that is not a String array is ignored, and null is returned.
            if (result != null && result instanceof String[]) {
                volumePaths = (String[]) result;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volumePaths;
    }

}
