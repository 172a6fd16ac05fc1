// Stand-in for NMS ItemStack (v1_15_R1): a stack made from a null Item is empty.
package net.minecraft.server.v1_15_R1;

public class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public boolean isEmpty() {
        return item == null;
    }
}
