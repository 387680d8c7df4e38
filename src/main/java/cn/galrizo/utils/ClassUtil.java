/*
 * Reflection helpers that find classes and build objects. extractPackageClass maps a package name
 * to directories on the context class loader and lets extractClassFile walk each one recursively,
 * loading every .class file into one shared set. newInstance and setField log a failed constructor
 * call or field write and rethrow it as a RuntimeException.
 */
package cn.galrizo.utils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类工具类：扫描包、创建实例、设置成员变量
 */
public class ClassUtil {

    private static final Logger log = LoggerFactory.getLogger(ClassUtil.class);
    private static final String FILE_PROTOCOL = "file";
    private static final String CLASS_SUFFIX = ".class";

    /**
     * 获取包及其子包下的所有类，只查找 classpath 中的目录
     * @param packageName 包名
     * @return 类集合，找不到该包时为空集合
     */
    public static Set<Class<?>> extractPackageClass(String packageName) {
        Set<Class<?>> classSet = new HashSet<>();
        // 通过线程上下文类加载器获取包所在的所有目录
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        try {
            // A package found under several classpath roots yields one URL per root, so all of
            // them are scanned.
            Enumeration<URL> urls = classLoader.getResources(packageName.replace('.', '/'));
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (FILE_PROTOCOL.equals(url.getProtocol())) {
                    extractClassFile(classSet, new File(url.toURI()), packageName, classLoader);
                }
            }
        } catch (Exception e) {
            // Any failure aborts the scan, so callers never get a partial set.
            log.error("extract package class error: {}", packageName, e);
            throw new RuntimeException(e);
        }
        // An unknown package only logs a warning and returns the empty set.
        if (classSet.isEmpty()) {
            log.warn("unable to find classes in package: {}", packageName);
        }
        return classSet;
    }

    /**
     * 递归加载目录下的所有 class 文件
     */
    private static void extractClassFile(Set<Class<?>> classSet, File directory, String packageName,
                                         ClassLoader classLoader) throws ClassNotFoundException {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String fileName = file.getName();
            if (file.isDirectory()) {
                // Subdirectory names extend the package, e.g. "notify" under "cn.galrizo.example"
                // gives "cn.galrizo.example.notify".
                extractClassFile(classSet, file, packageName + "." + fileName, classLoader);
            } else if (fileName.endsWith(CLASS_SUFFIX)) {
                // Stripping the suffix turns "Outer$Inner.class" into the binary name loadClass
                // accepts, so nested classes are collected as well.
                String className = fileName.substring(0, fileName.length() - CLASS_SUFFIX.length());
                classSet.add(classLoader.loadClass(packageName + "." + className));
            }
        }
    }

    /**
     * 通过无参构造器创建实例
     * @param clazz 类
     * @param accessible 是否允许访问私有构造器
     * @return 实例
     */
    public static <T> T newInstance(Class<T> clazz, boolean accessible) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            // With accessible false a private constructor fails the access check and ends as a
            // RuntimeException.
            constructor.setAccessible(accessible);
            return constructor.newInstance();
        } catch (Exception e) {
            log.error("new instance error: {}", clazz.getName(), e);
            throw new RuntimeException(e);
        }
    }

    /**
     * 设置成员变量的值
     * @param field 成员变量
     * @param target 目标对象
     * @param value 成员变量的值
     * @param accessible 是否允许设置私有成员变量
     */
    public static void setField(Field field, Object target, Object value, boolean accessible) {
        try {
            field.setAccessible(accessible);
            // Only IllegalAccessException is wrapped; a wrong target or value type throws
            // IllegalArgumentException unchanged.
            field.set(target, value);
        } catch (IllegalAccessException e) {
            log.error("set field error: {}", field.getName(), e);
            throw new RuntimeException(e);
        }
    }
}
