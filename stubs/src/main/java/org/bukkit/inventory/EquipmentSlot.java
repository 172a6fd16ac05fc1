// Stand-in for Bukkit's EquipmentSlot: the hand that an interaction is made with.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
