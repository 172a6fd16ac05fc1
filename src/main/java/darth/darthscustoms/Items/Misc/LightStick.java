/*
 * Lets an item whose lore holds the configured LightStick text turn lightable blocks on with a
 * right click and off with a left click. The held item's lore is checked first, then the clicked
 * block, and the edited Lightable data is written back to the block at the end.
 */
package darth.darthscustoms.Items.Misc;

import darth.darthscustoms.DarthsCustoms;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.data.Lightable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class LightStick implements Listener {
    private Plugin plugin;

    public LightStick(DarthsCustoms conf) {
        plugin = conf;
    }

    @EventHandler
    public void onLightStick(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        ItemStack lightstick = p.getInventory().getItemInMainHand();

        //Safety net, checks if item has meta data.
        ItemMeta meta = lightstick.getItemMeta();
        if (meta == null) return;
        if (meta.getLore() == null) return;

        //Lore check
        List<String> lore = meta.getLore();
        // The whole lore list is joined into one string, so the configured text, with '$' codes
        // turned into color codes, only has to appear somewhere inside it.
        if (lore.toString().trim().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("LightStick.lore"))) == false) {
            return;
        }


        //Right click lights an unlit lightable block, left click puts a lit one out
        Block block = e.getClickedBlock();
        if (block == null) return;
        if (block.getBlockData() instanceof Lightable) {
            Lightable lit = (Lightable) block.getBlockData();
            // Any click on a lightable block while holding the stick cancels the event, so the
            // normal click action is stopped whichever branch runs.
            if (lit.isLit() == false && Action.RIGHT_CLICK_BLOCK == (e.getAction())) {
                lit.setLit(true);
                e.setCancelled(true);
            } else {
                e.setCancelled(true);
            }


            // Runs after the first branch: a block just lit there fails this action test, so a
            // right click is not undone.
            if (lit.isLit() && Action.LEFT_CLICK_BLOCK == (e.getAction())) {
                lit.setLit(false);
                e.setCancelled(true);
            }
            block.setBlockData(lit);
        }
    }
}
