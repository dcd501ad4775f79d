/*
 * Drives the plugin through scripted console commands and compares the printed blocks and slots;
 * every run makes a new server but shares the plugins folder on disk.
 */
package digi.fixWoodSteps;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Scanner;

import org.bukkit.Server;
import org.junit.Test;

public class FixWoodStepsTest {
	static String run(String commands) throws Exception {
		StringBuilder out = new StringBuilder();
		Server.run(new Scanner(commands), out);
		return out.toString();
	}

	@Test
	public void chunksAreFixedOnce() throws Exception {
		new File("plugins/FixWoodSteps/fixedChunks.dat").delete();
		new File("plugins/FixWoodSteps/config.yml").delete();
		assertEquals("126:0\n126:0\n44:1\n", run("set 1 2 3 44 2 set 40 9 3 44 2 set 2 2 3 44 1 tick 20 get 1 2 3 get 40 9 3 get 2 2 3"));
		// Same folder as the run before, so chunk 0,0 counts as done and 44:2 stays.
		assertEquals("44:2\n", run("set 1 2 3 44 2 tick 20 get 1 2 3"));
	}

	@Test
	public void itemsAreFixed() throws Exception {
		new File("plugins/FixWoodSteps").mkdirs();
		Files.write(new File("plugins/FixWoodSteps/config.yml").toPath(), "skip-item-meta: true".getBytes());
		// Slot 2 keeps 44:2 while its stack has meta, then changes once it is given without meta
		// and held.
		assertEquals("[126:0, 44:1, 44:2]\n[126:0, 44:1, 126:0]\n", run("give 0 44 2 false give 1 44 1 false give 2 44 2 true close inv give 2 44 2 false hold 2 inv"));
	}
}
