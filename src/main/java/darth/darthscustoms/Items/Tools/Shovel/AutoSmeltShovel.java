package darth.darthscustoms.Items.Tools.Shovel;

import darth.darthscustoms.DarthsCustoms;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

//Breaking a block with the auto smelt shovel drops what a furnace would make of it
public class AutoSmeltShovel implements Listener {
    private Plugin plugin;

    public AutoSmeltShovel(DarthsCustoms conf) {
        plugin = conf;
    }
    @EventHandler(ignoreCancelled = true)
    public void Onbreak(BlockBreakEvent e){
    ItemStack item = e.getPlayer().getInventory().getItemInMainHand();
    if (item.getItemMeta() == null || item.getItemMeta().getLore() == null) {
        return;
    }
    // cgive writes the lore with the '$' colour codes translated.
    if (!item.getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("AutoSmeltShovel.lore")))) {
        return;
    }
    Block block = e.getBlock();
    Material smelted;
    switch (block.getType()) {
        case SAND:
        case RED_SAND:
            smelted = Material.GLASS;
            break;
        case CLAY:
            smelted = Material.TERRACOTTA;
            break;
        default:
            return;
    }
    // The block's own drop is replaced by the smelted item.
    e.setDropItems(false);
    block.getLocation().getWorld().dropItemNaturally(block.getLocation(), new ItemStack(smelted));
}
}
