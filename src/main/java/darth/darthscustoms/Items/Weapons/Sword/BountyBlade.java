/*
 * Drops a skull when a player kills any entity while holding, in the main hand, an item whose lore
 * contains the configured BountyBlade line. The drop is rolled against a configured percentage,
 * and the head is dropped at the dead entity's location. The constructor keeps the plugin so each
 * event reads current config values.
 */
package darth.darthscustoms.Items.Weapons.Sword;

import darth.darthscustoms.DarthsCustoms;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;

public class BountyBlade implements Listener {

    private Plugin plugin;

    public BountyBlade(DarthsCustoms conf)
    {
        plugin = conf;
    }

    @EventHandler
    public void onBountyBlade(EntityDeathEvent e)
    {
        // getKiller() is null for deaths without a player killer, so instanceof also filters those
        // out.
        if(e.getEntity().getKiller() instanceof Player )
        {
            Player p = e.getEntity().getKiller();
            ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
            // Lore must contain the configured string as an exact whole line; an empty hand yields
            // no meta.
            if (meta != null && meta.hasLore() && meta.getLore().contains(plugin.getConfig().getString("BountyBlade.lore"))){
                Random rand = new Random();
                int i = rand.nextInt(100);
                // nextInt(100) gives 0–99, so droprate 25 passes for 25 of 100 values; 0 never
                // drops.
                if (i < plugin.getConfig().getInt("BountyBlade.droprate")){
                    ItemStack head = new ItemStack(Material.PLAYER_HEAD);
                    SkullMeta skullMeta = (SkullMeta)head.getItemMeta();
                    // A player's own head, else the mob's: for example, ZOMBIE gives the owner "MHF_ZOMBIE".
                    skullMeta.setOwner(e.getEntity() instanceof Player ? e.getEntity().getName() : "MHF_" + e.getEntity().getType());
                    // Entity type name with only the first letter capitalised, e.g. ZOMBIE -> "Zombie Skull"
                    skullMeta.setDisplayName(e.getEntity().getType().toString().substring(0,1).toUpperCase()
                    + e.getEntity().getType().toString().toLowerCase().replaceFirst(e.getEntity().getType().toString().substring(0,1).toLowerCase(),"") + " Skull");
                    // Edits to the meta take effect only once written back to the stack.
                    head.setItemMeta(skullMeta);
                    e.getEntity().getLocation().getWorld().dropItemNaturally(e.getEntity().getLocation(),head);
                }
            }
        }
    }
}
