package com.renneza.cmai.baselib.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the Presenter and Model a screen names in its generic arguments, e.g.
 * {@code MainActivity extends BaseActivity<MainPresenter, MainModel>} gives a new MainPresenter
 * for index 0. Raw use gives null.
 */
final class TypeArgs {

    private TypeArgs() {
    }

    @SuppressWarnings("unchecked")
    static <T> T newInstance(Object owner, Class<?> base, int index) {
        Class<?> c = owner.getClass();
        while (c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        Type type = c.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            // Raw use: the base class is extended without type arguments.
            return null;
        }
        Class<?> cls = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[index];
        try {
            return (T) cls.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
