// Stand-in for NMS PlayerConnection (v1_15_R1): it keeps the packets that the player received.
package net.minecraft.server.v1_15_R1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerConnection {
    private final List<Object> received = new CopyOnWriteArrayList<>();

    public void sendPacket(Object packet) {
        received.add(packet);
    }

    public List<Object> getReceived() {
        return received;
    }
}
