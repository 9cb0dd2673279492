// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): a command that plugin.yml declares, run by its executor.
package org.bukkit.command;

public final class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    /**
     * No permission check or usage reply on false, unlike Bukkit.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
