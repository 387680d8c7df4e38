/*
 * Starts the framework from a base package name: it rejects a blank name, has the shared container
 * scan and instantiate annotated classes, then fills @Inject fields, an order needed because
 * injection only looks up beans already in the container.
 */
package cn.galrizo;

import cn.galrizo.core.BeanContainer;
import cn.galrizo.exception.FrameworkException;
import cn.galrizo.inject.DependencyInjector;
import cn.galrizo.utils.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 程序入口类
 */
public class SurApplication {

    private static final Logger log = LoggerFactory.getLogger(SurApplication.class);

    /**
     * 入口方法
     * @param basePackage 待扫描的基础包名
     */
    public static void run(String basePackage) {
        log.info("欢迎使用 Sur-Framework ♥(ˆ◡ˆ\u0505).");
        // 检测入参
        checkPackageName(basePackage);
        // 初始化 bean Map,扫描所有bean 并加载
        BeanContainer beanContainer = BeanContainer.getInstance();
        beanContainer.loadBeans(basePackage);
        // 实现 bean 注入
        DependencyInjector.doInject();
    }

    /**
     * 检测基础包名
     */
    private static void checkPackageName(String packageName) {
        // A blank or missing name fails here with FrameworkException before the container is
        // touched.
        if (StringUtil.isBlank(packageName)) {
            throw new FrameworkException("basePackage is empty.");
        }
    }
}
