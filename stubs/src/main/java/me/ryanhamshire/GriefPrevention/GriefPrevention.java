// Stand-in for the GriefPrevention plug-in: once enabled, its static instance holds the claims.
package me.ryanhamshire.GriefPrevention;

import org.bukkit.plugin.java.JavaPlugin;

public class GriefPrevention extends JavaPlugin {
    public static GriefPrevention instance;

    public DataStore dataStore;

    @Override
    public void onEnable() {
        dataStore = new DataStore();
        instance = this;
    }
}
