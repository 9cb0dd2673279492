/*
 * Puts players on a scoreboard team "001cprojekt" with a fixed prefix; on each join every online
 * player gets one fresh shared scoreboard. The per-player variant also sets a suffix from the
 * player's stored job. Both methods replace the static sb and obj fields on every call.
 */
package de.mr.zensierterPlugin.events;

import de.mr.zensierterPlugin.ZensierterPlugin;
import de.mr.zensierterPlugin.filemanagement.FileManagement;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class JoinSetPrefix implements Listener {

	/**
	 * These start as ZensierterPlugin's values; reassigning them here does not change
	 * ZensierterPlugin's fields.
	 */
	private static Scoreboard sb = ZensierterPlugin.sb;
	private static Objective obj = ZensierterPlugin.obj;
	private static YamlConfiguration cfg = FileManagement.cfg;

	/**
	 * One new scoreboard is shared by all online players, so they all end up in the same team.
	 */
	public static void scoreboard() {
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		obj = sb.registerNewObjective("m", "r");

		Team cprojekt = sb.registerNewTeam("001cprojekt");

		for (Player players : Bukkit.getOnlinePlayers()) {
			cprojekt.setPrefix("§3CProjekt §8» §7");

			sb.getTeam("001cprojekt").addPlayer(players);
			players.setScoreboard(sb);
		}
	}

	/**
	 * Builds a board for this player only; suffix is "Miner", "Holzfäller/in", or "Kein Beruf" for
	 * any other or missing job.
	 */
	public static void scoreboard(Player player) {
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		obj = sb.registerNewObjective("m", "r");

		Team cprojekt = sb.registerNewTeam("001cprojekt");
			cprojekt.setPrefix("§3CProjekt §8» §7");
			if (Objects.equals(cfg.get("JobSystem.user."+player.getName()+".job"), "Miner")) {
				cprojekt.setSuffix(" §f(§2Miner§f)");
			} else {
				if (Objects.equals(cfg.get("JobSystem.user."+player.getName()+".job"), "Holzfäller")) {
					cprojekt.setSuffix(" §f(§2Holzfäller/in§f)");
				} else {
					cprojekt.setSuffix(" §f(§cKein Beruf§f)");
				}

			}
			sb.getTeam("001cprojekt").addPlayer(player);
			player.setScoreboard(sb);

	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		// Rebuilds the board for everyone, so a job suffix set by scoreboard(Player) is replaced
		// by the prefix-only board.
		scoreboard();
	}
}
