/*
 * Starts the framework on this package, then prints the injected OrderService and two orders.
 */
package cn.galrizo.example;

import cn.galrizo.SurApplication;
import cn.galrizo.core.BeanContainer;

/**
 * 示例程序入口：扫描本包，打印注入结果
 */
public class ExampleApplication {

    public static void main(String[] args) {
        SurApplication.run("cn.galrizo.example");
        OrderService orderService = BeanContainer.getBean(OrderService.class);
        System.out.println("injected: " + orderService);
        // First result: "[sms] order #1001 placed: book, 1 order(s) saved".
        System.out.println(orderService.placeOrder("book"));
        System.out.println(orderService.placeOrder("pen"));
    }
}
