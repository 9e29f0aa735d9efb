package me.renverio.optimer;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Strips op on join from any player still listed in the config, so a timed op that outlived its
 * task is revoked on the next login.
 */
public class OPTL implements Listener {
    private OPTimer plugin = OPTimer.Instance;
    public OPTL(OPTimer plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    /**
     * MONITOR runs after all other priorities, so other handlers still see the player as op.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onJoin(PlayerJoinEvent e) {
    	if (plugin.getConfig().getStringList("op").contains(e.getPlayer().getName())) {
    		List<String> lol = plugin.getConfig().getStringList("op");
    		lol.remove(e.getPlayer().getName());
    		plugin.getConfig().set("op", lol);
    		plugin.saveConfig();
    		e.getPlayer().setOp(false);
    		}
    }
}
