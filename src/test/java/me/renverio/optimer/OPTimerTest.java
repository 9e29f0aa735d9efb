package me.renverio.optimer;

import static org.junit.Assert.*;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class OPTimerTest {
	OPTimer plugin;

	@Before
	public void enable() throws Exception {
		new File("plugins/OPTimer/config.yml").delete();
		plugin = (OPTimer) Bukkit.enable();
	}
	FileConfiguration saved() {
		return FileConfiguration.loadConfiguration(new File("plugins/OPTimer/config.yml"));
	}
	@Test
	public void enableServesCommandAndJoin() throws Exception {
		assertEquals("minute", saved().getString("normal-unit"));
		Player frank = Bukkit.join("frank");
		Bukkit.dispatchCommand(Bukkit.console, "optimer frank m 5");
		assertTrue(frank.isOp());
		Bukkit.join("frank");
		assertFalse(frank.isOp());
	}
}
