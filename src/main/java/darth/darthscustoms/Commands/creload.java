/*
 * Handles the creload command: any sender with custom.reload, player or console, has config.yml
 * reread from disk. Every path returns true.
 */
package darth.darthscustoms.Commands;

import darth.darthscustoms.DarthsCustoms;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class creload implements CommandExecutor {
    private DarthsCustoms plugin;


    public creload(DarthsCustoms conf) {
        plugin = conf;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getName().equalsIgnoreCase("creload")) {
            if (!sender.hasPermission("custom.reload")) {
                sender.sendMessage("You do not have permission to do that!");
                return true;
            }
            // Replaces the in-memory configuration that cgive reads on each command.
            plugin.reloadConfig();
            sender.sendMessage("Customs reloaded!");

            return true;
        }
        return true;
    }
}
