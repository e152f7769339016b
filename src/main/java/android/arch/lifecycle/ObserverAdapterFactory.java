/*
 * Turns an arbitrary observer object into a GenericLifecycleObserver, picking a wrapper by its
 * type and caching decisions per class. getCallback first checks the two observer interfaces
 * directly, then asks getAdapterKind, which memoizes computeAdapterKind. That gives kind 2 when a
 * generated adapter class derived from the observer's class name exists, or when one can be
 * assembled from its observer superclass and interfaces, and kind 1 (reflection) otherwise. For
 * kind-2 classes the adapter constructors are stored in adaptersCache, and getCallback
 * instantiates them once per observer. Both caches are plain static HashMaps shared by every
 * caller.
 */
package android.arch.lifecycle;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObserverAdapterFactory {
    // Adapter kind per class: 1 = reflective observer, 2 = generated adapters
    private static Map<Class, Integer> adapterKindCache = new HashMap();
    /**
     * Adapter constructors per class, written only by computeAdapterKind, and only when it returns
     * 2, so a class appears here exactly when its cached kind is 2.
     */
    private static Map<Class, List<Constructor<? extends GeneratedAdapter>>> adaptersCache = new HashMap();

    /**
     * Finds the generated adapter by name: it takes the canonical name without its package, turns
     * the remaining dots into underscores through getAdapterName, and puts the package back in
     * front. Example: a.b.Outer.Inner in package a.b gives a.b.Outer_Inner_LifecycleAdapter. A
     * missing class returns null. A class that exists but has no constructor taking exactly klass
     * is rethrown unchecked.
     */
    private static Constructor<? extends GeneratedAdapter> createAdapterConstructor(Class<?> klass) {
        try {
            Package aPackage = klass.getPackage();
            String canonicalName = klass.getCanonicalName();
            String name = aPackage != null ? aPackage.getName() : "";
            if (!name.isEmpty()) {
                // The +1 also drops the dot that follows the package name.
                canonicalName = canonicalName.substring(name.length() + 1);
            }
            Constructor declaredConstructor = Class.forName((!name.isEmpty() ? name + "." : "") + getAdapterName(canonicalName)).getDeclaredConstructor(new Class[]{klass});
            // Makes a non-public generated constructor usable by newInstance in
            // createGeneratedAdapter.
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            return declaredConstructor;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e2) {
            throw new RuntimeException(e2);
        }
    }

    /**
     * Computes each class's kind once; the recursive calls that computeAdapterKind makes for
     * superclasses and interfaces fill this cache from the ancestors down.
     */
    private static int getAdapterKind(Class<?> klass) {
        if (adapterKindCache.containsKey(klass)) {
            return adapterKindCache.get(klass).intValue();
        }
        int computeAdapterKind = computeAdapterKind(klass);
        adapterKindCache.put(klass, Integer.valueOf(computeAdapterKind));
        return computeAdapterKind;
    }

    private static boolean isLifecycleObserverType(Class<?> klass) {
        return klass != null && LifecycleObserver.class.isAssignableFrom(klass);
    }

    /**
     * Anonymous and local classes (null canonical name) always use reflection. A class with its
     * own generated adapter is kind 2 with that one constructor. A class ClassInfoRegistry already
     * knows is kind 1. Otherwise the adapters of its observer superclass and observer interfaces
     * are merged. If any of those ancestors is kind 1, or none exists, the class falls back to
     * kind 1.
     */
    private static int computeAdapterKind(Class<?> klass) {
        if (klass.getCanonicalName() == null) {
            return 1;
        }
        Constructor createAdapterConstructor = createAdapterConstructor(klass);
        if (createAdapterConstructor != null) {
            adaptersCache.put(klass, Collections.singletonList(createAdapterConstructor));
            return 2;
        } else if (ClassInfoRegistry.sInstance.hasClassInfo(klass)) {
            return 1;
        } else {
            List list;
            Class superclass = klass.getSuperclass();
            if (isLifecycleObserverType(superclass)) {
                if (getAdapterKind(superclass) == 1) {
                    return 1;
                }
                // The superclass is kind 2 here, so its list is already cached; copying it keeps
                // that cached list unchanged when interface adapters are appended below.
                list = new ArrayList(adaptersCache.get(superclass));
            } else {
                list = null;
            }
            for (Class cls : klass.getInterfaces()) {
                if (isLifecycleObserverType(cls)) {
                    if (getAdapterKind(cls) == 1) {
                        return 1;
                    }
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.addAll(adaptersCache.get(cls));
                }
            }
            // Neither the superclass nor any interface is an observer type, so there are no
            // generated adapters to combine.
            if (list == null) {
                return 1;
            }
            adaptersCache.put(klass, list);
            return 2;
        }
    }

    /**
     * Builds one adapter around obj and wraps every reflective failure, including an exception
     * thrown inside the constructor, in RuntimeException.
     */
    private static GeneratedAdapter createGeneratedAdapter(Constructor<? extends GeneratedAdapter> constructor, Object obj) {
        try {
            return constructor.newInstance(new Object[]{obj});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    /**
     * FullLifecycleObserver is tested before GenericLifecycleObserver, so an object implementing
     * both gets the full adapter. Other objects go by their class's kind: one constructor gives a
     * single-adapter wrapper, and several give a composite with one adapter per constructor, all
     * wrapping the same obj. A null obj fails at getClass.
     */
    static GenericLifecycleObserver getCallback(Object obj) {
        if (obj instanceof FullLifecycleObserver) {
            return new FullLifecycleObserverAdapter((FullLifecycleObserver) obj);
        }
        if (obj instanceof GenericLifecycleObserver) {
            return (GenericLifecycleObserver) obj;
        }
        Class cls = obj.getClass();
        if (getAdapterKind(cls) != 2) {
            return new ReflectiveGenericLifecycleObserver(obj);
        }
        List list = adaptersCache.get(cls);
        if (list.size() == 1) {
            return new SingleGeneratedAdapterObserver(createGeneratedAdapter((Constructor) list.get(0), obj));
        }
        GeneratedAdapter[] generatedAdapterArr = new GeneratedAdapter[list.size()];
        for (int i = 0; i < list.size(); i++) {
            generatedAdapterArr[i] = createGeneratedAdapter((Constructor) list.get(i), obj);
        }
        return new CompositeGeneratedAdaptersObserver(generatedAdapterArr);
    }

    /**
     * Replaces every dot, e.g. Outer.Inner becomes Outer_Inner_LifecycleAdapter, so callers pass
     * the name without its package.
     */
    public static String getAdapterName(String str) {
        return str.replace(".", "_") + "_LifecycleAdapter";
    }
}
