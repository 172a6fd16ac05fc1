/*
 * Builds an item of the given material with its name and lore read from config, and gives it to a
 * player. Two path substrings add fixed extras.
 */
package darth.darthscustoms.ItemUtils;

import java.util.Collections;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class CIGen {
    /**
     * Air has no item meta, so it returns before building anything. The name and lore come from
     * path + ".name" and path + ".lore", with '$' as the colour-code prefix, so "$aHi" becomes a
     * green "Hi".
     */
    public void GenItemByMat(Plugin plugin, Material mat, Player player, String path){
        if(mat.isAir()) return;
        final ItemStack item = new ItemStack(mat);
        final ItemMeta meta = item.getItemMeta();
        final String conflore = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString(path + ".lore"));
        final String confname = ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString(path + ".name"));
        meta.setLore(Collections.singletonList(conflore));
        meta.setDisplayName(confname);
        item.setItemMeta(meta);
        // Unsafe enchanting allows level 10, above the normal maximum.
        if(path.contains("MinersToolkit")){
            item.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 10);
        }
        if(path.contains("PartyBow")){
            meta.setUnbreakable(true);
            item.setItemMeta(meta);
            item.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 10);
        }
        player.getInventory().addItem(item);
        player.sendMessage(confname + " has been added tou your inventory!");
    }
}
