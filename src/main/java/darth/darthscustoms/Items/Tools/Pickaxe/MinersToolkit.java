package darth.darthscustoms.Items.Tools.Pickaxe;

import darth.darthscustoms.DarthsCustoms;

import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MinersToolkit implements Listener {
    private Plugin plugin;

    public MinersToolkit(DarthsCustoms conf) {
        plugin = conf;
    }

    @EventHandler
    public void onEnchantSwap(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        ItemStack trigger = p.getInventory().getItemInMainHand();

        //Right clicking swaps Silk Touch 10 and Fortune 4 on the toolkit, once for the main hand's event
        if (e.getHand() != EquipmentSlot.HAND) return;
        try {
            if (trigger.getItemMeta().getLore().contains(plugin.getConfig().getString("MinersToolkit.lore"))
                    && (e.getAction() == Action.RIGHT_CLICK_BLOCK)
                    | e.getAction() == (Action.RIGHT_CLICK_AIR) == true) {
                // Silk Touch is checked first. An item with neither enchantment is left unchanged.
                if (trigger.containsEnchantment(Enchantment.SILK_TOUCH) == true) {
                    trigger.removeEnchantment(Enchantment.SILK_TOUCH);
                    // The unsafe add is needed because Fortune 4 and Silk Touch 10 are above the
                    // normal maximum levels.
                    trigger.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 4);
                    p.sendMessage(ChatColor.RED + "Miners Toolkit: Enchantment swapped too Fortune 4!");
                } else if (trigger.containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS) == true) {
                    trigger.removeEnchantment(Enchantment.LOOT_BONUS_BLOCKS);
                    trigger.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 10);
                    p.sendMessage(ChatColor.RED + "Miners Toolkit: Enchantment swapped too silk touch 10!");
                }
            }
        } catch (java.lang.NullPointerException e1) {
            return;
        }
    }


    @EventHandler
    public void onEquip(PlayerItemHeldEvent e) {
        //Removes night vision given by the toolkit, or gives it when the newly held item is the toolkit.
        //The stored flag keeps track of whether the toolkit gave the effect.
        int itemslot = e.getNewSlot();
        Player p = e.getPlayer();
        // An empty new slot gives null here, which is caught below.
        ItemStack trigger = p.getInventory().getItem(itemslot);
        // The flag is stored on the player under this plugin's namespace, and "1" means the
        // toolkit gave the night vision.
        NamespacedKey key = new NamespacedKey(plugin, "DcNightVision");
        PersistentDataContainer playerdat = p.getPersistentDataContainer();
        // While the flag is "1", a slot change first removes the effect and resets the flag, then
        // the new item gives it again if it is a toolkit.
        if ("1".equals(playerdat.get(key, PersistentDataType.STRING))) {
            p.removePotionEffect(PotionEffectType.NIGHT_VISION);
            playerdat.set(key, PersistentDataType.STRING, "0");
        }
        try {
            if (trigger.getItemMeta().getLore().contains(plugin.getConfig().getString("MinersToolkit.lore"))) {
                // This lasts Integer.MAX_VALUE ticks at amplifier 1 (level II), is ambient, and
                // shows no particles.
                p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 1, true, false));
                playerdat.set(key, PersistentDataType.STRING, "1");
            }
        } catch (java.lang.NullPointerException e1) {
            return;
        }
    }

    @EventHandler
    public void onInvClose(InventoryCloseEvent e) {
        //Same toggle as onEquip, checked against the main hand when an inventory is closed
        Player p = (Player) e.getPlayer();
        ItemStack trigger = p.getInventory().getItemInMainHand();
        NamespacedKey key = new NamespacedKey(plugin, "DcNightVision");
        PersistentDataContainer playerdat = p.getPersistentDataContainer();
        // Same rule as onEquip: a set flag clears the effect before the held item is checked.
        if ("1".equals(playerdat.get(key, PersistentDataType.STRING))) {
            p.removePotionEffect(PotionEffectType.NIGHT_VISION);
            playerdat.set(key, PersistentDataType.STRING, "0");
        }
        try {
            if (trigger.getItemMeta().getLore().contains(plugin.getConfig().getString("MinersToolkit.lore"))) {
                p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 1, true, false));
                playerdat.set(key, PersistentDataType.STRING, "1");
            }
        } catch (java.lang.NullPointerException e1) {
            return;
        }

    }

}
