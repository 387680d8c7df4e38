/*
 * Covers the empty result for an unknown package and construction through a private constructor.
 */
package cn.galrizo.utils;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClassUtilTest {

    static class PrivateConstructor {
        private PrivateConstructor() {}
    }

    @Test
    void unknownPackageGivesEmptySet() {
        // No classpath directory exists for this path, so the scan returns an empty set instead of
        // throwing.
        assertTrue(ClassUtil.extractPackageClass("cn.galrizo.no.such").isEmpty());
    }

    @Test
    void newInstanceUsesPrivateConstructorWhenAccessible() {
        // Passing true lets the private no-arg constructor run.
        assertNotNull(ClassUtil.newInstance(PrivateConstructor.class, true));
    }
}
