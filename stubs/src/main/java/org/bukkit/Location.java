// Stand-in for Bukkit's Location: a place in a world with a yaw and a pitch.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

/**
 * Coordinates, yaw and pitch can change, but the world is fixed, as there is no setWorld.
 */
public class Location implements Cloneable {
    private final World world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;

    public Location(World world, double x, double y, double z) {
        this(world, x, y, z, 0, 0);
    }

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    public Block getBlock() {
        return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public Location add(double dx, double dy, double dz) {
        x += dx;
        y += dy;
        z += dz;
        return this;
    }

    /** The unit vector that the yaw and the pitch point along; yaw 0 faces south (+z). */
    public Vector getDirection() {
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        double xz = Math.cos(pitchRad);
        return new Vector(-xz * Math.sin(yawRad), -Math.sin(pitchRad), xz * Math.cos(yawRad));
    }

    public Location setDirection(Vector direction) {
        double dx = direction.getX();
        double dz = direction.getZ();
        if (dx == 0 && dz == 0) {
            pitch = direction.getY() > 0 ? -90 : 90;
            return this;
        }
        yaw = (float) ((Math.toDegrees(Math.atan2(-dx, dz)) + 360) % 360);
        pitch = (float) Math.toDegrees(Math.atan(-direction.getY() / Math.sqrt(dx * dx + dz * dz)));
        return this;
    }

    /**
     * With no equals or hashCode, unlike Bukkit, two Locations at the same place are different map
     * keys.
     */
    @Override
    public Location clone() {
        return new Location(world, x, y, z, yaw, pitch);
    }
}
