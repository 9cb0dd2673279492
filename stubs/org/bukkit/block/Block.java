// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): a block in the world.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {

    Material getType();
}
