/*
 * Makes a player's projectile explode where it hits a block or an entity, with the strength read
 * from BoomerBow.power. It acts only when the shooter's main-hand item has lore containing the
 * BoomerBow.lore text. When GriefPrevention is enabled, a hit inside a claim owned under another
 * name ends the handler with no explosion.
 */
package darth.darthscustoms.Items.Weapons.Bow;

import darth.darthscustoms.DarthsCustoms;

import java.util.List;

import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class BoomerBow implements Listener {
	
private Plugin plugin;
	
	public BoomerBow(DarthsCustoms conf) {
        this.plugin = conf;
    }
	
	@EventHandler
	public void onBoomerBow(ProjectileHitEvent e) { 
		
		//Create an explosion at the aim point of the shooter 
		
		if(!(e.getEntity().getShooter() instanceof Player))
			return;
		
		Player p = (Player) e.getEntity().getShooter();
		// The lore is read from the item in the main hand when the projectile lands, not from the
		// item that fired it.
		ItemStack bow = p.getInventory().getItemInMainHand();
		ItemMeta meta = bow.getItemMeta();
		
		if(meta == null || meta.getLore() == null)
			return;
		
		List<String> lore = meta.getLore();
		if(lore.toString().trim().contains(ChatColor.translateAlternateColorCodes('$', this.plugin.getConfig().getString("BoomerBow.lore")))) {				
			if(e.getHitBlock() != null) {
				if(Bukkit.getPluginManager().isPluginEnabled("GriefPrevention")) {
					Claim claim = GriefPrevention.instance.dataStore.getClaimAt(e.getHitBlock().getLocation(), true, null);
					// Returning here also skips the entity branch below, so a claim owned by
					// someone else stops every explosion for this hit.
					if(claim != null && !p.getName().equals(claim.getOwnerName())) 
						return;
				}
				// The config int is widened to the float power that createExplosion takes.
				e.getHitBlock().getLocation().getWorld().createExplosion(e.getHitBlock().getLocation(), this.plugin.getConfig().getInt("BoomerBow.power"));								
			}
			if(e.getHitEntity() != null) {
				if(Bukkit.getPluginManager().isPluginEnabled("GriefPrevention")) {
					Claim claim = GriefPrevention.instance.dataStore.getClaimAt(e.getHitEntity().getLocation(), true, null);
					if(claim != null && !p.getName().equals(claim.getOwnerName()))
						return;
				}
				e.getHitEntity().getLocation().getWorld().createExplosion(e.getHitEntity().getLocation(), this.plugin.getConfig().getInt("BoomerBow.power"));								
			}
		}
	}
}
