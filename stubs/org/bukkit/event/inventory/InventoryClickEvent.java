// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): a player clicks a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent implements Cancellable {

    private final HumanEntity whoClicked;
    private final Inventory inventory;
    private final ItemStack currentItem;
    private boolean cancelled;

    public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.currentItem = currentItem;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
