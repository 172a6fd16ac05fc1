// Stand-in for Bukkit's BlockState: a snapshot of a block's data that update() writes back.
package org.bukkit.block;

import org.bukkit.block.data.BlockData;

public class BlockState {
    private final Block block;
    private final BlockData data;

    BlockState(Block block, BlockData data) {
        this.block = block;
        this.data = data;
    }

    public boolean update() {
        block.setBlockData(data);
        return true;
    }
}
