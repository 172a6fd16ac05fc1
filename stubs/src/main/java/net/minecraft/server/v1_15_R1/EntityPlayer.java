// Stand-in for NMS EntityPlayer (v1_15_R1): it holds the player's connection.
package net.minecraft.server.v1_15_R1;

public class EntityPlayer {
    public final PlayerConnection playerConnection = new PlayerConnection();
}
