// Stand-in for Bukkit's PotionEffectType: the effects that the plug-in names.
package org.bukkit.potion;

public enum PotionEffectType { NIGHT_VISION, INVISIBILITY }
