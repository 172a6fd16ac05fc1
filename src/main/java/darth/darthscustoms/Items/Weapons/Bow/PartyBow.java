/*
 * Bursts a firework of random shape and colour where a player's projectile lands, when the
 * shooter's main-hand item carries the PartyBow.lore text. The firework is spawned at the
 * projectile's position and given one random effect. If the projectile hit a block or an entity,
 * the firework is detonated at once and the projectile is removed.
 */
package darth.darthscustoms.Items.Weapons.Bow;

import darth.darthscustoms.DarthsCustoms;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class PartyBow implements Listener {

    private Plugin plugin;

    public PartyBow(DarthsCustoms conf) {
        this.plugin = conf;
    }

    @EventHandler
    public void onPartyBow(ProjectileHitEvent e) {

        // Detonate a randomly styled firework where the arrow lands.

        if(!(e.getEntity().getShooter() instanceof Player))
            return;

        Player p = (Player) e.getEntity().getShooter();
        ItemStack bow = p.getInventory().getItemInMainHand();
        ItemMeta meta = bow.getItemMeta();

        if(meta == null || meta.getLore() == null)
            return;

        // A new generator is made on each event and is used to pick both the effect type and the
        // colour.
        Random rand = new Random();

        List<String> lore = meta.getLore();
        if(lore.toString().trim().contains(ChatColor.translateAlternateColorCodes('$', this.plugin.getConfig().getString("PartyBow.lore")))) {
            Firework f = (Firework) p.getLocation().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.FIREWORK);
            FireworkMeta fm = f.getFireworkMeta();
            List<String> effects = new ArrayList<>();
            // These names must match FireworkEffect.Type constants, since valueOf below throws on
            // any other string.
            effects.add("BALL_LARGE");
            effects.add("STAR");
            effects.add("BALL");
            effects.add("CREEPER");
            effects.add("BURST");
            // nextInt(5) picks one of the five names, so 3 gives CREEPER; each colour channel is
            // nextInt(255), which gives 0 to 254.
            fm.addEffect(FireworkEffect.builder().flicker(false).trail(false).with(FireworkEffect.Type.valueOf(effects.get(rand.nextInt(effects.size())))).withColor(Color.fromRGB(rand.nextInt(255), rand.nextInt(255), rand.nextInt(255))).build());
            f.setFireworkMeta(fm);
            // If the projectile hit neither a block nor an entity, the spawned firework is not
            // detonated here.
            if(e.getHitBlock() != null) {
                f.detonate();
                e.getEntity().remove();
            }
            if(e.getHitEntity() != null) {
                f.detonate();
                e.getEntity().remove();
            }
        }
    }
}
