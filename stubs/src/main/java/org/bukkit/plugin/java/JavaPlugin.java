// Stand-in for Bukkit's JavaPlugin: a plug-in's name, data folder, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private String name = getClass().getSimpleName();
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the PluginManager with what plugin.yml declares. */
    public void init(Server server, String name, File dataFolder, Map<?, ?> commandNames) {
        this.server = server;
        this.name = name;
        this.dataFolder = dataFolder;
        if (commandNames != null) {
            for (Object command : commandNames.keySet()) {
                commands.put((String) command, new PluginCommand((String) command));
            }
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * Reads only the file: unlike Bukkit, no defaults come from the jar's config.yml, and a read
     * error throws instead of being logged.
     */
    public void reloadConfig() {
        try {
            config = FileConfiguration.load(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A write error throws here, where Bukkit logs it.
     */
    public void saveConfig() {
        dataFolder.mkdirs();
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
