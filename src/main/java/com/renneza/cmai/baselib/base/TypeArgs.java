package com.renneza.cmai.baselib.base;

import android.util.Log;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the Presenter and Model a screen names in its generic arguments, e.g.
 * {@code MainActivity extends BaseActivity<MainPresenter, MainModel>} gives a new MainPresenter
 * for index 0. Raw use, a type variable, an abstract class or one without a no-argument
 * constructor gives null.
 */
final class TypeArgs {

    private static final String TAG = "TypeArgs";

    private TypeArgs() {
    }

    @SuppressWarnings("unchecked")
    static <T> T newInstance(Object owner, Class<?> base, int index) {
        Class<?> c = owner.getClass();
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == base) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (index >= args.length) {
                    return null;
                }
                Type arg = args[index];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (!(arg instanceof Class)) {
                    return null;
                }
                Class<?> cls = (Class<?>) arg;
                if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers())) {
                    return null;
                }
                try {
                    java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    return (T) constructor.newInstance();
                } catch (Exception e) {
                    Log.w(TAG, "cannot create " + cls.getName(), e);
                    return null;
                }
            }
            if (c.getSuperclass() == base) {
                // Raw use: the base class is extended without type arguments.
                return null;
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
