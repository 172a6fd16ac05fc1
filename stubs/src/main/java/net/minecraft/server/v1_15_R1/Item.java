// Stand-in for NMS Item (v1_15_R1): the kind of an NMS item stack.
package net.minecraft.server.v1_15_R1;

import org.bukkit.Material;

public class Item {
    private final Material material;

    public Item(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }
}
