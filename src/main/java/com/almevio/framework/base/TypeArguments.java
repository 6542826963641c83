package com.almevio.framework.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Reads the class a page or fragment passes as a type argument to its base class. */
final class TypeArguments {

    private TypeArguments() {
    }

    /**
     * The first type argument that is a subclass of {@code bound}, looking from {@code type} up
     * through its superclasses.
     */
    @SuppressWarnings("unchecked")
    static <T> Class<? extends T> find(Class<?> type, Class<T> bound) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                if (argument instanceof Class && bound.isAssignableFrom((Class<?>) argument)) {
                    return (Class<? extends T>) argument;
                }
            }
        }
        throw new IllegalStateException(type.getName() + " names no " + bound.getSimpleName() + " type argument");
    }
}
