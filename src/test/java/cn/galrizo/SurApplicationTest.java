/*
 * Checks the full startup on the example package: every expected bean exists, each of
 * OrderService's three injected fields holds the very instance the container returns, and a blank
 * package name is rejected.
 */
package cn.galrizo;

import cn.galrizo.core.BeanContainer;
import cn.galrizo.example.ExampleConfig;
import cn.galrizo.example.MemoryOrderRepository;
import cn.galrizo.example.OrderService;
import cn.galrizo.example.notify.MailNotifier;
import cn.galrizo.example.notify.SmsNotifier;
import cn.galrizo.exception.FrameworkException;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class SurApplicationTest {

    @Test
    void runScansPackageAndInjectsBeans() throws Exception {
        SurApplication.run("cn.galrizo.example");

        assertNotNull(BeanContainer.getBean(ExampleConfig.class));
        assertNotNull(BeanContainer.getBean(MailNotifier.class));
        OrderService orderService = BeanContainer.getBean(OrderService.class);
        assertInjected(AtomicInteger.class, orderService, "orderSequence");
        // ExampleConfig creates this counter with 1000 and nothing has advanced it yet, which
        // shows the @Bean method's return value became the bean.
        assertEquals(1000, BeanContainer.getBean(AtomicInteger.class).get());
        assertInjected(MemoryOrderRepository.class, orderService, "orderRepository");
        // Notifier has two implementations, so the beanName on the field must pick SmsNotifier.
        assertInjected(SmsNotifier.class, orderService, "notifier");
    }

    @Test
    void runRejectsBlankPackage() {
        assertThrows(FrameworkException.class, () -> SurApplication.run(" "));
    }

    /**
     * assertSame compares identity, so an equal but separate instance would fail.
     */
    private static void assertInjected(Class<?> beanClass, Object target, String fieldName) throws Exception {
        Object bean = BeanContainer.getBean(beanClass);
        assertNotNull(bean);
        Field field = target.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        assertSame(bean, field.get(target));
    }
}
