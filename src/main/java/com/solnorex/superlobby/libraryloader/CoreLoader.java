/*
 * Lifecycle callbacks: implementors must supply onLoad, while onEnable and onDisable default to
 * doing nothing.
 */
package com.solnorex.superlobby.libraryloader;

public interface CoreLoader {
    void onLoad();

    default void onEnable() {}

    default void onDisable() {}
}
