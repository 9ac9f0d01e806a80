/*
 * Signals reach the listener, not scripts.
 */
package org.godotengine.godot;

import java.util.function.BiConsumer;

/** Stand-in for the Godot engine: it hands plugin signals to its listener. */
public class Godot {
    private final BiConsumer<String, Object[]> signals;

    public Godot(BiConsumer<String, Object[]> signals) {
        this.signals = signals;
    }

    public void onSignal(String name, Object[] args) {
        signals.accept(name, args);
    }
}
