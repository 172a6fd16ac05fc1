/*
 * Calls down lightning where a player's projectile lands, when the shooter's main-hand item
 * carries the ZeusBow.lore text. Block hits are handled first, then entity hits, and each is gated
 * by a GriefPrevention claim check when that plugin is enabled. A hit on a player is first gated
 * by the ZeusBow.allowpvp setting, and a refused hit strikes the shooter instead when
 * ZeusBow.punishpvp is set.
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

public class ZeusBow implements Listener {
	
private Plugin plugin;
	
	public ZeusBow(DarthsCustoms conf) {
        this.plugin = conf;
    }
	
	@EventHandler
	public void onZeusBow(ProjectileHitEvent e) { 
		
		//Strike lightning where the arrow lands, unless PVP for this item is disabled
		//Only arrows shot by a player are handled
		
		if(!(e.getEntity().getShooter() instanceof Player))
			return;
		
		Player p = (Player) e.getEntity().getShooter();
		ItemStack bow = p.getInventory().getItemInMainHand();
		ItemMeta meta = bow.getItemMeta();
		
		if(meta == null || meta.getLore() == null)
			return;
		
		List<String> lore = meta.getLore();
		if(lore.toString().trim().contains(ChatColor.translateAlternateColorCodes('$', this.plugin.getConfig().getString("ZeusBow.lore")))) {
			if(e.getHitBlock() != null) {
				if(Bukkit.getPluginManager().isPluginEnabled("GriefPrevention")) {
					Claim claim = GriefPrevention.instance.dataStore.getClaimAt(e.getHitBlock().getLocation(), true, null);
					// A claim at the hit spot whose owner name differs from the shooter's name
					// ends the handler, so no lightning falls here or in the entity branch.
					if(claim != null && !p.getName().equals(claim.getOwnerName())) 
						return;
				}
				e.getHitBlock().getLocation().getWorld().strikeLightning(e.getHitBlock().getLocation());								
			}
			if(e.getHitEntity() != null) {
				if(e.getHitEntity() instanceof Player) {	
					// A missing allowpvp key with no default reads as false, so player hits are
					// refused unless the key is set to true.
					if(!this.plugin.getConfig().getBoolean("ZeusBow.allowpvp")) {
						p.sendMessage("PVP is disabled for this item!");
						if(this.plugin.getConfig().getBoolean("ZeusBow.punishpvp")) {
							// This punishing strike happens before the claim check, so it runs no
							// matter who owns the land.
							p.getLocation().getWorld().strikeLightning(p.getLocation());
						}
						return;
					}
				}
				if(Bukkit.getPluginManager().isPluginEnabled("GriefPrevention")) {
					Claim claim = GriefPrevention.instance.dataStore.getClaimAt(e.getHitEntity().getLocation(), true, null);
					if(claim != null && !p.getName().equals(claim.getOwnerName()))
						return;
				}
				e.getHitEntity().getLocation().getWorld().strikeLightning(e.getHitEntity().getLocation());								
			}
		}
	}
}
