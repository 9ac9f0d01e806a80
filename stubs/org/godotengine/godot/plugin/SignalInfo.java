package org.godotengine.godot.plugin;

/** Stand-in for the Godot engine's signal declaration. */
public class SignalInfo {
    private final String name;
    private final Class<?>[] paramTypes;

    /**
     * Accepts any name, unlike Godot, which rejects an empty signal name.
     */
    public SignalInfo(String name, Class<?>... paramTypes) {
        this.name = name;
        this.paramTypes = paramTypes;
    }

    public String getName() {
        return name;
    }

    public Class<?>[] getParamTypes() {
        return paramTypes;
    }
}
