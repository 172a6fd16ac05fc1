// Stand-in for Bukkit's Lightable: the data of a block that can be lit.
package org.bukkit.block.data;

import org.bukkit.Material;

public class Lightable extends BlockData {
    private boolean lit;

    public Lightable(Material material) {
        super(material);
    }

    public boolean isLit() {
        return lit;
    }

    public void setLit(boolean lit) {
        this.lit = lit;
    }
}
