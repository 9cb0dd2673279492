// Stand-in for a Minecraft server (stubs/, not a real server): a connected player, whose messages are printed as [NAME] text.
package standin;

import java.util.LinkedHashSet;
import java.util.Set;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public class OnlinePlayer implements Player {

    private final String name;
    private final boolean playedBefore;
    private final Set<String> effects = new LinkedHashSet<>();
    private Board board;
    private Chest open;

    OnlinePlayer(String name, boolean playedBefore) {
        this.name = name;
        this.playedBefore = playedBefore;
    }

    public String getName() {
        return name;
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public boolean isOp() {
        return Server.isOp(name);
    }

    /** No permissions plugin: an op has every permission, anyone else none. */
    public boolean hasPermission(String permission) {
        // plugin.yml defaults are ignored; Bukkit grants a permission with default true to
        // everyone.
        return isOp();
    }

    public boolean isValid() {
        return Server.online().contains(this);
    }

    /** Only a connected player sees a message: one sent after the quit goes nowhere. */
    public void sendMessage(String message) {
        if (isValid()) {
            System.out.println("[" + name + "] " + message);
        }
    }

    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(BaseComponent component) {
                ClickEvent click = component.getClickEvent();
                OnlinePlayer.this.sendMessage(component.toPlainText() + (click == null ? "" : " [" + click.getAction() + ": " + click.getValue() + "]"));
            }
        };
    }

    public InventoryView openInventory(Inventory inventory) {
        // A window already open is replaced without a close event; Bukkit fires
        // InventoryCloseEvent for it first.
        open = (Chest) inventory;
        open.show(name);
        return new InventoryView();
    }

    public void closeInventory() {
        if (open != null) {
            Chest closed = open;
            open = null;
            Server.fire(new InventoryCloseEvent(this, closed));
        }
    }

    Chest viewing() {
        if (open == null) {
            throw new IllegalStateException(name + " has no inventory open");
        }
        return open;
    }

    /** As on a real server, the kick ends the connection at once: the quit event comes before kickPlayer returns. */
    public void kickPlayer(String message) {
        if (isValid()) {
            Server.notice(name + " was kicked: " + message);
            Server.quit(this);
        }
    }

    public void setScoreboard(Scoreboard scoreboard) {
        board = (Board) scoreboard;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.add(effect.getType().getName());
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type.getName());
    }

    /** The player as the list shows it: team prefix + name + suffix, op, effects. */
    String listed() {
        return (board == null ? name : board.show(name)) + (isOp() ? " (op)" : "") + " effects: " + effects;
    }
}
