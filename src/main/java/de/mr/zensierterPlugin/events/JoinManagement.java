/*
 * Runs a chat-based registration for each player and stores the answers under
 * "JobSystem.user.<name>" in the YAML config from FileManagement, saving after each accepted step.
 * Joining sets or removes effects, then either asks for the account name or greets the player and
 * opens the job inventory. Each chat message is matched against which keys already exist, so the
 * order name, nickname, age, backstory, reason, record choice and record reason follows from the
 * stored data alone. Quitting cancels the player's timer in JobManagement and deletes a
 * registration that has no "vorbestraft" entry yet.
 */
package de.mr.zensierterPlugin.events;

import de.mr.zensierterPlugin.ZensierterPlugin;
import de.mr.zensierterPlugin.filemanagement.FileManagement;
import de.mr.zensierterPlugin.jobs.JobManagement;
import de.mr.zensierterPlugin.methods.Effects;

import java.util.Timer;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinManagement implements Listener {

	static int anzahl = 0;
	
	/**
	 * Holds the config object FileManagement.cfg pointed to when this listener was built; onJoin's
	 * effect check reads FileManagement.cfg directly instead.
	 */
	YamlConfiguration cfg = FileManagement.cfg;

	@EventHandler
	public synchronized void onQuit(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		// Removing instead of getting also drops the map entry; a player without a timer gives
		// null.
		Timer timer = JobManagement.timers.remove(player.getName());
		if (timer != null) {
			timer.cancel();
		}
		// A player who answered "ja" but left before giving the reason still has "vorbestraft" and
		// keeps the data, so they resume at the reason step.
		if (cfg.get("JobSystem.user."+player.getName()) != null) {
			if (cfg.get("JobSystem.user."+player.getName()+".vorbestraft") == null) {
				cfg.set("JobSystem.user."+player.getName(), null);
				FileManagement.saveConfig();

			}
		}
	}

	@EventHandler
	public synchronized void onJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();

		// isinquestion is only written, as false, when registration completes, so a missing key
		// means effects are added; a stored true changes nothing here.
		if(FileManagement.cfg.get("JobSystem.user." + player.getName() + ".isinquestion") == null) {
			Effects.addEffects(player); //Nach Join alle Effekte geben, bis Teilnahme an JobSystem
		} else if (!FileManagement.cfg.getBoolean("JobSystem.user." + player.getName() + ".isinquestion")) { //Wenn nicht isinquestion dann
			Effects.removeEffects(player);
		}

		// Only a player with no stored entry gets the name prompt; anyone with an entry, even a
		// half-finished one, is greeted and shown the job inventory.
		if (cfg.get("JobSystem.user."+player.getName()) == null && cfg.get("JobSystem.user."+player.getName()+".nickname") == null) {
			player.sendMessage(ZensierterPlugin.pr + "§eBitte gebe deinen MC Namen an!");
		} else {
			player.sendMessage(ZensierterPlugin.pr+"§eWillkommen, " + cfg.get("JobSystem.user."+player.getName()+".nickname") + "!");
			JobManagement.openJobInventory(player); //Offnet das JobSystem Inventar!
			if (cfg.get("JobSystem.user."+player.getName()+".job") == null) {
				player.sendMessage(ZensierterPlugin.pr+"§eBitte wähle einen Beruf aus!");
			}
		}
	}

	@EventHandler
	public synchronized void onChat(AsyncPlayerChatEvent event) {
		Player player = event.getPlayer();
		// First step: the player must type their own account name, case-insensitive, which stores
		// that name as the value of the user key.
		if (event.getMessage().equalsIgnoreCase(player.getName())) {
			if (cfg.get("JobSystem.user."+player.getName()) == null) {
				if (cfg.get("JobSystem.user."+player.getName()) == player.getName()) {
					return;
				} else {
					cfg.set("JobSystem.user."+player.getName(), player.getName());
					player.sendMessage(ZensierterPlugin.pr + "§eBitte gebe ein, wie du in Zukunft genannt werden möchtest!");
					FileManagement.saveConfig();
					event.setCancelled(true);
					return;
				}
			}
		}
		// Any other message from an unregistered player is cancelled, so they cannot chat until
		// they type their name.
		if (cfg.get("JobSystem.user."+player.getName()) == null) {
			player.sendMessage(ZensierterPlugin.pr + "§cNicht dein Name!");
			event.setCancelled(true);
			return;
		}
		// The whole message becomes the nickname, with no length or content check.
		if (cfg.get("JobSystem.user."+player.getName()) == player.getName() && cfg.get("JobSystem.user."+player.getName()+".nickname") == null) {
			cfg.set("JobSystem.user."+player.getName()+".nickname", event.getMessage());
			player.sendMessage(ZensierterPlugin.pr+"§eOkay, zukünftig wirst du " + cfg.get("JobSystem.user."+player.getName()+".nickname") + " genannt!");
			player.sendMessage(ZensierterPlugin.pr+"§eBitte gebe dein Alter ein!");
			FileManagement.saveConfig();
			event.setCancelled(true);
			return;
		}
		// From here the else-if chain runs at most one step per message, chosen by the first
		// answer still missing.
		if (cfg.get("JobSystem.user."+player.getName()+".nickname") != null && cfg.get("JobSystem.user."+player.getName()+".alter") == null) {
			// Since && binds tighter than ||, any message starting with "1" passes whatever its
			// length, e.g. "123"; one starting with "2" must be at most two characters, so "25"
			// passes and "250" fails.
			if (event.getMessage().startsWith("1") || event.getMessage().startsWith("2") && event.getMessage().length() < 3) {
				cfg.set("JobSystem.user."+player.getName()+".alter", event.getMessage());
				player.sendMessage(ZensierterPlugin.pr+"§eDein Alter wurde auf " + cfg.get("JobSystem.user."+player.getName()+".alter") + " gesetzt!");
				player.sendMessage(ZensierterPlugin.pr+"§eBitte gebe eine Vorgeschichte ein! (minimal 50 Zeichen)");
				event.setCancelled(true);
				FileManagement.saveConfig();
			} else {
				player.sendMessage(ZensierterPlugin.pr+"§cFehler bei der Angabe deines Alters, bitte gib es erneut ein!\n" + "Beispiel: 11/15/21");
				event.setCancelled(true);
			}
		} else if (cfg.get("JobSystem.user."+player.getName()+".alter") != null && cfg.get("JobSystem.user."+player.getName()+".vorgeschichte") == null) { //Vorgeschichte
			// The count is characters and must exceed 50: a 50-character text is rejected, a
			// 51-character one accepted.
			if (event.getMessage().length() > 50) {
				cfg.set("JobSystem.user."+player.getName()+".vorgeschichte", event.getMessage());
				player.sendMessage(ZensierterPlugin.pr+"§eDeine Vorgeschichte wurde auf '" + cfg.get("JobSystem.user."+player.getName()+".vorgeschichte") + "' gesetzt!");
				player.sendMessage(ZensierterPlugin.pr + "§eBitte gebe ein, warum du überhaupt hier bist :)");
				event.setCancelled(true);
				FileManagement.saveConfig();
			} else {
				player.sendMessage(ZensierterPlugin.pr+"§cFehler bei der Angabe deiner Vorgeschichte, bitte gib sie erneut ein!\n" + "Beachte: mind. 50 Wörter angeben!");
				event.setCancelled(true);
			}
		} else if (cfg.get("JobSystem.user."+player.getName()+".vorgeschichte") != null && cfg.get("JobSystem.user."+player.getName()+".wiesobistduhier") == null) {
			// Any text is accepted as the reason.
			cfg.set("JobSystem.user."+player.getName()+".wiesobistduhier", event.getMessage());
			player.sendMessage(ZensierterPlugin.pr+"§eDein Grund warum du hier bist wurde auf '" + cfg.get("JobSystem.user."+player.getName()+".wiesobistduhier") + "' gesetzt!");
			player.sendMessage(ZensierterPlugin.pr+"§eBitte gebe ein, ob du vorbestraft sein möchtest, oder nicht! Format: ja/nein");
			event.setCancelled(true);
			FileManagement.saveConfig();
		} else if (cfg.get("JobSystem.user."+player.getName()+".wiesobistduhier") != null && cfg.get("JobSystem.user."+player.getName()+".vorbestraft") == null) {
			// The answer is stored in upper case, which is why the reason step compares against
			// "JA".
			if (event.getMessage().equalsIgnoreCase("nein") || event.getMessage().equalsIgnoreCase("ja")) {
				if (event.getMessage().equalsIgnoreCase("nein")) {
					cfg.set("JobSystem.user."+player.getName()+".vorbestraft", "NEIN");
					player.sendMessage(ZensierterPlugin.pr+"§eDu möchtest nicht vorbestraft sein, alles klar!");
					// "nein" completes registration at once: starting money, counter increment and
					// isinquestion false.
					cfg.set("JobSystem.user."+player.getName()+".money", 100);
					player.sendMessage(ZensierterPlugin.pr + "§eDu hast 100€ Startguthaben bekommen!");
					// The shared counter "JobSystem.user.anzahl" must already hold an integer, or
					// the cast and unboxing throw; this local shadows the static field.
					int anzahl = (Integer) cfg.get("JobSystem.user.anzahl");
					anzahl++;
					cfg.set("JobSystem.user.anzahl", anzahl);
					cfg.set("JobSystem.user."+player.getName()+".isinquestion", false);
					FileManagement.saveConfig();
					event.setCancelled(true);

					// Notifies every online operator or holder of "system.jobsystem" about the new
					// registration.
					for(Player players : Bukkit.getOnlinePlayers()) {
						if(players.isOp() || players.hasPermission("system.jobsystem")) {
							players.sendMessage(ZensierterPlugin.pr+"§cNeuer Spieler (§e" + player.getName() + "§c) mit Nickname (§e" + cfg.get("JobSystem.user."+player.getName()+".nickname") + "§c) hat sich registriert!");
						}
					}

				} else if (event.getMessage().equalsIgnoreCase("ja")) {
					// "ja" defers completion until the reason is given in the next message.
					cfg.set("JobSystem.user."+player.getName()+".vorbestraft", "JA");
					player.sendMessage(ZensierterPlugin.pr+"§eDu möchtest vorbestraft sein, bitte gebe ein, warum du vorbestraft sein möchtest!");
					FileManagement.saveConfig();
					event.setCancelled(true);
				}
			} else {
				//Wenn kein "Nein" oder "Ja" angegeben wurde!
				player.sendMessage(ZensierterPlugin.pr + "§cFalsches Format!\n" + "Bitte gebe ein: ja/nein");
				event.setCancelled(true);
			}
		} else if ("JA".equals(cfg.get("JobSystem.user."+player.getName()+".vorbestraft")) && cfg.get("JobSystem.user."+player.getName()+".vorbestraftweil") == null) {
			cfg.set("JobSystem.user."+player.getName()+".vorbestraftweil", event.getMessage());
			player.sendMessage(ZensierterPlugin.pr+"§eDer Grund warum du vorbestraft sein möchtest wurde auf '" + cfg.get("JobSystem.user."+player.getName()+".vorbestraftweil") + "' gesetzt!");
			player.sendMessage(ZensierterPlugin.pr + "§eDu hast 100€ Startguthaben bekommen!");
			int anzahl = (Integer) cfg.get("JobSystem.user.anzahl");
			anzahl++;
			cfg.set("JobSystem.user.anzahl", anzahl);
			cfg.set("JobSystem.user."+player.getName()+".isinquestion", false);
			cfg.set("JobSystem.user." + player.getName() + ".money", 100);
			FileManagement.saveConfig();
			event.setCancelled(true);

			for(Player players : Bukkit.getOnlinePlayers()) {
				if(players.isOp() || players.hasPermission("system.jobsystem")) {
					players.sendMessage(ZensierterPlugin.pr+"§cNeuer Spieler (§e" + player.getName() + "§c) mit Nickname (§e" + cfg.get("JobSystem.user."+player.getName()+".nickname") + "§c) hat sich registriert!");
				}
			}

		}
	}

}
