/*
 * Builds an object from the current ResultSet row by reflection, matching non-static fields to
 * columns by position.
 */
package cn.galrizo.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.ResultSet;

import lombok.SneakyThrows;

public class ResultSetUtil {

	/**
	 * 按字段声明顺序依次取结果集当前行的各列值（跳过静态字段）
	 */
	@SneakyThrows
	public static <T> T toObject(Class<T> target, ResultSet rs) {
		Field[] fields = target.getDeclaredFields();
		// Requires an accessible no-argument constructor.
		T t = target.newInstance();
		// Columns are 1-based, and static fields skip the counter, so fields (static s, a, b) read
		// columns 1 and 2.
		int column = 1;
		for (int i = 0; i < fields.length; i++) {
			Field field = fields[i];
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			field.setAccessible(true);
			field.set(t, rs.getObject(column++));
		}
		return t;
	}
}
