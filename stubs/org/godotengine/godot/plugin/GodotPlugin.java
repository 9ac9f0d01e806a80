/*
 * Unlike Godot's GodotPlugin, which defaults both to empty, getPluginMethods and getPluginSignals
 * are abstract here; signals go to the Godot listener.
 */
package org.godotengine.godot.plugin;

import android.app.Activity;
import android.view.View;

import java.util.List;
import java.util.Set;

import org.godotengine.godot.Godot;

/** Stand-in for the Godot plugin base; emitSignal refuses undeclared signals and wrong arguments. */
public abstract class GodotPlugin {
    private final Godot godot;

    public GodotPlugin(Godot godot) {
        this.godot = godot;
    }

    public View onMainCreate(Activity activity) {
        return null;
    }

    public abstract String getPluginName();

    public abstract List<String> getPluginMethods();

    public abstract Set<SignalInfo> getPluginSignals();

    protected void emitSignal(String signalName, Object... signalArgs) {
        for (SignalInfo signal : getPluginSignals()) {
            Class<?>[] types = signal.getParamTypes();
            boolean matches = signal.getName().equals(signalName) && types.length == signalArgs.length;
            for (int i = 0; matches && i < types.length; i++) {
                matches = types[i].isInstance(signalArgs[i]);
            }
            if (matches) {
                godot.onSignal(signalName, signalArgs);
                return;
            }
        }
        throw new IllegalArgumentException("undeclared signal or wrong arguments: " + signalName);
    }
}
