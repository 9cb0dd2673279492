/*
 * Turns job-specific player actions into a two-phase progress counter stored per player name in
 * the shared FileManagement.cfg, and pays 50 through MoneyAPI each time the paid phase completes.
 * Each handler checks the block type or catch state, then that the player's stored job matches,
 * then picks one of four branches from jobprogress and jobprogressfin. With threshold N, unlocking
 * takes N + 1 matching actions; after that, every further N + 1 actions earn one payment. Each
 * state change is saved to disk at once through FileManagement.saveConfig.
 */
package de.mr.zensierterPlugin.jobs;

import de.mr.zensierterPlugin.ZensierterPlugin;
import de.mr.zensierterPlugin.filemanagement.FileManagement;
import de.mr.zensierterPlugin.moneysystem.MoneyAPI;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerFishEvent;

/**
 * Only jobprogress and jobprogressfin are kept per player, and every job uses the same two keys.
 * If the job string changes, the new job's handler continues from whatever values are already
 * stored.
 */
public class JobChallenges implements Listener {
    /**
     * Holds the same YamlConfiguration object as FileManagement.cfg, taken when the listener is
     * constructed, so the values set here are what saveConfig writes. A later reassignment of
     * FileManagement.cfg would not reach this field.
     */
    YamlConfiguration cfg = FileManagement.cfg;

