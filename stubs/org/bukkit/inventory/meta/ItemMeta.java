// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): the display data of an item.
package org.bukkit.inventory.meta;

public interface ItemMeta {

    String getDisplayName();

    void setDisplayName(String name);
}
