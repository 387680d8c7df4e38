/*
 * Registers hand-made holder objects in BeanContainer, runs doInject and expects it to throw when
 * an @Inject field has no candidate bean or several candidates.
 */
package cn.galrizo.inject;

import cn.galrizo.core.BeanContainer;
import cn.galrizo.exception.BeanNotFoundException;
import cn.galrizo.exception.MultipleBeanFoundException;
import cn.galrizo.inject.annotation.Inject;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertThrows;

class DependencyInjectorTest {

    interface Shape {}

    static class Circle implements Shape {}

    static class Square implements Shape {}

    static class NoBeanHolder {
        @Inject
        private Runnable task;
    }

    /**
     * Circle and Square both match Shape and neither is registered as "Triangle"; the test expects
     * this to raise MultipleBeanFoundException.
     */
    static class UnnamedShapeHolder {
        @Inject(beanName = "Triangle")
        private Shape shape;
    }

    @AfterEach
    void removeBeans() {
        // BeanContainer is reached through static methods, so these four beans are removed after
        // each test to keep them out of other tests.
        for (Class<?> clazz : new Class<?>[]{Circle.class, Square.class, NoBeanHolder.class, UnnamedShapeHolder.class}) {
            BeanContainer.removeBean(clazz);
        }
    }

    @Test
    void injectFailsWithoutMatchingBean() {
        BeanContainer.addBean(new NoBeanHolder());
        assertThrows(BeanNotFoundException.class, DependencyInjector::doInject);
    }

    @Test
    void injectFailsWhenSeveralBeansMatchAndNoneIsNamed() {
        BeanContainer.addBean(new Circle());
        BeanContainer.addBean(new Square());
        BeanContainer.addBean(new UnnamedShapeHolder());
        assertThrows(MultipleBeanFoundException.class, DependencyInjector::doInject);
    }
}
