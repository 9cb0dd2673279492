// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): an item of a material, with a display name.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private String displayName;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /** A copy of the item's display data: changes count once they are handed to setItemMeta. */
    public ItemMeta getItemMeta() {
        // Never null here; Bukkit gives null for AIR.
        return new Meta(displayName);
    }

    public boolean setItemMeta(ItemMeta meta) {
        displayName = meta.getDisplayName();
        return true;
    }

    private static final class Meta implements ItemMeta {

        private String displayName;

        Meta(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String name) {
            displayName = name;
        }
    }
}
