// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): an inventory as a player sees it open.
package org.bukkit.inventory;

public class InventoryView {
}
