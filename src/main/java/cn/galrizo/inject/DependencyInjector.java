/*
 * Fills @Inject fields of beans already in the container, so it must run after
 * BeanContainer.loadBeans. For each stored class it checks the class's own declared fields,
 * resolves a value by the field's type and optional bean name, and writes it into the instance
 * stored under that class. Each field is resolved on its own through getFieldInstance, which
 * throws when no candidate exists, or when several exist and none matches the name.
 */
package cn.galrizo.inject;

import cn.galrizo.core.BeanContainer;
import cn.galrizo.exception.BeanNotFoundException;
import cn.galrizo.exception.MultipleBeanFoundException;
import cn.galrizo.inject.annotation.Inject;
import cn.galrizo.utils.ClassUtil;
import cn.galrizo.utils.CollectionUtil;

import java.lang.reflect.Field;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 依赖注入类
 */
public class DependencyInjector {
    private static final Logger log = LoggerFactory.getLogger(DependencyInjector.class);
    /**
     * Set on each doInject call and shared with getFieldInstance.
     */
    private static BeanContainer beanContainer;

    /**
     * 入口方法
     */
    public static void doInject() {
        // 1/4 获取 bean 容器实例
        DependencyInjector.beanContainer = BeanContainer.getInstance();
        // 2/4 获取 bean 容器中的类
        Set<Class<?>> classSet = DependencyInjector.beanContainer.getClasses();
        // 2.1 校验容器是否为空
        if (CollectionUtil.isEmpty(classSet)) {
            log.warn("bean container is empty!");
            return;
        }
        // 2.2 迭代容器内的 class，获取该类的所有成员
        for (Class<?> clazz : classSet) {
            // getDeclaredFields skips inherited fields, so @Inject on a superclass field is not
            // filled.
            Field[] fields = clazz.getDeclaredFields();
            if (fields.length == 0) {
                continue;
            }
            // 3/4 迭代成员，查找 @Inject 注解
            for (Field field : fields) {
                // 4/4 判断是否有注解标记
                if (field.isAnnotationPresent(Inject.class)) {
                    // 4.1 获取成员的类型
                    Class<?> fieldType = field.getType();
                    // 4.2 获取注解中的信息
                    Inject inject = field.getAnnotation(Inject.class);
                    // 4.3 获取注解中的被注入者的 bean 名
                    String beanName = inject.beanName();
                    // 4.4 根据注解的信息获取到容器中被注入的实例
                    Object fieldValue = getFieldInstance(fieldType, beanName);
                    // 4.5 将实例注入到对应的属性中
                    ClassUtil.setField(field, beanContainer.getBean(clazz), fieldValue, true);
                }
            }
        }

    }

    /**
     * 返回指定类型的实例对象
     * @param fieldType 被注入类型
     * @param beanName bean 名
     * @return 实例对象
     */
    private static Object getFieldInstance(Class<?> fieldType, String beanName) {
        Object bean = beanContainer.getBean(fieldType);
        if (bean != null) {
            return bean;
        }
        // Falls back to every stored class assignable to the field type; a single match is used
        // regardless of beanName.
        Set<Class<?>> classSet = beanContainer.getClassesBySuper(fieldType);
        if (CollectionUtil.isEmpty(classSet)) {
            throw new BeanNotFoundException("no such this type bean.");
        }
        if (classSet.size() == 1) {
            return beanContainer.getBean(classSet.iterator().next());
        }
        for (Class<?> clazz: classSet) {
            // With candidates ServiceA and ServiceB for an interface field, beanName "ServiceB"
            // selects ServiceB; the default empty name matches no simple name and falls through to
            // the exception.
            if (beanName.equals(clazz.getSimpleName())) {
                return beanContainer.getBean(clazz);
            }
        }
        throw new MultipleBeanFoundException("multiple beans found, please specify bean's name.");
    }
}
