package me.renverio.optimer;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Strips op on join from any player listed in the config at enable, so a timed op that outlived its
 * task is revoked on the next login.
 */
public class OPTL implements Listener {
    private OPTimer plugin = OPTimer.Instance;
    List<String> opler = plugin.getConfig().getStringList("op");
    public OPTL(OPTimer plugin) {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }
    /**
     * MONITOR runs after all other priorities, so other handlers still see the player as op.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onJoin(PlayerJoinEvent e) {
    	if (opler.remove(e.getPlayer().getName())) {
    		List<String> ops = plugin.getConfig().getStringList("op");
    		ops.remove(e.getPlayer().getName());
    		plugin.getConfig().set("op", ops);
    		plugin.saveConfig();
    		e.getPlayer().setOp(false);
    		}
    }
}
