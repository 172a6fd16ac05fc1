// Stand-in for Bukkit's Enchantment: the enchantments that the plug-in names.
package org.bukkit.enchantments;

public enum Enchantment { SILK_TOUCH, LOOT_BONUS_BLOCKS, ARROW_INFINITE }
