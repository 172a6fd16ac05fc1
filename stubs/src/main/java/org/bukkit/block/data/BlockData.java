// Stand-in for Bukkit's BlockData: a block's material and state.
package org.bukkit.block.data;

import org.bukkit.Material;

/**
 * A shallow clone, which keeps a subclass's fields such as lit.
 */
public class BlockData implements Cloneable {
    private final Material material;

    public BlockData(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }

    @Override
    public BlockData clone() {
        try {
            return (BlockData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
