// Stand-in for NMS PacketPlayOutEntityEquipment (v1_15_R1): an entity's item in one slot.
package net.minecraft.server.v1_15_R1;

/**
 * Records the entity id, slot and stack it was given.
 */
public class PacketPlayOutEntityEquipment {
    private final int entityId;
    private final EnumItemSlot slot;
    private final ItemStack item;

    public PacketPlayOutEntityEquipment(int entityId, EnumItemSlot slot, ItemStack item) {
        this.entityId = entityId;
        this.slot = slot;
        this.item = item;
    }

    public int getEntityId() {
        return entityId;
    }

    public EnumItemSlot getSlot() {
        return slot;
    }

    public ItemStack getItem() {
        return item;
    }
}
