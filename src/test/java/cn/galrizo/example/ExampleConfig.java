/*
 * Supplies the order id counter as a bean through a @Bean method.
 */
package cn.galrizo.example;

import cn.galrizo.core.annotation.Bean;
import cn.galrizo.core.annotation.Configuration;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 示例配置类：@Bean 方法的返回值放入 bean 容器
 */
@Configuration
public class ExampleConfig {

    @Bean
    public AtomicInteger orderSequence() {
        // Starting at 1000 makes the first id 1001.
        return new AtomicInteger(1000);
    }
}
