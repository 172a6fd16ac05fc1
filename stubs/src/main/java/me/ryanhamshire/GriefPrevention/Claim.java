// Stand-in for GriefPrevention's Claim: an owner and the box between two corners.
package me.ryanhamshire.GriefPrevention;

import org.bukkit.Location;

/**
 * Keeps an owner name and two corners; contains checks the same world and raw x and z, plus y
 * unless height is ignored, edges included.
 */
public class Claim {
    private final String ownerName;
    private final Location lesser;
    private final Location greater;

    public Claim(String ownerName, Location lesser, Location greater) {
        this.ownerName = ownerName;
        this.lesser = lesser;
        this.greater = greater;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public boolean contains(Location location, boolean ignoreHeight) {
        return location.getWorld() == lesser.getWorld()
                && location.getX() >= lesser.getX() && location.getX() <= greater.getX()
                && location.getZ() >= lesser.getZ() && location.getZ() <= greater.getZ()
                && (ignoreHeight || location.getY() >= lesser.getY() && location.getY() <= greater.getY());
    }
}
