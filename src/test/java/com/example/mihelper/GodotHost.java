/*
 * Boots the plugin the way the engine would, under Robolectric. start() makes an activity, reads
 * the plugin class name from the manifest meta-data key org.godotengine.plugin.v1.MiHelper and
 * builds the plugin by reflection with a Godot whose listener records each signal. It then calls
 * onMainCreate. call() then invokes plugin methods by name, so start() must run first. The signals
 * list is shared with tests, which clear it and compare against it.
 */
package com.example.mihelper;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Start for the plugin, doing the engine's part (see README). */
@RunWith(RobolectricTestRunner.class)
public class GodotHost {
    /**
     * Each entry is the signal name followed by its arguments as Arrays.toString prints them, e.g.
     * "RewardAdLoadFailed[r1, -1]", the exact form the tests expect.
     */
    public final List<String> signals = new ArrayList<>();
    public Activity activity;
    public GodotPlugin plugin;

    public GodotHost start() throws Exception {
        activity = Robolectric.setupActivity(Activity.class);
        String name = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("org.godotengine.plugin.v1.MiHelper");
        // getConstructor(Godot.class) requires the named class to have a public constructor taking
        // only a Godot, and the cast requires it to extend GodotPlugin.
        plugin = (GodotPlugin) Class.forName(name).getConstructor(Godot.class).newInstance(new Godot((signal, args) -> {
            System.out.println("signal " + signal + Arrays.toString(args));
            signals.add(signal + Arrays.toString(args));
        }));
        plugin.onMainCreate(activity);
        return this;
    }

    /** Runs calls such as "initAd true; loadRewardAd r1" by name, as the engine does. */
    public GodotHost call(String calls) throws Exception {
        for (String call : calls.split(";")) {
            String[] words = call.trim().split(" ");
            // Only names the plugin lists in getPluginMethods may be called, as with the engine's
            // registration; every public method with that name, overloads included, is then
            // invoked.
            if (!plugin.getPluginMethods().contains(words[0])) {
                throw new IllegalArgumentException("no plugin method " + words[0]);
            }
            for (Method method : plugin.getClass().getMethods()) {
                if (method.getName().equals(words[0])) {
                    Class<?>[] types = method.getParameterTypes();
                    Object[] args = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        // Missing words become "", so "loadRewardAd" passes an empty unit id;
                        // boolean parameters go through Boolean.parseBoolean, so any word but
                        // "true" in any case gives false, and other types get the raw word.
                        String word = i + 1 < words.length ? words[i + 1] : "";
                        args[i] = types[i] == boolean.class ? (Object) Boolean.parseBoolean(word) : word;
                    }
                    method.invoke(plugin, args);
                }
            }
        }
        return this;
    }

    @Test
    public void run() throws Exception {
        // The calls system property chooses what to run, initUMeng when unset.
        start().call(System.getProperty("calls", "initUMeng"));
    }
}
