// Stand-in launcher for the Minecraft server: it enables each jar in ./plugins, puts one op player
// in the world, runs each line typed on standard input as that player's command and prints what
// the player is told. "stop", or the end of the input, ends it.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Main {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Server server = new Server(new File("."));
        File[] jars = server.getPluginFolder().listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(jar));
        }
        Player player = server.addPlayer("Player");
        player.setOp(true);
        System.out.println("Type a command as " + player.getName() + ", or stop.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        List<String> told = player.getMessages();
        int shown = 0;
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.dispatchCommand(player, line.trim());
            for (; shown < told.size(); shown++) {
                System.out.println(told.get(shown));
            }
        }
        server.shutdown();
    }
}
