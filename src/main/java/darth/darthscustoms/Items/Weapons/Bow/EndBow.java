package darth.darthscustoms.Items.Weapons.Bow;

import darth.darthscustoms.DarthsCustoms;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class EndBow implements Listener {

    private Plugin plugin;

    public EndBow(DarthsCustoms conf) {
        this.plugin = conf;
    }

    @EventHandler
    public void onEndBow(ProjectileHitEvent e) {

        // Teleport the shooter to the aim point of the arrow.

        if(!(e.getEntity().getShooter() instanceof Player))
            return;

        Player p = (Player) e.getEntity().getShooter();
        // The item in the main hand at impact decides the effect, not the bow that fired.
        ItemStack bow = p.getInventory().getItemInMainHand();
        ItemMeta meta = bow.getItemMeta();

        if(meta == null || meta.getLore() == null)
            return;

        List<String> lore = meta.getLore();
        if(lore.toString().trim().contains(ChatColor.translateAlternateColorCodes('$', this.plugin.getConfig().getString("EndBow.lore")))) {
            if (e.getHitBlock() != null) {
                // The player lands in the middle of the block before the face that the arrow hit, or
                // two below a ceiling so the head is free, keeping the shooter's current facing.
                p.teleport(e.getHitBlock().getRelative(e.getHitBlockFace(), e.getHitBlockFace() == BlockFace.DOWN ? 2 : 1).getLocation().add(0.5, 0.0, 0.5).setDirection(p.getLocation().getDirection()));
            }
            if(e.getHitEntity() != null) {
                // An entity hit puts the player at the entity's position with no offset.
                p.teleport(e.getHitEntity().getLocation().setDirection(p.getLocation().getDirection()));
            }
        }
    }
}
