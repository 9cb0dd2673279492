// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): the kinds of potion effect that the plugin gives.
package org.bukkit.potion;

public abstract class PotionEffectType {

    public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS") {
    };
    public static final PotionEffectType SLOW = new PotionEffectType("SLOW") {
    };

    private final String name;

    protected PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
