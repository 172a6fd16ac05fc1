/*
 * Turns leaves into saplings for a player holding the custom shears. Each interact event passes
 * only when the main-hand item is shears whose joined lore contains the configured
 * HedgeTrimmers.lore text and the action is a left click on a block. A clicked leaf block is then
 * removed and its sapling dropped in its place.
 */
package darth.darthscustoms.Items.Tools.Shears;

import darth.darthscustoms.DarthsCustoms;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class HedgeTrimmers implements Listener {
	
	private Plugin plugin;
	
	public HedgeTrimmers(DarthsCustoms conf) {
        this.plugin = conf;
    }
	
	@EventHandler
	public void onHedgeTrimmers(PlayerInteractEvent e) { 
		
		//When a leaf block is left-clicked with the custom shears in the main hand, replace it with its sapling
		
		Player p = e.getPlayer();
		ItemStack item = p.getInventory().getItemInMainHand();
		ItemMeta meta = item.getItemMeta();
		
		if(meta != null) {
			if(meta.getLore() != null) {
				List<String> lore = meta.getLore();
				if(item.getType() == Material.SHEARS)
					if(e.getAction() == Action.LEFT_CLICK_BLOCK)
						if(lore.toString().trim().contains(ChatColor.translateAlternateColorCodes('$', this.plugin.getConfig().getString("HedgeTrimmers.lore")))) {
							Block block = e.getClickedBlock();
							if(block.getType().toString().contains("_LEAVES")) {
								// The sapling is found by its name, so OAK_LEAVES becomes
								// OAK_SAPLING.
								String drop = block.getType().name().replace("_LEAVES", "_SAPLING");
								ItemStack itemdrop = new ItemStack(Material.matchMaterial(drop));
								block.getWorld().dropItem(block.getLocation(), itemdrop);
								block.setType(Material.AIR);
								block.getState().update();
							}
					}	
			}
		}
	}
}
