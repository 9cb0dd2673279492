// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): the owner of an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
