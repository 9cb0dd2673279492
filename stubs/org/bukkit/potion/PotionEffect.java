// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): a potion effect of a type (duration and strength are not kept).
package org.bukkit.potion;

public class PotionEffect {

    private final PotionEffectType type;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
    }

    public PotionEffectType getType() {
        return type;
    }
}
