// Stand-in for Bukkit's EntityType: the kinds of entity that the plug-in and its tests use.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ZOMBIE, CAVE_SPIDER, SKELETON, CREEPER, PHANTOM, ENDER_DRAGON, WITHER,
    ARROW, FIREBALL, FIREWORK, DROPPED_ITEM, LIGHTNING
}
