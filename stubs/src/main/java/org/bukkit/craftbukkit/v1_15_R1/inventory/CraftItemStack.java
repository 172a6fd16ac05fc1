// Stand-in for CraftBukkit's CraftItemStack (v1_15_R1): converts a Bukkit stack to an NMS one.
package org.bukkit.craftbukkit.v1_15_R1.inventory;

import net.minecraft.server.v1_15_R1.Item;
import net.minecraft.server.v1_15_R1.ItemStack;

public final class CraftItemStack {
    /** An empty NMS stack for null or air, else a stack of the same material. */
    public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack original) {
        if (original == null || original.getType().isAir()) {
            return new ItemStack((Item) null);
        }
        return new ItemStack(new Item(original.getType()));
    }
}
