// Stand-in for NMS EnumItemSlot (v1_15_R1).
package net.minecraft.server.v1_15_R1;

public enum EnumItemSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
