/*
 * Launches a fireball when a player left-clicks air while holding an item that has a lore line
 * exactly equal to the NetherRod.lore text, with no colour-code translation.
 */
package darth.darthscustoms.Items.Weapons.Misc;

import darth.darthscustoms.DarthsCustoms;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class NetherRod implements Listener {
	
	private Plugin plugin;
	
	public NetherRod(DarthsCustoms conf) {
        this.plugin = conf;
    }
	
	@EventHandler
	public void onNetherRod(PlayerInteractEvent e) { 
		
		//Spawn a Fireball 
		
		Player p = e.getPlayer();
		ItemStack item = p.getInventory().getItemInMainHand();	
		
		// A null item meta or lore throws NullPointerException in here, which the catch turns into
		// a silent return.
		try {
			if(item.getItemMeta().getLore().contains(plugin.getConfig().getString("NetherRod.lore")))
				if(e.getAction() == Action.LEFT_CLICK_AIR) {
					// With a null set only air is see-through, and range 1 keeps the target within
					// one block of the eye; the direction comes from the player's block facing,
					// such as (0, 0, -1) for NORTH.
					p.getWorld().spawnEntity(p.getTargetBlock((Set<Material>) null, 1).getLocation().setDirection(p.getFacing().getDirection()), 
							EntityType.FIREBALL);
			 	}
		} catch(NullPointerException ex) {
			return;
		}
	}
}
