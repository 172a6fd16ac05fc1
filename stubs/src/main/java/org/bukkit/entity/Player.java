// Stand-in for Bukkit's Player: name, online, op and permissions, the messages received, an inventory,
// facing, gliding, a persistent data container and a scoreboard. The stand-in server makes each
// player as a CraftPlayer.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public abstract class Player extends LivingEntity implements CommandSender {
    private static final BlockFace[] facings = {BlockFace.SOUTH, BlockFace.WEST, BlockFace.NORTH, BlockFace.EAST};

    private final String name;
    private final Map<String, Boolean> permissions = new HashMap<>();
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final PersistentDataContainer data = new PersistentDataContainer();
    private boolean op;
    private boolean gliding;
    private Scoreboard scoreboard;

    protected Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /** A player is online while in the world. */
    public boolean isOnline() {
        return isValid();
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    /** Every message that the player was told, oldest first. */
    public List<String> getMessages() {
        return messages;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** A permission set on the player decides; any other is held by ops alone. */
    @Override
    public boolean hasPermission(String permission) {
        return permissions.getOrDefault(permission, op);
    }

    public void setPermission(String permission, boolean value) {
        permissions.put(permission, value);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public BlockFace getFacing() {
        return facings[Math.round(getLocation().getYaw() / 90f) & 3];
    }

    /** The first block within range along the player's view from the eyes that is not see-through. */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        Location eye = getLocation().add(0, 1.62, 0);
        Vector direction = eye.getDirection();
        Block block = eye.getBlock();
        for (int step = 1; step <= maxDistance; step++) {
            block = eye.clone().add(direction.getX() * step, direction.getY() * step, direction.getZ() * step).getBlock();
            if (transparent == null ? !block.getType().isAir() : !transparent.contains(block.getType())) {
                break;
            }
        }
        return block;
    }

    public boolean isGliding() {
        return gliding;
    }

    public void setGliding(boolean gliding) {
        this.gliding = gliding;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    /**
     * Breaks the block as the server does when the player mines it: a BlockBreakEvent goes to the
     * listeners and, unless it is cancelled, the block drops itself (if the event still drops
     * items) and turns to AIR.
     */
    public boolean breakBlock(Block block) {
        BlockBreakEvent event = new BlockBreakEvent(block, this);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        if (event.isDropItems()) {
            block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(block.getType()));
        }
        block.setType(Material.AIR);
        return true;
    }
}
