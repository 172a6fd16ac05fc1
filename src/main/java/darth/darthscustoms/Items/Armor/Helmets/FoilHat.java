/*
 * Stops phantoms from targeting a player whose helmet lore holds the configured TinFoilHat.lore
 * line.
 */
package darth.darthscustoms.Items.Armor.Helmets;

import darth.darthscustoms.DarthsCustoms;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.plugin.Plugin;

public class FoilHat implements Listener {
    private Plugin plugin;
    public FoilHat(DarthsCustoms conf){
        plugin = conf;
    }
    @EventHandler
    public void onFoilHat(EntityTargetEvent e) {
        if(e.getEntity().getType().equals(EntityType.PHANTOM) && e.getTarget() instanceof Player) {
            final Player p = (Player)e.getTarget();
            // A missing helmet, meta or lore throws inside the chain and is caught, leaving the
            // target unchanged. The lore is matched against the config string as read, with no '$'
            // translation.
            try {
                if (p.getInventory().getHelmet().getItemMeta().getLore().contains(plugin.getConfig().getString("TinFoilHat.lore")))
                    e.setTarget(null);
            } catch (NullPointerException npe){
                return;
            }
        }
    }
}
