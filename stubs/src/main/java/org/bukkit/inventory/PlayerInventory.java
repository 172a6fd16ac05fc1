// Stand-in for Bukkit's PlayerInventory: 36 slots, the held one among the first nine, the four
// armour slots and the off hand. An empty slot holds null; an empty hand reads as AIR.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    private static final int BOOTS = 36;
    private static final int LEGGINGS = 37;
    private static final int CHESTPLATE = 38;
    private static final int HELMET = 39;
    private static final int OFF_HAND = 40;

    private final ItemStack[] slots = new ItemStack[41];
    private int held;

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    /** Puts each stack in the first empty one of the 36 slots. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int slot = 0; slot < BOOTS; slot++) {
                if (slots[slot] == null) {
                    slots[slot] = item;
                    break;
                }
            }
        }
    }

    public int getHeldItemSlot() {
        return held;
    }

    public void setHeldItemSlot(int slot) {
        held = slot;
    }

    public ItemStack getItemInMainHand() {
        return slots[held] == null ? new ItemStack(Material.AIR) : slots[held];
    }

    public ItemStack getItemInOffHand() {
        return slots[OFF_HAND] == null ? new ItemStack(Material.AIR) : slots[OFF_HAND];
    }

    public ItemStack getHelmet() {
        return slots[HELMET];
    }

    public void setHelmet(ItemStack item) {
        slots[HELMET] = item;
    }

    public ItemStack getChestplate() {
        return slots[CHESTPLATE];
    }

    public void setChestplate(ItemStack item) {
        slots[CHESTPLATE] = item;
    }

    public ItemStack getLeggings() {
        return slots[LEGGINGS];
    }

    public ItemStack getBoots() {
        return slots[BOOTS];
    }
}
