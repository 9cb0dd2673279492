// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): an entity in the world.
package org.bukkit.entity;

public interface Entity {

    boolean isValid();
}
