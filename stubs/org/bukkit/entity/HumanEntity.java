// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): a human entity that can have an inventory open.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends Entity {

    String getName();

    InventoryView openInventory(Inventory inventory);

    void closeInventory();
}