    /**
     * ignoreCancelled keeps breaks cancelled by an earlier listener out of this handler, so they
     * never count. Three independent checks follow, one per block type, and a block matches at
     * most one of them.
     */
    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent e) {
        Player p = e.getPlayer();
        // Miner threshold is 30. With jobprogressfin unset, the 1st break raises progress from 0
        // to 1 and reports 31 - 1 = 30 left. The 30th break reports 1 left, and the 31st finds
        // progress == 30 and unlocks.
        if(e.getBlock().getType().equals(Material.DIAMOND_ORE)) {
            // Objects.equals tolerates a player with no job entry: get returns null there and the
            // block is skipped without an exception.
            if (Objects.equals(cfg.get("JobSystem.user." + p.getName() +".job"), "Miner")) {
                // getInt yields 0 for a missing path, so a first-time player starts counting from
                // 0. A null jobprogressfin marks the unpaid learning phase.
                if(cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") != 30 && cfg.get("JobSystem.user." + p.getName() + ".jobprogressfin") == null) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") + 1);
                    // The remaining count is read back after the set, so it includes the extra
                    // break that triggers the unlock branch.
                    p.sendMessage(ZensierterPlugin.pr + "§eNoch §7" + (31 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + "§e mal ein Diamanterz abbauen, dann hast du es geschafft! Dann kannst du dadurch endlich Geld verdienen!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") == 30 && cfg.get("JobSystem.user." + p.getName() + ".jobprogressfin") == null) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogressfin", true);
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", 0);
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast es geschafft und kannst nun Geld verdienen! Baue dafür erneut 30 Diamanterz ab!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") != 30 && cfg.getBoolean("JobSystem.user." + p.getName() + ".jobprogressfin")) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") + 1);
                    p.sendMessage(ZensierterPlugin.pr + "§eNoch §7" + (31 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + "§e mal ein Diamanterz abbauen, um Geld zu verdienen!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") == 30 && cfg.getBoolean("JobSystem.user." + p.getName() + ".jobprogressfin")) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", 0);
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast es erneut geschafft und bekommst nun 50€ von uns! Viel Spaß damit! Um wieder 50€ zu bekommen, musst du erneut 30 Diamanterz abbauen!");
                    MoneyAPI.addMoney(p, 50);
                    FileManagement.saveConfig();
                }
            }
        }

        // Schmied threshold is 300. Unlocking and each payment take 301 iron ore breaks, and the
        // first message reads 301 - 1 = 300 left.
        if(e.getBlock().getType().equals(Material.IRON_ORE)) {
            if (Objects.equals(cfg.get("JobSystem.user." + p.getName() +".job"), "Schmied")) {
                if(cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") != 300 && cfg.get("JobSystem.user." + p.getName() + ".jobprogressfin") == null) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") + 1);
                    p.sendMessage(ZensierterPlugin.pr + "§eNoch §7" + (301 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + "§e mal ein Eisenerz abbauen, dann hast du es geschafft! Dann kannst du dadurch endlich Geld verdienen!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") == 300 && cfg.get("JobSystem.user." + p.getName() + ".jobprogressfin") == null) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogressfin", true);
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", 0);
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast es geschafft und kannst nun Geld verdienen! Baue dafür erneut 300 Eisenerz ab!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") != 300 && cfg.getBoolean("JobSystem.user." + p.getName() + ".jobprogressfin")) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") + 1);
                    p.sendMessage(ZensierterPlugin.pr + "§eNoch §7" + (301 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + "§e mal ein Eisenerz abbauen, um Geld zu verdienen!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") == 300 && cfg.getBoolean("JobSystem.user." + p.getName() + ".jobprogressfin")) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", 0);
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast es erneut geschafft und bekommst nun 50€ von uns! Viel Spaß damit! Um wieder 50€ zu bekommen, musst du erneut 300 Eisen abbauen!");
                    MoneyAPI.addMoney(p, 50);
                    FileManagement.saveConfig();
                }
            }
        }

        // Holzfäller threshold is 180, and only OAK_LOG counts; other log types are distinct
        // Material values and pass all three checks untouched.
        if(e.getBlock().getType().equals(Material.OAK_LOG)) {
            if (Objects.equals(cfg.get("JobSystem.user." + p.getName() +".job"), "Holzfäller")) {
                if(cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") != 180 && cfg.get("JobSystem.user." + p.getName() + ".jobprogressfin") == null) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") + 1);
                    p.sendMessage(ZensierterPlugin.pr + "§eNoch §7" + (181 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + "§e mal Eichenholz abbauen, dann hast du es geschafft! Dann kannst du dadurch endlich Geld verdienen!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") == 180 && cfg.get("JobSystem.user." + p.getName() + ".jobprogressfin") == null) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogressfin", true);
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", 0);
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast es geschafft und kannst nun Geld verdienen! Baue dafür erneut 180 Eichenholz ab!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") != 180 && cfg.getBoolean("JobSystem.user." + p.getName() + ".jobprogressfin")) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") + 1);
                    p.sendMessage(ZensierterPlugin.pr + "§eNoch §7" + (181 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + "§e mal ein Eichenholz abbauen, um Geld zu verdienen!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") == 180 && cfg.getBoolean("JobSystem.user." + p.getName() + ".jobprogressfin")) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", 0);
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast es erneut geschafft und bekommst nun 50€ von uns! Viel Spaß damit! Um wieder 50€ zu bekommen, musst du erneut 180 Eichenholz abbauen!");
                    MoneyAPI.addMoney(p, 50);
                    FileManagement.saveConfig();
                }
            }
        }
    }

    /**
     * Counts placements rather than breaks. Cancelled placements are skipped, as in onBlockBreak.
     * Two independent checks follow, for gravel and carrots.
     */
    @EventHandler(ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent e) {
        Player p = e.getPlayer();
        // getBlock is the block as placed. Straßenbauer threshold is 250: the first placed gravel
        // reports 251 - 1 = 250 left, and the 251st unlocks.
        if(e.getBlock().getType().equals(Material.GRAVEL)) {
            if (Objects.equals(cfg.get("JobSystem.user." + p.getName() +".job"), "Straßenbauer")) {
                if(cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") != 250 && cfg.get("JobSystem.user." + p.getName() + ".jobprogressfin") == null) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") + 1);
                    p.sendMessage(ZensierterPlugin.pr + "§eNoch §7" + (251 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + "§e mal Kies platzieren, dann hast du es geschafft! Dann kannst du dadurch endlich Geld verdienen!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") == 250 && cfg.get("JobSystem.user." + p.getName() + ".jobprogressfin") == null) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogressfin", true);
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", 0);
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast es geschafft und kannst nun Geld verdienen! Platziere dafür erneut 250 Kies!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") != 250 && cfg.getBoolean("JobSystem.user." + p.getName() + ".jobprogressfin")) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") + 1);
                    p.sendMessage(ZensierterPlugin.pr + "§eNoch §7" + (251 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + "§e mal Kies platzieren, um Geld zu verdienen!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") == 250 && cfg.getBoolean("JobSystem.user." + p.getName() + ".jobprogressfin")) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", 0);
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast es erneut geschafft und bekommst nun 50€ von uns! Viel Spaß damit! Um wieder 50€ zu bekommen, musst du erneut 250 Kies platzieren!");
                    MoneyAPI.addMoney(p, 50);
                    FileManagement.saveConfig();
                }
            }
        }
        // A planted carrot shows up as the CARROTS crop block, not the CARROT item
        if(e.getBlock().getType().equals(Material.CARROTS)) {
            // Landwirt threshold is 100. Each carrot planted adds one, and the 101st planting
            // either unlocks or pays, depending on the flag.
            if (Objects.equals(cfg.get("JobSystem.user." + p.getName() +".job"), "Landwirt")) {
                if(cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") != 100 && cfg.get("JobSystem.user." + p.getName() + ".jobprogressfin") == null) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") + 1);
                    p.sendMessage(ZensierterPlugin.pr + "§eNoch §7" + (101 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + "§e mal eine Karotte pflanzen, dann hast du es geschafft! Dann kannst du dadurch endlich Geld verdienen!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") == 100 && cfg.get("JobSystem.user." + p.getName() + ".jobprogressfin") == null) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogressfin", true);
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", 0);
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast es geschafft und kannst nun Geld verdienen! Pflanze dafür erneut 100 Karotten an!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") != 100 && cfg.getBoolean("JobSystem.user." + p.getName() + ".jobprogressfin")) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") + 1);
                    p.sendMessage(ZensierterPlugin.pr + "§eNoch §7" + (101 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + "§e mal eine Karotte pflanzen, um Geld zu verdienen!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") == 100 && cfg.getBoolean("JobSystem.user." + p.getName() + ".jobprogressfin")) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", 0);
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast es erneut geschafft und bekommst nun 50€ von uns! Viel Spaß damit! Um wieder 50€ zu bekommen, musst du erneut 100 Karotten pflanzen!");
                    MoneyAPI.addMoney(p, 50);
                    FileManagement.saveConfig();
                }
            }
        }
    }

    /**
     * There is no ignoreCancelled here, so fish events cancelled by another listener still reach
     * this handler and can count.
     */
    @EventHandler
    public void onFish(PlayerFishEvent e) {
        Player p = e.getPlayer();
        // Only the CAUGHT_FISH state counts; other fishing states are ignored. The null check runs
        // before isValid, so isValid is never called on a missing entity, and a caught entity no
        // longer valid in the world is not counted.
        if(e.getState() == PlayerFishEvent.State.CAUGHT_FISH && e.getCaught() != null && e.getCaught().isValid()) {
            if (Objects.equals(cfg.get("JobSystem.user." + p.getName() +".job"), "Fischer")) {
                // Fischer threshold is 100, kept in the same per-player keys as every other job.
                // The first catch reports 101 - 1 = 100 left.
                if(cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") != 100 && cfg.get("JobSystem.user." + p.getName() + ".jobprogressfin") == null) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") + 1);
                    p.sendMessage(ZensierterPlugin.pr + "§eNoch §7" + (101 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + "§e mal etwas magisches fangen, dann hast du es geschafft! Dann kannst du dadurch endlich Geld verdienen!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") == 100 && cfg.get("JobSystem.user." + p.getName() + ".jobprogressfin") == null) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogressfin", true);
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", 0);
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast es geschafft und kannst nun Geld verdienen! Fange dafür erneut 100 magische Dinge!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") != 100 && cfg.getBoolean("JobSystem.user." + p.getName() + ".jobprogressfin")) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") + 1);
                    p.sendMessage(ZensierterPlugin.pr + "§eNoch §7" + (101 - cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress")) + "§e mal etwas magisches fangen, um Geld zu verdienen!");
                    FileManagement.saveConfig();
                }else if (cfg.getInt("JobSystem.user." + p.getName() + ".jobprogress") == 100 && cfg.getBoolean("JobSystem.user." + p.getName() + ".jobprogressfin")) {
                    cfg.set("JobSystem.user." + p.getName() + ".jobprogress", 0);
                    p.sendMessage(ZensierterPlugin.pr + "§eDu hast es erneut geschafft und bekommst nun 50€ von uns! Viel Spaß damit! Um wieder 50€ zu bekommen, musst du erneut 100 magische Dinge fangen!");
                    MoneyAPI.addMoney(p, 50);
                    FileManagement.saveConfig();
                }
            }
        }
    }

}
