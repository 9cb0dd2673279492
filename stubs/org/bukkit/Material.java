// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): the materials that the plugin names.
package org.bukkit;

public enum Material {
    DIAMOND_ORE, IRON_ORE, OAK_LOG, GRAVEL, CARROTS, DIAMOND_BLOCK, IRON_BLOCK, CARROT, FISHING_ROD, SPRUCE_WOOD
}
