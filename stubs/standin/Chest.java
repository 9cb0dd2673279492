// Stand-in for a Minecraft server (stubs/, not a real server): an inventory window with a title and item slots.
package standin;

import java.util.Arrays;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Chest implements Inventory {

    private final String title;
    private final ItemStack[] items;

    public Chest(int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public boolean contains(Material material) {
        // A null material gives false here; Bukkit throws IllegalArgumentException.
        return Arrays.stream(items).filter(Objects::nonNull).anyMatch(item -> item.getType() == material);
    }

    /** The item in the slot; null for an empty slot or a click outside the window. */
    ItemStack getItem(int slot) {
        return slot >= 0 && slot < items.length ? items[slot] : null;
    }

    void show(String viewer) {
        Server.notice(viewer + " sees the inventory '" + title + "'");
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                Server.notice("  slot " + slot + ": " + items[slot].getType() + " '" + items[slot].getItemMeta().getDisplayName() + "'");
            }
        }
    }
}
