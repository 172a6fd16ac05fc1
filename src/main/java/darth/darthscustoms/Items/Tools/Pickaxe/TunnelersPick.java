/*
 * Widens a stone break into a three by three face when the held item's lore holds the configured
 * TunnelersPickaxe text. After the lore and stone checks it picks the drop, clears the blocks
 * above and below, and works out left and right from the player's facing. It then clears a
 * three-block column on each side, starting from the block below. Each cleared block drops one
 * item and becomes air, and any NullPointerException, such as from an item with no meta or lore,
 * ends the handler quietly.
 */
package darth.darthscustoms.Items.Tools.Pickaxe;

import darth.darthscustoms.DarthsCustoms;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class TunnelersPick implements Listener {

    /**
     * Kept on the listener, so these hold the sides from the last break until the facing sets them
     * again; both start null.
     */
    BlockFace left = null;
    BlockFace right = null;

    private Plugin plugin;

    public TunnelersPick(DarthsCustoms conf) {
        plugin = conf;
    }

    //A tunnelers pick breaks the stone above and below the mined block and the columns to its left and right, seen from the player's facing
    @EventHandler(ignoreCancelled = true)
    public void onTunnelersPick(BlockBreakEvent e) {
        Player p = e.getPlayer();

        try {
            if (e.getPlayer().getInventory().getItemInMainHand().getItemMeta().getLore().contains(plugin.getConfig().getString("TunnelersPickaxe.lore")) == false) {
                return;
            }
        if (e.getBlock().getType() != Material.STONE){
        return;
    }
    // Every extra block drops cobblestone, or stone when the pick has Silk Touch, one item each.
    Material drop = Material.COBBLESTONE;
        if (e.getPlayer().getInventory().getItemInMainHand().containsEnchantment(Enchantment.SILK_TOUCH)) {
        drop = Material.STONE;
    }
    Block down = e.getBlock().getRelative(BlockFace.DOWN);
        if (down.getType() == Material.STONE){
        if (down.getType() == Material.AIR) return;
        down.getLocation().getWorld().dropItemNaturally(down.getLocation(), new ItemStack(drop));
        down.setType(Material.AIR);
    }
    Block up = e.getBlock().getRelative(BlockFace.UP);
        if (up.getType() == Material.STONE){
        if (up.getType() == Material.AIR) return;
        up.getLocation().getWorld().dropItemNaturally(up.getLocation(), new ItemStack(drop));
        up.setType(Material.AIR);
    }
        // Example: facing north with the mined block at x 0, left is the column at x -1 and right
        // is the one at x 1; facing east or west, the columns sit one block north and south
        // instead.
        if((p.getFacing() == BlockFace.NORTH ) | (p.getFacing() == BlockFace.SOUTH)) {
        left = BlockFace.WEST;
        right = BlockFace.EAST;
    }//Right is positive X left is negetive and up is y
        if((p.getFacing() == BlockFace.WEST) | (p.getFacing() == BlockFace.EAST)) {
        left = BlockFace.NORTH;
        right = BlockFace.SOUTH;
    }

    // Columns are reached from the block below the mined one, then stepped up twice, so each side
    // covers the rows below, level with and above it.
    Block leftdown = down.getRelative(left);
        if (leftdown.getType() == Material.STONE){
        if (leftdown.getType() == Material.AIR | leftdown.getType() != Material.STONE) return;
        leftdown.getLocation().getWorld().dropItemNaturally(leftdown.getLocation(), new ItemStack(drop));
        leftdown.setType(Material.AIR);
    }
    Block leftmiddle = leftdown.getRelative(BlockFace.UP);
        if (leftmiddle.getType() == Material.STONE){
        if (leftmiddle.getType() == Material.AIR | leftmiddle.getType() != Material.STONE) return;
        leftmiddle.getLocation().getWorld().dropItemNaturally(leftmiddle.getLocation(), new ItemStack(drop));
        leftmiddle.setType(Material.AIR);
    }

    Block lefttop = leftmiddle.getRelative(BlockFace.UP);
        if (lefttop.getType() == Material.STONE){
        if (lefttop.getType() == Material.AIR | lefttop.getType() != Material.STONE) return;
        lefttop.getLocation().getWorld().dropItemNaturally(lefttop.getLocation(), new ItemStack(drop));
        lefttop.setType(Material.AIR);
    }
    Block rightdown = down.getRelative(right);
        if (rightdown.getType() == Material.STONE){
        if (rightdown.getType() == Material.AIR | rightdown.getType() != Material.STONE) return;
        rightdown.getLocation().getWorld().dropItemNaturally(rightdown.getLocation(), new ItemStack(drop));
        rightdown.setType(Material.AIR);
    }
    Block rightmiddle = rightdown.getRelative(BlockFace.UP);
        if (rightmiddle.getType() == Material.STONE){
        if (rightmiddle.getType() == Material.AIR | rightmiddle.getType() != Material.STONE) return;
        rightmiddle.getLocation().getWorld().dropItemNaturally(rightmiddle.getLocation(), new ItemStack(drop));
        rightmiddle.setType(Material.AIR);
    }
    Block righttop = rightmiddle.getRelative(BlockFace.UP);
        // Only non-stone blocks are skipped here; since this is the last block, returning ends
        // nothing else.
        if (righttop.getType() != Material.STONE) return;
        if (righttop.getType() == Material.AIR | righttop.getType() != Material.STONE) return;
        righttop.getLocation().getWorld().dropItemNaturally(righttop.getLocation(), new ItemStack(drop));
        righttop.setType(Material.AIR);

    }
        catch (java.lang.NullPointerException e1)
    {
        return;
    }
    }
}
