// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): marks a method of a Listener that takes one event.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Bukkit also has priority(); this stub lacks it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {

    /** True: the method does not get an event that an earlier handler cancelled. */
    boolean ignoreCancelled() default false;
}
