/*
 * Holds one instance per class for the whole process in a static map keyed by each object's
 * runtime class. loadBeans scans a package once, instantiates every class carrying @Component or
 * @Configuration, then calls each @Configuration class's public @Bean methods and stores what they
 * return. The injector reads the key set and fetches instances by class; addBean, getBean and
 * removeBean are static and act on the same map as the singleton's instance methods.
 */
package cn.galrizo.core;

import cn.galrizo.core.annotation.Bean;
import cn.galrizo.core.annotation.Component;
import cn.galrizo.core.annotation.Configuration;
import cn.galrizo.utils.Assert;
import cn.galrizo.utils.ClassUtil;
import cn.galrizo.utils.CollectionUtil;
import cn.galrizo.utils.StringUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * bean 容器类，管理所有的 Bean
 */
public class BeanContainer {

    private static final Logger log = LoggerFactory.getLogger(BeanContainer.class);
    /**
     * 单例模式
     */
    private static final BeanContainer beanContainer = new BeanContainer();
    /**
     * 存放所有 bean 的 Map
     */
    private final static Map<Class<?>, Object> beans = new ConcurrentHashMap<>();
    /**
     * 标记 bean 的注解：@Component 和 @Configuration
     */
    private final static List<Class<? extends Annotation>> BEAN_ANNOTATION = Arrays.asList(Component.class, Configuration.class);

    /**
     * Static and set only after a full load, so any later loadBeans call returns early, even for a
     * different package.
     */
    private static boolean loaded = false;

    /**
     * 私有构造函数
     */
    private BeanContainer() {}

    /**
     * 获取实例
     * @return BeanContainer
     */
    public static BeanContainer getInstance() {
        return beanContainer;
    }

    /**
     * 向 bean 容器中添加 bean
     */
    public static void addBean(Object bean) {
        beans.put(bean.getClass(), bean);
    }

    /**
     * 根据 .class 从容器中获取 bean
     */
    public static <T> T getBean(Class<T> clazz) {
        // Unchecked cast; the result is null when nothing was stored under exactly this class.
        return (T) beans.get(clazz);
    }

    /**
     * 从容器中移除 bean
     */
    public static void removeBean(Class<?> clazz) {
        beans.remove(clazz);
    }

    /**
     * 获取容器中所有的 bean 的 Class 类型
     */
    public Set<Class<?>> getClasses() {
        // Returns the map's live key view, so it reflects later adds and removals.
        return beans.keySet();
    }

    /**
     * 获取容器中所有的 bean
     */
    public Set<Object> getBeans() {
        // Copies the values, unlike getClasses, so callers get a snapshot.
        return new HashSet<>(beans.values());
    }

    /**
     * 获取容器中指定父类（或接口）的所有子类 Class
     */
    public Set<Class<?>> getClassesBySuper(Class<?> superClass) {
        // 获取所有的 class
        Set<Class<?>> classSet = getClasses();
        // 检测容器中是否有 bean
        if (CollectionUtil.isEmpty(classSet)) {
            log.warn("bean container is empty.");
            return Collections.emptySet();
        }
        // 通过stream流，过滤出可赋值给 superClass 的 class（包括其自身）
        return classSet.stream().filter(clazz -> superClass.isAssignableFrom(clazz))
                .collect(Collectors.toSet());
    }

    /**
     * 初始化 bean , 扫描所有 bean
     * @param basePackage 待扫描的基础包名
     */
    public synchronized void loadBeans(String basePackage) {
        // 检测beans是否已经初始化完成
        if (loaded) {
            log.warn("bean container is loaded.");
            return;
        }
        // 检测入参 basePackage 是否为空
        Assert.isTrue(StringUtil.isNotBlank(basePackage), "basePackage is empty!");
        // 提取包下所有的类
        Set<Class<?>> classSet = ClassUtil.extractPackageClass(basePackage);
        // Collects the @Configuration classes so their @Bean methods run only after every
        // annotated class has been stored.
        Set<Class<?>> configurationClassSet = new HashSet<>();
        // 遍历所有的 class
        classSet.stream().forEach(clazz -> {
            // 遍历 @Component 和 @Configuration 注解
            BEAN_ANNOTATION.stream().forEach(anno -> {
                // 检测 clazz 是否被anno注解标注
                if (clazz.isAnnotationPresent(anno)) {
                    // 如果标注了，那么创建该实例并放入 Map中
                    Object instance = ClassUtil.newInstance(clazz, true);
                    // A class carrying both annotations is instantiated twice in this loop, once
                    // per annotation, and the second instance replaces the first.
                    addBean(instance);
                    if (clazz.isAnnotationPresent(Configuration.class)) {
                        configurationClassSet.add(clazz);
                    }
                }
            });
        });

        if (CollectionUtil.isNotEmpty(configurationClassSet)) {
            handleConfigurationBean(configurationClassSet);
        }
        loaded = true;
    }

    /**
     * 处理 Configuration Bean
     * @param classSet classes
     */
    private void handleConfigurationBean(Set<Class<?>> classSet) {
        // getMethods only sees public methods, including inherited ones, so a non-public @Bean
        // method is never called.
        classSet.stream().forEach(clazz -> {
            // 获取当前 clazz 的所有方法
            Method[] methods = clazz.getMethods();
            // 遍历所有方法，方法上标注 @Bean 的返回值放入beans中
            Arrays.stream(methods).forEach(method -> {
                // 检测 method 是否标注了 @Bean
                if (method.isAnnotationPresent(Bean.class)) {
                    // Invokes the method with no arguments on a freshly created instance of the
                    // configuration class, not the one held in the map; a method taking
                    // parameters, or one that throws, is only logged and the loop moves on.
                    try {
                        // 通过反射执行
                        Object invoke = method.invoke(ClassUtil.newInstance(clazz, true), null);
                        addBean(invoke);
                    } catch (Exception e) {
                        log.error("{}", e);
                    }
                }
            });
        });
    }
}
