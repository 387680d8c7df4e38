package cn.galrizo.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该注解标注在类上，相当于把这个类的实例放入 bean 容器中
 * |=> 该类中标注 @Bean 的方法的返回值在启动过程中也会被加载进 bean 中
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Configuration {
}
