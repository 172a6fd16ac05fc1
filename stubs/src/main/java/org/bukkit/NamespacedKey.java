// Stand-in for Bukkit's NamespacedKey: a key under the plug-in's name, as "plugin:key".
package org.bukkit;

import org.bukkit.plugin.Plugin;

public final class NamespacedKey {
    private final String key;

    public NamespacedKey(Plugin plugin, String key) {
        this.key = (plugin.getName() + ":" + key).toLowerCase();
    }

    @Override
    public String toString() {
        return key;
    }
}
