/*
 * Hides a player who is gliding in the configured cloak, and shows them again once they stop. Each
 * move event is checked. While the player glides with a chestplate whose lore holds the
 * colour-translated PhantomsCloak.lore line, empty equipment packets go to nearby players. On the
 * first such move, an invisibility effect and a repeating packet task also start. The first move
 * without gliding, with the cloak worn and invisibility active, sends the real equipment and
 * removes the effect, which ends the task on its next run.
 */
package darth.darthscustoms.Items.Armor.Elytra;

import darth.darthscustoms.DarthsCustoms;

import net.minecraft.server.v1_15_R1.EnumItemSlot;
import net.minecraft.server.v1_15_R1.Item;
import net.minecraft.server.v1_15_R1.ItemStack;
import net.minecraft.server.v1_15_R1.PacketPlayOutEntityEquipment;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_15_R1.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.jetbrains.annotations.NotNull;

public class PhantomsCloak implements Listener {
    private final Plugin plugin;
    public PhantomsCloak(DarthsCustoms conf){
        plugin = conf;
    }
    @EventHandler
    public void onCloak(@NotNull PlayerMoveEvent e){
        if(e.getPlayer().isGliding()){
            // These checks keep the lore lookup below from hitting a null chestplate, meta or
            // lore.
            if(e.getPlayer().getInventory().getChestplate() == null) return;
            if(e.getPlayer().getInventory().getChestplate().getType() == Material.AIR) return;
            if(e.getPlayer().getInventory().getChestplate().getItemMeta() == null) return;
            if(e.getPlayer().getInventory().getChestplate().getItemMeta().getLore() == null) return;
            if(e.getPlayer().getInventory().getChestplate().getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("PhantomsCloak.lore")))) {
                Player p = e.getPlayer();
                // The cast picks the constructor that takes an Item, so each packet carries an
                // empty stack for its slot under this player's entity id.
                PacketPlayOutEntityEquipment head = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.HEAD, new ItemStack((Item) null));
                PacketPlayOutEntityEquipment chest = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.CHEST, new ItemStack((Item) null));
                PacketPlayOutEntityEquipment legs = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.LEGS, new ItemStack((Item) null));
                PacketPlayOutEntityEquipment feet = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.FEET, new ItemStack((Item) null));
                PacketPlayOutEntityEquipment mainhand = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.MAINHAND, new ItemStack((Item) null));
                PacketPlayOutEntityEquipment offhand = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.OFFHAND, new ItemStack((Item) null));
                // These hiding packets go out on every move while gliding, not only the first, so
                // players who come within 50 blocks on each axis later also see empty slots.
                for (Entity en : p.getNearbyEntities(50, 50, 50)) {
                    if (en instanceof Player) {
                        ((CraftPlayer) en).getHandle().playerConnection.sendPacket(head);
                        ((CraftPlayer) en).getHandle().playerConnection.sendPacket(chest);
                        ((CraftPlayer) en).getHandle().playerConnection.sendPacket(legs);
                        ((CraftPlayer) en).getHandle().playerConnection.sendPacket(feet);
                        ((CraftPlayer) en).getHandle().playerConnection.sendPacket(mainhand);
                        ((CraftPlayer) en).getHandle().playerConnection.sendPacket(offhand);
                    }
                }
                // Gating on the effect means the effect and the timer start once per glide. If the
                // player already has invisibility from elsewhere, neither is added.
                if (!p.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
                    // A duration of Integer.MAX_VALUE ticks is about 3.4 years at 20 ticks per
                    // second, so the effect lasts until it is removed. Amplifier 1 is level II,
                    // particles are off and the icon is shown.
                    PotionEffect potionEffect = new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 1, false, false, true);
                    p.addPotionEffect(potionEffect, true);
                    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(head);
                    // Starts at once and repeats every 24 ticks (1.2 seconds at 20 ticks per
                    // second) on the main thread. It resends the empty chest slot to the player
                    // while they are online and invisible, and ends once they are not.
                    plugin.getServer().getScheduler().runTaskTimer(plugin, task -> {
                        if (p.isOnline() && p.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
                            ((CraftPlayer) p).getHandle().playerConnection.sendPacket(chest);
                        } else {
                            task.cancel();
                        }
                    }, 0L, 24L);
                    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(legs);
                    ((CraftPlayer) p).getHandle().playerConnection.sendPacket(feet);
                }
            }
        }
        // Control also reaches here after the gliding branch, but the gliding check below returns
        // then, so this part runs only on moves made while not gliding.
        if(e.getPlayer().getInventory().getChestplate() == null) return;
        if(e.getPlayer().getInventory().getChestplate().getItemMeta() == null) return;
        if(e.getPlayer().isGliding()) return;
        if(e.getPlayer().getInventory().getChestplate().getItemMeta().getLore() == null) return;
        if(e.getPlayer().getInventory().getChestplate().getItemMeta().getLore().contains(ChatColor.translateAlternateColorCodes('$', plugin.getConfig().getString("PhantomsCloak.lore")))) {
            Player p = e.getPlayer();
            // The effect check makes the reveal happen once, on the first non-gliding move after a
            // cloaked glide. It also removes invisibility that came from any other source while
            // the cloak is worn.
            if (p.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
                // The real equipment of all six slots is copied into server item stacks, replacing
                // the empty ones sent while gliding.
                PacketPlayOutEntityEquipment head = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.HEAD, CraftItemStack.asNMSCopy(p.getInventory().getHelmet()));
                PacketPlayOutEntityEquipment chest = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.CHEST, CraftItemStack.asNMSCopy(p.getInventory().getChestplate()));
                PacketPlayOutEntityEquipment legs = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.LEGS, CraftItemStack.asNMSCopy(p.getInventory().getLeggings()));
                PacketPlayOutEntityEquipment feet = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.FEET, CraftItemStack.asNMSCopy(p.getInventory().getBoots()));
                PacketPlayOutEntityEquipment mainhand = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.MAINHAND, CraftItemStack.asNMSCopy(p.getInventory().getItemInMainHand()));
                PacketPlayOutEntityEquipment offhand = new PacketPlayOutEntityEquipment(p.getEntityId(), EnumItemSlot.OFFHAND, CraftItemStack.asNMSCopy(p.getInventory().getItemInOffHand()));
                // Players within 50 blocks on each axis, as for the hiding packets, receive the real
                // equipment.
                for (Entity en : p.getNearbyEntities(50, 50, 50)) {
                    if (en instanceof Player) {
                        ((CraftPlayer) en).getHandle().playerConnection.sendPacket(head);
                        ((CraftPlayer) en).getHandle().playerConnection.sendPacket(chest);
                        ((CraftPlayer) en).getHandle().playerConnection.sendPacket(legs);
                        ((CraftPlayer) en).getHandle().playerConnection.sendPacket(feet);
                        ((CraftPlayer) en).getHandle().playerConnection.sendPacket(mainhand);
                        ((CraftPlayer) en).getHandle().playerConnection.sendPacket(offhand);
                    }
                }
                // With the effect gone, the chest timer finds no invisibility on its next run and
                // cancels itself within 24 ticks.
                p.removePotionEffect(PotionEffectType.INVISIBILITY);
                ((CraftPlayer) p).getHandle().playerConnection.sendPacket(head);
                ((CraftPlayer) p).getHandle().playerConnection.sendPacket(chest);
                ((CraftPlayer) p).getHandle().playerConnection.sendPacket(legs);
                ((CraftPlayer) p).getHandle().playerConnection.sendPacket(feet);
            }
        }
    }
}
