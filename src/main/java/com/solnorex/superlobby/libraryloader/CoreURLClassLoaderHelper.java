/*
 * A contract for adding a jar at a given path to a classpath, usable in try-with-resources because
 * it is AutoCloseable.
 */
package com.solnorex.superlobby.libraryloader;

import java.nio.file.Path;

public interface CoreURLClassLoaderHelper extends AutoCloseable {
    void addJarToClasspath(Path file);

    /**
     * Narrows close to throw no checked exception and makes it a no-op unless an implementor
     * overrides it.
     */
    @Override
    default void close() {}
}
