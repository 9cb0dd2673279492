// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): Minecraft's colour and format codes.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    /**
     * No colour constants, unlike Bukkit's ChatColor.
     */
    ;

    /** The alternate char before a colour or format code (0-9, a-f, k-o, r, either case) becomes §, the code lower case. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", Pattern.CASE_INSENSITIVE)
                .matcher(textToTranslate)
                .replaceAll(code -> "§" + code.group(1).toLowerCase());
    }
}
