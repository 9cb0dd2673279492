/*
 * Lets each player pick one of six jobs from a shared 27-slot menu and stores the choice as a
 * string under JobSystem.user.<name>.job in the shared YAML config. openJobInventory fills slots 0
 * to 5 and opens the menu only for a player who has a nickname but no job. onClick maps the
 * clicked icon's material to a job name, closes the menu and saves. InvClose assigns Miner when
 * the menu closes with no job stored. findRightJob runs a per-player timer that every five minutes
 * tells the player how much is left toward the current job's target, using the jobprogress value.
 */
package de.mr.zensierterPlugin.jobs;

import de.mr.zensierterPlugin.ZensierterPlugin;
import de.mr.zensierterPlugin.filemanagement.FileManagement;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class JobManagement implements Listener {

    /**
     * One inventory object shared by all players; the handlers recognise the menu by equals
     * against it, and the icons placed in it stay there between calls.
     */
    public static Inventory inv = Bukkit.createInventory(null, 27, "Bitte wähle deinen Job aus!");
    /**
     * Copied once when the class loads, so it keeps pointing at that object even if
     * FileManagement.cfg is later reassigned.
     */
    public static YamlConfiguration cfg = FileManagement.cfg;
    /**
     * Keyed by player name and holding that player's reminder timer, so a later findRightJob call
     * can cancel the earlier one.
     */
    public static Map<String, Timer> timers = new HashMap<>();
    //Methode um ein Inventory zu öffnen, indem man seinen Job wählen oder ändern kann
    public static void openJobInventory(Player p) {
        // A player who already has a job gets nothing: no icons are set and no menu opens.
        if (cfg.get("JobSystem.user." + p.getName() + ".job") == null) {
            ItemStack miner = new ItemStack(Material.DIAMOND_BLOCK);
            ItemMeta minerm = miner.getItemMeta();
            // The assert only runs with JVM assertions enabled; without them a null meta would
            // fail at the next line with a NullPointerException.
            assert minerm != null;
            minerm.setDisplayName("§eMiner");
            miner.setItemMeta(minerm);

            ItemStack schmied = new ItemStack(Material.IRON_BLOCK);
            ItemMeta schmiedm = schmied.getItemMeta();
            assert schmiedm != null;
            schmiedm.setDisplayName("§eSchmied");
            schmied.setItemMeta(schmiedm);

            ItemStack straßenbauer = new ItemStack(Material.GRAVEL);
            ItemMeta straßenbauerm = straßenbauer.getItemMeta();
            assert straßenbauerm != null;
            straßenbauerm.setDisplayName("§eStraßenbauer");
            straßenbauer.setItemMeta(straßenbauerm);

            ItemStack landwirt = new ItemStack(Material.CARROT);
            ItemMeta landwirtm = landwirt.getItemMeta();
            assert landwirtm != null;
            landwirtm.setDisplayName("§eLandwirt");
            landwirt.setItemMeta(landwirtm);

            ItemStack fischer = new ItemStack(Material.FISHING_ROD);
            ItemMeta fischerm = fischer.getItemMeta();
            assert fischerm != null;
            fischerm.setDisplayName("§eFischer");
            fischer.setItemMeta(fischerm);

            // The shown name carries /in, but the click handler matches on SPRUCE_WOOD and stores
            // plain Holzfäller, so renaming the icon here changes no stored value.
            ItemStack holzfäller = new ItemStack(Material.SPRUCE_WOOD);
            ItemMeta holzfällerm = holzfäller.getItemMeta();
            assert holzfällerm != null;
            holzfällerm.setDisplayName("§eHolzfäller/in");
            holzfäller.setItemMeta(holzfällerm);

            // The slot order differs from the creation order; the click handler goes by material,
            // so icons can move between slots as long as each material stays unique.
            inv.setItem(0, miner);
            inv.setItem(1, holzfäller);
            inv.setItem(2, schmied);
            inv.setItem(3, straßenbauer);
            inv.setItem(4, landwirt);
            inv.setItem(5, fischer);

            // A player without a stored nickname still gets the icons placed in the shared
            // inventory but sees no menu.
            if (cfg.get("JobSystem.user." + p.getName() + ".job") == null && (cfg.get("JobSystem.user." + p.getName() + ".nickname") != null)) {
                p.openInventory(inv);
            }

        }
    }

    //Methode um den richtigen Job für sich herauszufinden und alle 5min Nachrichten zu senden welche das Ziel verkünden
    public static void findRightJob(Player p) {
        // Map.put returns the timer previously stored under this name, and that timer is canceled
        // so at most one reminder in this map runs per player.
        Timer timer = new Timer();
        Timer old = timers.put(p.getName(), timer);
        if (old != null) {
            old.cancel();
        }

        // The task runs on the Timer's own background thread, first at once (delay 0) and then
        // every 5 * 60 * 1000 = 300000 ms, which is five minutes; the captured player object is
        // reused on every run.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                // Sets progress to 0 only in memory; nothing is saved here, so the key reaches the
                // file with the next save.
                if (cfg.get("JobSystem.user." + p.getName() + ".jobprogress") == null) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", 0);
                }

                // Job strings must match exactly what onClick stores; any other job, or no job,
                // sends no message. The remaining count is the target minus progress, so a Miner
                // at progress 10 reads 31 - 10 = 21.
                if (Objects.equals(cfg.get("JobSystem.user." + p.getName() + ".job"), "Miner")) {
                    p.sendMessage(ZensierterPlugin.pr + "§eHeyyy, bitte sammle noch §7" + (31 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + " §eDiamanten, um dich zu verbessern!");
                } else if (Objects.equals(cfg.get("JobSystem.user." + p.getName() + ".job"), "Holzfäller")) {
                    p.sendMessage(ZensierterPlugin.pr + "§eHeyyy, bitte sammle noch §7" + (181 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + " §eEichenholz, um dich zu verbessern!");
                } else if (Objects.equals(cfg.get("JobSystem.user." + p.getName() + ".job"), "Schmied")) {
                    p.sendMessage(ZensierterPlugin.pr + "§eHeyyy, bitte sammle noch §7" + (301 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + " §eEisen, um dich zu verbessern!");
                } else if (Objects.equals(cfg.get("JobSystem.user." + p.getName() + ".job"), "Straßenbauer")) {
                    p.sendMessage(ZensierterPlugin.pr + "§eHeyyy, bitte platziere noch §7" + (251 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + " §eKies, um dich zu verbessern!");
                } else if (Objects.equals(cfg.get("JobSystem.user." + p.getName() + ".job"), "Landwirt")) {
                    p.sendMessage(ZensierterPlugin.pr + "§eHeyyy, bitte sammle noch §7" + (101 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + " §eKarotten, um dich zu verbessern!");
                } else if (Objects.equals(cfg.get("JobSystem.user." + p.getName() + ".job"), "Fischer")) {
                    p.sendMessage(ZensierterPlugin.pr + "§eHeyyy, bitte fische noch §7" + (101 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + " §emagische Dinge aus dem Wasser, um dich zu verbessern!");
                }
            }
        }, 0, 5 * 60 * 1000);
    }

    //Event um den Job zu setzen wenn der Spieler das Inventar verlässt OHNE einen Job gewählt zu haben
    @EventHandler
    public void InvClose(InventoryCloseEvent e) {
            // The cast assumes the viewer is a Player.
            Player p = (Player) e.getPlayer();
            // onClick stores the job before it closes the menu, so this check sees that job and
            // leaves it alone; only closing the menu without a pick falls through to the default.
            if (e.getInventory().equals(inv) && cfg.get("JobSystem.user." + p.getName() + ".job") == null) {
                p.sendMessage(ZensierterPlugin.pr + "§cDa du keinen Job gewählt hast wurde dir ein Job zugeteilt! Du kannst gerne beim Leiter einen neuen Job anfordern!");
                cfg.set("JobSystem.user." + p.getName() + ".job", "Miner");
                p.sendMessage(ZensierterPlugin.pr + "§eDu hast erfolgreich den Job §2Miner §ebekommen! Viel Spaß!");
                // Saved here because this path does not go through the save at the end of onClick.
                FileManagement.saveConfig();
            }
    }

    //Event um zu erkennen welchen Job der Spieler für sich wählt
    @EventHandler
    public void onClick(InventoryClickEvent e) {
            Player p = (Player) e.getWhoClicked();
            // Clicks in inventories other than the shared menu pass through unchanged.
            if (e.getInventory().equals(inv)) {
                //Klick auf einen leeren Platz oder außerhalb des Inventars
                if (e.getCurrentItem() == null) {
                    return;
                }
                // Canceling keeps the icon from being taken or moved; every click on an item while
                // this menu is open is canceled.
                e.setCancelled(true);
                // Each material maps to the exact job string that findRightJob compares against;
                // for example IRON_BLOCK stores Schmied even though the message says Schmied/in.
                if (e.getCurrentItem().getType().equals(Material.DIAMOND_BLOCK)) {

                    cfg.set("JobSystem.user." + p.getName() + ".job", "Miner");
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast erfolgreich den Job §2Miner §ebekommen! Viel Spaß!");

                    // Closing fires InvClose, which sees the job just set and does not overwrite
                    // it.
                    p.closeInventory();

                } else if (e.getCurrentItem().getType().equals(Material.SPRUCE_WOOD)) {
                    cfg.set("JobSystem.user." + p.getName() + ".job", "Holzfäller");
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast erfolgreich den Job §2Holzfäller/in §ebekommen! Viel Spaß!");

                    p.closeInventory();
                } else if (e.getCurrentItem().getType().equals(Material.IRON_BLOCK)) {
                    cfg.set("JobSystem.user." + p.getName() + ".job", "Schmied");
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast erfolgreich den Job §2Schmied/in §ebekommen! Viel Spaß!");

                    p.closeInventory();
                } else if (e.getCurrentItem().getType().equals(Material.GRAVEL)) {
                    cfg.set("JobSystem.user." + p.getName() + ".job", "Straßenbauer");
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast erfolgreich den Job §2Straßenbauer/in §ebekommen! Viel Spaß!");

                    p.closeInventory();
                } else if (e.getCurrentItem().getType().equals(Material.CARROT)) {
                    cfg.set("JobSystem.user." + p.getName() + ".job", "Landwirt");
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast erfolgreich den Job §2Landwirt/in §ebekommen! Viel Spaß!");

                    p.closeInventory();
                } else if (e.getCurrentItem().getType().equals(Material.FISHING_ROD)) {
                    cfg.set("JobSystem.user." + p.getName() + ".job", "Fischer");
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast erfolgreich den Job §2Fischer/in §ebekommen! Viel Spaß!");

                    p.closeInventory();
                } else {
                    // Any other item re-runs openJobInventory, which only rebuilds and reopens the
                    // menu while the player still has no job.
                    openJobInventory(p);
                    FileManagement.saveConfig();
                    if (cfg.get("JobSystem.user." + p.getName() + ".job") == null) {
                        e.setCancelled(true);
                    }
                }
                // Runs after every branch, so a chosen job is written to file right after the
                // click.
                FileManagement.saveConfig();
            }
    }
}
