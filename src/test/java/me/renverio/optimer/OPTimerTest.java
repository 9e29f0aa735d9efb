/*
 * Runs the plugin that plugin.yml names on the Bukkit stubs to check timed op grants. Each test
 * deletes plugins/OPTimer/config.yml and re-enables the plugin. It then joins players, dispatches
 * optimer commands and steps the scheduler tick by tick. Finally it checks op flags, the op list
 * saved in the config, and the console's recorded messages.
 */
package me.renverio.optimer;

import static org.junit.Assert.*;

import java.io.File;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.*;

public class OPTimerTest {
	List<String> said = new ArrayList<>();
	/**
	 * Records each message in said rather than printing it; hasPermission is inherited from the
	 * stub and always returns true.
	 */
	CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			said.add(message);
		}
	};

	@Before
	public void enable() throws Exception {
		new File("plugins/OPTimer/config.yml").delete();
		Bukkit.enable();
	}
	List<String> listed() {
		return FileConfiguration.loadConfiguration(new File("plugins/OPTimer/config.yml")).getStringList("op");
	}
	void tick(int ticks) {
		while (ticks-- > 0) Bukkit.getScheduler().tick();
	}
	@Test
	public void enableSavesDefaultUnit() throws Exception {
		assertEquals("minute", FileConfiguration.loadConfiguration(new File("plugins/OPTimer/config.yml")).getString("normal-unit"));
	}
	@Test
	public void grantLastsItsUnitsTicks() throws Exception {
		Player alice = Bukkit.join("alice");
		String[] units = {"s", "minute", "HOURS", "d", "any 1 more"};
		// Twenty ticks a second gives 60×20, 3600×20 and 86400×20; the last case expects the 1200
		// ticks of the default minute unit.
		int[] ticks = {20, 1200, 72000, 1728000, 1200};
		for (int i = 0; i < units.length; i++) {
			assertTrue(Bukkit.dispatchCommand(console, "optimer alice " + units[i] + " 1"));
			assertTrue(alice.isOp());
			assertEquals(List.of("alice"), listed());
			// A grant with delay d is due d ticks after dispatch, so d−1 ticks leave op set and
			// one more tick clears it.
			tick(ticks[i] - 1);
			assertTrue(alice.isOp());
			tick(1);
			assertFalse(alice.isOp());
			assertEquals(List.of(), listed());
		}
		assertEquals(List.of(), said);
	}
	@Test
	public void badCommandsGrantNothing() throws Exception {
		Player gus = Bukkit.join("gus");
		for (String line : new String[] {"gus weeks 1", "gus s one", "nobody s 1", "gus s"})
			Bukkit.dispatchCommand(console, "optimer " + line);
		String usage = "/optimer <player> <unit> <amount>";
		assertEquals(List.of("Unknown unit: ", usage, "Amount is not a number!", usage, "Player is not online!", usage, usage), said);
		// Player senders have permission only while op, so gus is refused.
		assertFalse(Bukkit.dispatchCommand(gus, "optimer gus s 1"));
		assertFalse(gus.isOp());
		assertEquals(List.of(), listed());
	}
	@Test
	public void joinRevokesListedOpAfterRestart() throws Exception {
		Player dave = Bukkit.join("dave"), erin = Bukkit.join("erin");
		Bukkit.dispatchCommand(console, "optimer dave h 1");
		Bukkit.join("dave");
		assertTrue(dave.isOp());
		erin.setOp(true);
		// Re-enabling makes a new scheduler and plugin, which drops dave's pending revoke; players
		// survive, so only the saved list can revoke him on join.
		Bukkit.enable();
		Bukkit.join("dave");
		Bukkit.join("erin");
		assertFalse(dave.isOp());
		assertTrue(erin.isOp());
		assertEquals(List.of(), listed());
	}
}
