package darth.darthscustoms.Items.Skulls;

import darth.darthscustoms.DarthsCustoms;

import java.util.ArrayList;
import java.util.Random;

import me.ryanhamshire.GriefPrevention.Claim;
import me.ryanhamshire.GriefPrevention.GriefPrevention;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;

/**
 * A Reggi ball is a skull item. Empty ball lore is "Catch 'em all!", "Empty", hidden number.
 * Filled ball lore is "Catch 'em all!", mob type, hidden number.
 */
public class reggiball implements Listener {
    private final Plugin plugin;

    //Constructor
    public reggiball(DarthsCustoms conf) {
        plugin = conf;

    }

    @EventHandler
    public void Onreggiball(EntityDamageByEntityEvent event) {
        //Hitting a living mob with an empty Reggi ball stores the mob in the ball and removes it from the world

        if (!(event.getDamager() instanceof Player)) return; // if it is a Player it will continue
        Player p = (Player) event.getDamager();


        //Below is a safety net, it checks if you are holding a item that could be creating null pointers
        if (p.getInventory().getItemInMainHand().getItemMeta() == null)
            return;
        if (p.getInventory().getItemInMainHand().getItemMeta().getLore() == null)
            return;
        //Lore check
        if (p.getInventory().getItemInMainHand().getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("ReggiBall.lore"))) == false) {
            return;
        }
        ItemStack ball = p.getInventory().getItemInMainHand();
        ItemMeta meta = ball.getItemMeta();
        ArrayList<String> lore = new ArrayList<>();
        // Only living entities other than players can be stored.
        if (!(event.getEntity() instanceof LivingEntity) || event.getEntity() instanceof Player) return;

        //Below is a safety net, it checks if the held item has lore, if it does it will continue
        if (meta.getLore() == null) {
            return;
        }

        //Lore check
        if (!meta.getLore().contains("Catch 'em all!") || !meta.getLore().contains("Empty")) {
            return;
        }

        EntityType type = event.getEntity().getType();

        if (Bukkit.getPluginManager().isPluginEnabled("GriefPrevention")) {
            //Prevents the takeing of any mob in a claim you dont own
            Claim claim = GriefPrevention.instance.dataStore.getClaimAt(event.getEntity().getLocation(), true, null);
            // Claims are matched by owner name against the player's name. Unclaimed land allows
            // any catch.
            if (claim != null) //You can't collect a mob from a claim you don't own
                if (!claim.getOwnerName().equals(event.getDamager().getName())) {
                    p.sendMessage("This mob belongs too " + claim.getOwnerName());
                    return;
                }
        }
        //Checks if mob is a boss
        if (type.toString().contains("ENDER_DRAGON")
                || type.toString().equals("WITHER")) {
            p.sendMessage("This mob is far too powerful to be contained!");
            // Cancelling keeps the boss from taking the hit.
            event.setCancelled(true);
            return;
        }

        SkullMeta skullMeta = (SkullMeta) ball.getItemMeta();
        // The skin comes from the type name, e.g. ZOMBIE gives "MHF_ZOMBIE".
        skullMeta.setOwner("MHF_" + type.toString());


        //Lore is set
        lore.add("Catch 'em all!");
        Random rand = new Random();
        // A random number from 0 to 9999 hidden in the lore keeps two balls holding the same mob
        // from having identical meta, so they don't stack.
        String hide = converttohidden(String.valueOf(rand.nextInt(10000)));
        // Index 1 holds the type with spaces, e.g. CAVE_SPIDER becomes "CAVE SPIDER". The release
        // handler reads it back from this exact position.
        lore.add(type.toString().replaceAll("_", " "));
        lore.add(hide);
        skullMeta.setLore(lore);
        ball.setItemMeta(skullMeta);
        // The mob is removed only after the ball has been rewritten.
        event.getEntity().remove();

    }

    @EventHandler
    public void Onreggiballuse(PlayerInteractEvent event) {
        //Left clicking a block with a filled Reggi ball releases the stored mob and empties the ball
        Player p = event.getPlayer();
        if (p.getInventory().getItemInMainHand().getType() == Material.AIR) {
            return;
        }
        if (p.getInventory().getItemInMainHand().getItemMeta() == null) {
            return;
        }
        if ((p.getInventory().getItemInMainHand().getItemMeta().getLore() == null)) return;
        if ((p.getInventory().getItemInMainHand().getType() != Material.AIR)
                && !(p.getInventory().getItemInMainHand().getItemMeta().getLore() == null)) {
            //Lore check
            if (p.getInventory().getItemInMainHand().getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("ReggiBall.lore"))) && event.getAction() == Action.LEFT_CLICK_BLOCK) {
                ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
                ArrayList<String> lore = new ArrayList<>();

                //Below is a safety net, it checks if the held item has lore, if it does it will continue
                if (meta.getLore() == null) {
                    return;
                }

                //Lore check
                if (event.getAction() == (Action.RIGHT_CLICK_BLOCK)) {
                    if ((!meta.getLore().contains("Empty"))) {
                        event.setCancelled(true);
                        return;
                    }
                }

                //Releases the stored mob above the clicked block
                if (event.getAction() == (Action.LEFT_CLICK_BLOCK) && !meta.getLore().contains("Empty") ) {
                    if (event.getClickedBlock() == null) return;
                    if (Bukkit.getPluginManager().isPluginEnabled("GriefPrevention")) {

                        //Prevents the releasing of any mob in a claim you dont own
                        Claim claim = GriefPrevention.instance.dataStore.getClaimAt(event.getClickedBlock().getLocation(), true, null);
                        if (claim != null) //You can't release a mob in a claim you don't own
                            if (!claim.getOwnerName().equals(event.getPlayer().getName())) {
                                p.sendMessage("You may not release mobs in claims you do not own!");
                                return;
                            }
                    }

                    //Spawn mob
                    event.getClickedBlock().getWorld().spawnEntity(event.getClickedBlock().getLocation().add(0.0, 2.0, 0.0), EntityType.valueOf(meta.getLore().get(1).replaceAll(" ", "_")));


                    //Lore is set
                    lore.add("Catch 'em all!");
                    lore.add("Empty");
                    Random rand = new Random();
                    String hide = converttohidden(String.valueOf(rand.nextInt(10000)));
                    lore.add(hide);
                    meta.setLore(lore);


                    //Gets the ball and its metadata
                    ItemStack ball = p.getInventory().getItemInMainHand();
                    SkullMeta skullMeta = (SkullMeta) ball.getItemMeta();
                    // The skin goes back to the configured default skull.
                    skullMeta.setOwner(plugin.getConfig().getString("ReggiBall.defaultskull"));
                    skullMeta.setLore(lore);
                    ball.setItemMeta(skullMeta);

                }
            } else if (p.getInventory().getItemInMainHand().getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("ReggiBall.lore"))))   {
            event.setCancelled(true);
             }
        }
    }

    //Turns a string into invisible lore by putting a color code sign in front of every character
    public static String converttohidden(String s) {
        //set string
        String hide = "";

        //takes each char in the string, and replaces it with the formatted chat variable
        for (char c : s.toCharArray()) {
            // Each character is preceded by the section sign, so the client reads it as a format
            // code and shows nothing, e.g. "42" becomes "§4§2".
            hide += "§" + c;
        }
        return hide;
    }
}
