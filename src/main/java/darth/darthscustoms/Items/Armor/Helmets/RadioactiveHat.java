/*
 * Makes a player glow green while wearing the configured hat. Closing an inventory with the hat
 * on, or right-clicking air with it in the main hand, adds the player to a green team on the main
 * scoreboard, turns on glowing and stores "1" under the plugin's RadioactiveHat key in the
 * player's persistent data. The clearing handlers read that flag: they act only when it is "1" and
 * reset it to "0".
 */
package darth.darthscustoms.Items.Armor.Helmets;

import darth.darthscustoms.DarthsCustoms;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

public class RadioactiveHat implements Listener {
    private Plugin plugin;
    public RadioactiveHat(DarthsCustoms conf){
        plugin = conf;
    }
    @EventHandler
    public void onGuiEquip(InventoryCloseEvent e) {
        final Player p = (Player) e.getPlayer();
        try {
            if (p.getInventory().getHelmet().getItemMeta().getLore().contains(plugin.getConfig().getString("RadioactiveHat.lore"))) {
                // The team colour sets the glow outline colour, which is why the player joins the
                // green team.
                final Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
                // The team is created on first use, and its colour is set only then.
                if (scoreboard.getTeam("RadioactiveHat") == null) {
                    scoreboard.registerNewTeam("RadioactiveHat");
                    scoreboard.getTeam("RadioactiveHat").setColor(ChatColor.GREEN);
                }
                scoreboard.getTeam("RadioactiveHat").addEntry(e.getPlayer().getName());
                p.setGlowing(true);
                final PersistentDataContainer playerdat = p.getPersistentDataContainer();
                final NamespacedKey key = new NamespacedKey(plugin, "RadioactiveHat");
                // The flag is kept in the player's persistent data, which is how the clearing
                // handlers know this glow was set here.
                playerdat.set(key, PersistentDataType.STRING, "1");
            }
            return;
        } catch (NullPointerException npe) {
            return;
        }
    }
    @EventHandler
    public void onRightClick(PlayerInteractEvent e){
        if(!(e.getPlayer() instanceof Player)) return;
        if (e.getAction() == null) return;
        final Player p = e.getPlayer();
        try {
            if (p.getInventory().getItemInMainHand().getItemMeta().getLore().contains(plugin.getConfig().getString("RadioactiveHat.lore"))) {
                // Only a right click on air counts. Unlike the close handler, this path also sets
                // the main scoreboard as the player's view.
                if (e.getAction() == Action.RIGHT_CLICK_AIR) {
                    final Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
                    if (scoreboard.getTeam("RadioactiveHat") == null) {
                        scoreboard.registerNewTeam("RadioactiveHat");
                        scoreboard.getTeam("RadioactiveHat").setColor(ChatColor.GREEN);
                    }
                    scoreboard.getTeam("RadioactiveHat").addEntry(e.getPlayer().getName());
                    p.setGlowing(true);
                    final PersistentDataContainer playerdat = p.getPersistentDataContainer();
                    final NamespacedKey key = new NamespacedKey(plugin, "RadioactiveHat");
                    playerdat.set(key, PersistentDataType.STRING, "1");
                    p.setScoreboard(scoreboard);
                }
            }
        } catch (NullPointerException npe) {
            return;
        }
    }
    /**
     * This handler runs on the same event as the equip handler, but the two need opposite helmet
     * states, a hat versus an empty slot, so their order does not matter.
     */
    @EventHandler
    public void onInvClose(InventoryCloseEvent e){
        final Player p = (Player) e.getPlayer();
        // Clearing happens only when the slot is empty; swapping the hat for another helmet leaves
        // the flag and the glow as they are.
        if(p.getInventory().getHelmet() == null) {
            final Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
            final PersistentDataContainer playerdat = p.getPersistentDataContainer();
            final NamespacedKey key = new NamespacedKey(plugin, "RadioactiveHat");
            try {
                // With no stored flag, get returns null and equals throws, which the catch turns
                // into a plain return.
                final String status = playerdat.get(key, PersistentDataType.STRING);
                if (status.equals("1")) {
                    scoreboard.getTeam("RadioactiveHat").removeEntry(e.getPlayer().getName());
                    playerdat.set(key, PersistentDataType.STRING, "0");
                    p.setGlowing(false);
                    p.setScoreboard(scoreboard);
                }
            } catch (NullPointerException npe) {
                return;
            }
        }
    }
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e){
        final Player p = e.getEntity();
        // At death the same clearing runs, but only if the helmet slot is already empty. A player
        // who dies wearing the hat keeps the flag at "1".
        if(p.getInventory().getHelmet() == null) {
            final Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
            final PersistentDataContainer playerdat = p.getPersistentDataContainer();
            final NamespacedKey key = new NamespacedKey(plugin, "RadioactiveHat");
            try {
                final String status = playerdat.get(key, PersistentDataType.STRING);
                if (status.equals("1")) {
                    scoreboard.getTeam("RadioactiveHat").removeEntry(e.getEntity().getName());
                    playerdat.set(key, PersistentDataType.STRING, "0");
                    p.setGlowing(false);
                    p.setScoreboard(scoreboard);
                }
            } catch (NullPointerException npe) {
                return;
            }
        }
    }
}
