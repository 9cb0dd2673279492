package de.mr.zensierterPlugin.methods;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

//Diese Klasse hält einen Spieler mit Effekten fest, bis er sich im JobSystem registriert hat
public class Effects {

    //Blindheit und Langsamkeit, bis sie wieder entfernt werden
    public static void addEffects(Player p) {
        // Integer.MAX_VALUE ticks keeps the effect until removeEffects; amplifier 1 means level
        // II.
        p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, Integer.MAX_VALUE, 1));
        p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 1));
    }

    /**
     * Removes only these two types; other effects stay.
     */
    public static void removeEffects(Player p) {
        p.removePotionEffect(PotionEffectType.BLINDNESS);
        p.removePotionEffect(PotionEffectType.SLOW);
    }
}
