// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): an inventory of item slots.
package org.bukkit.inventory;

import org.bukkit.Material;

public interface Inventory {

    void setItem(int index, ItemStack item);

    boolean contains(Material material);
}
