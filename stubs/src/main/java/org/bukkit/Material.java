// Stand-in for Bukkit's Material: the items and blocks that the plug-in and its config name.
package org.bukkit;

import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Lightable;

/**
 * Only the listed constants exist; other names match nothing.
 */
public enum Material {
    AIR, CAVE_AIR, VOID_AIR, STONE, COBBLESTONE, SAND, RED_SAND, GLASS, CLAY, TERRACOTTA,
    OAK_LOG, SPRUCE_LOG, BIRCH_LOG, JUNGLE_LOG, ACACIA_LOG, DARK_OAK_LOG, STRIPPED_OAK_LOG,
    OAK_LEAVES, SPRUCE_LEAVES, BIRCH_LEAVES, JUNGLE_LEAVES, ACACIA_LEAVES, DARK_OAK_LEAVES,
    OAK_SAPLING, SPRUCE_SAPLING, BIRCH_SAPLING, JUNGLE_SAPLING, ACACIA_SAPLING, DARK_OAK_SAPLING,
    REDSTONE_LAMP, REDSTONE_ORE, REDSTONE_TORCH, FURNACE, SMOKER, BLAST_FURNACE, CAMPFIRE,
    WOODEN_SWORD, STONE_SWORD, IRON_SWORD, GOLDEN_SWORD, DIAMOND_SWORD,
    WOODEN_PICKAXE, STONE_PICKAXE, IRON_PICKAXE, GOLDEN_PICKAXE, DIAMOND_PICKAXE,
    WOODEN_SHOVEL, STONE_SHOVEL, IRON_SHOVEL, GOLDEN_SHOVEL, DIAMOND_SHOVEL,
    WOODEN_AXE, STONE_AXE, IRON_AXE, GOLDEN_AXE, DIAMOND_AXE,
    LEATHER_HELMET, CHAINMAIL_HELMET, IRON_HELMET, GOLDEN_HELMET, DIAMOND_HELMET, TURTLE_HELMET,
    BOW, CROSSBOW, SHEARS, STICK, BLAZE_ROD, ELYTRA, PLAYER_HEAD, FIREWORK_ROCKET;

    public static Material matchMaterial(String name) {
        try {
            // Only single spaces become underscores; Bukkit also turns other whitespace into
            // underscores and drops non-word characters.
            return valueOf(name.toUpperCase().replaceFirst("^MINECRAFT:", "").replace(' ', '_'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public boolean isAir() {
        return this == AIR || this == CAVE_AIR || this == VOID_AIR;
    }

    /** New block data: Lightable, unlit, for the blocks that can be lit. */
    public BlockData createBlockData() {
        return name().matches(".*(LAMP|REDSTONE_ORE|TORCH|FURNACE|SMOKER|CAMPFIRE)")
                ? new Lightable(this) : new BlockData(this);
    }
}
