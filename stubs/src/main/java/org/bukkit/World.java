// Stand-in for a Minecraft world: blocks by coordinates (AIR where none was set) and entities.
package org.bukkit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.inventory.ItemStack;

/**
 * Blocks are made as AIR on first lookup and kept by their coordinates; entities and explosions
 * are only recorded.
 */
public class World {
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new CopyOnWriteArrayList<>();
    private final Map<Location, Float> explosions = new LinkedHashMap<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
    }

    /** The entities in the world; an entity adds itself when made and leaves when removed. */
    public List<Entity> getEntities() {
        return entities;
    }

    /** Each explosion's place with its power. */
    public Map<Location, Float> getExplosions() {
        return explosions;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        switch (type) {
            case FIREWORK:
                return new Firework(location);
            case ARROW:
            case FIREBALL:
                return new Projectile(type, location, null);
            case DROPPED_ITEM:
            case LIGHTNING:
                return new Entity(type, location);
            default:
                return new LivingEntity(type, location);
        }
    }

    public Item dropItem(Location location, ItemStack item) {
        return new Item(location, item);
    }

    public Item dropItemNaturally(Location location, ItemStack item) {
        // Drops at the exact place given; Bukkit moves the item by a small random offset.
        return dropItem(location, item);
    }

    public Entity strikeLightning(Location location) {
        return spawnEntity(location, EntityType.LIGHTNING);
    }

    public boolean createExplosion(Location location, float power) {
        explosions.put(location.clone(), power);
        return true;
    }
}
