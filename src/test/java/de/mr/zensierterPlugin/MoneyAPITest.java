/*
 * Checks the money calls that other plugins use: each change is both returned and saved to
 * JobInfo.yml.
 */
package de.mr.zensierterPlugin;

import static de.mr.zensierterPlugin.Session.saved;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.mr.zensierterPlugin.moneysystem.MoneyAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MoneyAPITest {

    @Test
    void otherPluginsGetChangeAndResetMoneyAndItIsSaved() {
        Session.run("join Mia");
        Player mia = Bukkit.getPlayer("Mia");
        MoneyAPI.setMoney(mia, 10);
        MoneyAPI.addMoney(mia, 5);
        MoneyAPI.removeMoney(mia, 3);
        // Worked: set 10, add 5, remove 3 gives 12.
        assertEquals(12, MoneyAPI.getMoney(mia));
        assertEquals(12, saved("JobSystem.user.Mia.money"));
        // resetMoney saves 0, whatever amount it is passed.
        MoneyAPI.resetMoney(mia, 99);
        assertEquals(0, saved("JobSystem.user.Mia.money"));
    }
}
