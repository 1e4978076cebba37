/*
 * Reflection-based copier. copyProperties walks the public no-argument getters of the source and
 * asks findSetter for a setter on the destination with the same name that accepts the getter's
 * type. It converts numbers between box types before invoking that setter. Failures are caught one
 * property at a time, so a copy may be partial, but the call never throws.
 */
package com.dorratec.consignor.utils;

import java.lang.reflect.Method;

/**
 * 按属性名拷贝：源对象的每个 getXxx/isXxx 的值，交给目标对象同名且参数类型相容的 setXxx。
 * 数字之间按目标类型转换(如 Long 到 Double)；目标没有对应 setter，或类型不相容的属性跳过；
 * null 值也照样拷贝。
 */
public class BeanUtils {

	public static void copyProperties(Object src, Object dest) {
		if (src == null || dest == null) {
			return;
		}
		for (Method getter : src.getClass().getMethods()) {
			String name = getter.getName();
			String property;
			if (name.startsWith("get") && name.length() > 3) {
				property = name.substring(3);
			} else if (name.startsWith("is") && name.length() > 2) {
				property = name.substring(2);
			} else {
				continue;
			}
			// Drops methods that only look like getters: ones that take arguments, return void or
			// are declared by Object, which excludes getClass.
			if (getter.getParameterTypes().length != 0 || getter.getReturnType() == void.class
					|| getter.getDeclaringClass() == Object.class) {
				continue;
			}
			Method setter = findSetter(dest.getClass(), "set" + property, getter.getReturnType());
			if (setter == null) {
				continue;
			}
			try {
				Object value = getter.invoke(src);
				Class<?> target = wrap(setter.getParameterTypes()[0]);
				if (value instanceof Number && !target.isInstance(value)) {
					// Example: a Long 5 bound for a double setter becomes Double 5.0; findSetter
					// allowed the match through its number-to-number rule.
					value = convert((Number) value, target);
				}
				// A null value is passed through as it is; for a primitive parameter invoke then
				// throws, and the catch below reports it and moves on to the next property.
				setter.invoke(dest, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static Method findSetter(Class<?> clazz, String name, Class<?> type) {
		for (Method method : clazz.getMethods()) {
			if (method.getName().equals(name) && method.getParameterTypes().length == 1
					&& (wrap(method.getParameterTypes()[0]).isAssignableFrom(wrap(type))
					|| isNumber(method.getParameterTypes()[0]) && isNumber(type))) {
				return method;
			}
		}
		return null;
	}

	private static boolean isNumber(Class<?> type) {
		return Number.class.isAssignableFrom(wrap(type));
	}

	private static Object convert(Number value, Class<?> target) {
		if (target == Integer.class) return value.intValue();
		if (target == Long.class) return value.longValue();
		if (target == Double.class) return value.doubleValue();
		if (target == Float.class) return value.floatValue();
		if (target == Short.class) return value.shortValue();
		if (target == Byte.class) return value.byteValue();
		// Other Number targets, such as BigDecimal, get the value unchanged, and the later invoke
		// then fails on the type mismatch.
		return value;
	}

	private static Class<?> wrap(Class<?> type) {
		if (!type.isPrimitive()) return type;
		if (type == int.class) return Integer.class;
		if (type == long.class) return Long.class;
		if (type == double.class) return Double.class;
		if (type == float.class) return Float.class;
		if (type == boolean.class) return Boolean.class;
		if (type == short.class) return Short.class;
		if (type == byte.class) return Byte.class;
		if (type == char.class) return Character.class;
		return type;
	}
}
