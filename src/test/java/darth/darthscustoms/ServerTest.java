package darth.darthscustoms;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server in a new folder, enables the plug-in from its plugin.yml and adds an op player. */
abstract class ServerTest {
    @TempDir
    Path dir;
    Server server;
    World world;
    DarthsCustoms plugin;
    CraftPlayer player;

    /** A start; called again in a test, it is a restart in the same folder. */
    @BeforeEach
    void start() throws Exception {
        if (server != null) {
            server.shutdown();
        }
        server = new Server(dir.toFile());
        world = server.getWorld();
        plugin = (DarthsCustoms) server.getPluginManager().loadPlugin(new File("target/classes"));
        server.getPluginManager().enablePlugin(plugin);
        player = server.addPlayer("Steve");
        player.setOp(true);
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    /** Runs the line as the player's command and returns the last thing the player was told. */
    String run(String line) {
        server.dispatchCommand(player, line);
        return told();
    }

    String told() {
        List<String> told = player.getMessages();
        return told.isEmpty() ? null : told.get(told.size() - 1);
    }

    /** Gives the custom with /cgive and returns the stack that it added; the first lands in the hand. */
    ItemStack give(String name) {
        run("/cgive " + name);
        ItemStack added = null;
        for (int slot = 0; slot < 36; slot++) {
            if (player.getInventory().getItem(slot) != null) {
                added = player.getInventory().getItem(slot);
            }
        }
        return added;
    }

    void call(Event event) {
        server.getPluginManager().callEvent(event);
    }

    Block block(int x, int y, int z, Material type) {
        Block block = world.getBlockAt(x, y, z);
        block.setType(type);
        return block;
    }

    List<Entity> spawned(EntityType type) {
        return world.getEntities().stream().filter(entity -> entity.getType() == type).toList();
    }

    List<Material> drops() {
        return spawned(EntityType.DROPPED_ITEM).stream().map(item -> ((Item) item).getItemStack().getType()).toList();
    }

    /** Enables GriefPrevention with one claim of the owner's around the spawn. */
    void claim(String owner) {
        server.getPluginManager().enablePlugin(new GriefPrevention());
        GriefPrevention.instance.dataStore.getClaims().add(
                new Claim(owner, new Location(world, -50, 0, -50), new Location(world, 50, 255, 50)));
    }
}
