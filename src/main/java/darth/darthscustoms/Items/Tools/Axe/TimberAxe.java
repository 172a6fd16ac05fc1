/*
 * Breaks extra logs when a log is mined with an item whose lore holds the configured TimberAxe
 * text. From the mined block it looks along each of the six faces. If the first neighbour on a
 * face is a log, that neighbour and up to three more in the same line are dropped as items and set
 * to air. The mined block itself is left to the normal break.
 */
package darth.darthscustoms.Items.Tools.Axe;

import darth.darthscustoms.DarthsCustoms;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

//Breaking a log with the timber axe also breaks up to four logs in a line in each direction
public class TimberAxe implements Listener {
    private Plugin plugin;

    public TimberAxe(DarthsCustoms conf) {
        plugin = conf;
    }
    @EventHandler(ignoreCancelled = true)
    public void Onbreak(BlockBreakEvent e){
    Block block = e.getBlock();
    // Any material whose name contains "_LOG" counts, so stripped logs count too.
    if(block.getType().toString().contains("_LOG") == false){
        return;
    }
    Player p = e.getPlayer();
    ItemStack item = p.getInventory().getItemInMainHand();
    if (item.getItemMeta() == null || item.getItemMeta().getLore() == null) {
        return;
    }
    // The configured lore text is compared exactly as stored, with no '$' color codes translated.
    if (item.getItemMeta().getLore().contains(plugin.getConfig().getString("TimberAxe.lore"))) {
        BlockFace[] faces = new BlockFace[] {
                BlockFace.DOWN,BlockFace.EAST,BlockFace.NORTH,BlockFace.SOUTH,BlockFace.UP,BlockFace.WEST,
        };
        for(BlockFace logface : faces){
           Block log = e.getBlock().getRelative(logface);
           if(log.getType().toString().contains("_LOG")){
               log.getLocation().getWorld().dropItemNaturally(log.getLocation(), new ItemStack(log.getType()));
               log.setType(Material.AIR);
               // The next three blocks are each checked on their own, so a gap does not stop the
               // reach: in a trunk broken in the middle, up to four logs above and four below go,
               // nine with the mined one.
               Block log1 = log.getRelative(logface);
               Block log2 = log1.getRelative(logface);
               Block log3 = log2.getRelative(logface);
               if (log1.getType().toString().contains("_LOG")) {
                   log1.getLocation().getWorld().dropItemNaturally(log1.getLocation(), new ItemStack(log1.getType()));
                   log1.setType(Material.AIR);

               }
               if (log2.getType().toString().contains("_LOG")) {
                   log2.getLocation().getWorld().dropItemNaturally(log2.getLocation(), new ItemStack(log2.getType()));
                   log2.setType(Material.AIR);

               }
               if (log3.getType().toString().contains("_LOG")) {
                   log3.getLocation().getWorld().dropItemNaturally(log3.getLocation(), new ItemStack(log3.getType()));
                   log3.setType(Material.AIR);
               }
           }
        }

    }
}
}
