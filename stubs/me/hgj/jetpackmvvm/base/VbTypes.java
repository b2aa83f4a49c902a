/*
 * Part of the stand-in for the MVVM base library (me.hgj.jetpackmvvm); no registry here serves it.
 */
package me.hgj.jetpackmvvm.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Finds the class given as a type argument (view model 0, binding 1) up a class's hierarchy. */
public final class VbTypes {
    private VbTypes() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> argument(Class<?> subclass, int index) {
        for (Class<?> type = subclass; type != null; type = type.getSuperclass()) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[index];
                if (argument instanceof Class) {
                    return (Class<T>) argument;
                }
            }
        }
        throw new IllegalStateException(subclass.getName() + " names no class for type argument " + index);
    }
}
